/*
 * Timer settings: a cron expression plus a nullable can_modify flag.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneTimerParams {

    public String cron;

    @SerializedName("can_modify")
    public Boolean canModify;

}
