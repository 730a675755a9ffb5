/*
 * Category entry made of an id and a name; the same category_id key is sent in the test-command
 * and add-remote requests.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlRemoteCategory {
    /**
     * 品类ID
     */
    @SerializedName("category_id")
    public String categoryId;

    /**
     * 品类名称
     */
    @SerializedName("category_name")
    public String categoryName;
}
