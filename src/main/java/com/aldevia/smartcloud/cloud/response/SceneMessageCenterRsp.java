/*
 * Holds a count and a list of SceneMessageCenterBean entries, which Gson reads from the keys count
 * and list.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneMessageCenterRsp {
    /**
     * Read straight from the JSON rather than computed from the list, so it may differ from the
     * list's size.
     */
    private int count;

    @SerializedName("list")
    private List<SceneMessageCenterBean> sceneMessageCenterList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SceneMessageCenterBean> getSceneMessageCenterList() {
        return sceneMessageCenterList;
    }

    public void setSceneMessageCenterList(List<SceneMessageCenterBean> sceneMessageCenterList) {
        this.sceneMessageCenterList = sceneMessageCenterList;
    }
}
