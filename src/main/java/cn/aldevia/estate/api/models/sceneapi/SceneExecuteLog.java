/*
 * Execution record of one scene run: ids, name, integer type, result, execute type and reason
 * codes, time, plus a deprecated boxed success flag.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneExecuteLog {
    public String id;

    public String name;

    public int type;

    /**
     * 执行结果
     */
    public int result;

    @SerializedName("execute_type")
    public int executeType;

    @SerializedName("execute_reason")
    public int executeReason;

    @SerializedName("execute_time")
    public String executeTime;

    @SerializedName("execute_id")
    public String executeId;

    @Deprecated
    public Boolean success;
}
