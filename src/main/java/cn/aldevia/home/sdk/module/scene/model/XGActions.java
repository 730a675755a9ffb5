/*
 * Holds a scene's action list with its execution type, which Gson reads and writes under the JSON
 * key exec.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XGActions implements Serializable {
    public List<XGAction> list;

    @SerializedName("exec")
    public XGRestfulEnum.ActionExecuteType executeType;
}
