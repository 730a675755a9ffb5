/*
 * Wraps a single list of SceneModelRsp under the field name data, null until set.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class SceneListRsp {

    private List<SceneModelRsp> data;

    public SceneListRsp() {
    }

    public List<SceneModelRsp> getData() {
        return data;
    }

    public void setData(List<SceneModelRsp> data) {
        this.data = data;
    }
}
