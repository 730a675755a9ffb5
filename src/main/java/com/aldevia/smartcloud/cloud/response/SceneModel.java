/*
 * Describes one scene as Gson reads it from JSON, with several int fields, a SceneScript, a list
 * of timers and a loosely typed actionInvalidMap.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 场景描述bean
 */

public class SceneModel implements Serializable {

    @SerializedName("sequence_no")
    private int sequenceNo;

    @SerializedName("device_count")
    private int deviceCount;

    @SerializedName("run_control")
    private int runControl;

    /**
     * Java serialization of a SceneModel also serializes this script, each timer entry and the
     * actionInvalidMap value. It fails with NotSerializableException if any of them is not
     * serializable.
     */
    private SceneScript script;

    @SerializedName("script_status")
    private int scriptStatus;

    private List<SceneTimerModel> timers;

    @SerializedName("script_type")
    private int scriptType;

    /**
     * Declared as Object, so by default Gson fills it with whatever the JSON holds: a map for an
     * object, a list for an array, a Double for any number, and a String or Boolean otherwise.
     * Callers must check the runtime type before casting.
     */
    private Object actionInvalidMap;

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getRunControl() {
        return runControl;
    }

    public void setRunControl(int runControl) {
        this.runControl = runControl;
    }

    public SceneScript getScript() {
        return script;
    }

    public void setScript(SceneScript script) {
        this.script = script;
    }

    public int getScriptStatus() {
        return scriptStatus;
    }

    public void setScriptStatus(int scriptStatus) {
        this.scriptStatus = scriptStatus;
    }

    public List<SceneTimerModel> getTimers() {
        return timers;
    }

    public void setTimers(List<SceneTimerModel> timers) {
        this.timers = timers;
    }

    public int getScriptType() {
        return scriptType;
    }

    public void setScriptType(int scriptType) {
        this.scriptType = scriptType;
    }

    public Object getActionInvalidMap() {
        return actionInvalidMap;
    }

    public void setActionInvalidMap(Object actionInvalidMap) {
        this.actionInvalidMap = actionInvalidMap;
    }
}
