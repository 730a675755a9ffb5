/*
 * Describes one service of a model: its identifier, a name object, lists of input and output
 * fields, and a code object. Gson reads the name from service_name and the two lists from the
 * singular keys input and output.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SHThingModelService implements Serializable {

    public String service;
    @SerializedName("service_name")
    public SHThingModelName serviceName;
    /**
     * Both lists stay null when their keys are missing, so callers must check them before
     * iterating.
     */
    @SerializedName("input")
    public List<SHThingModelField> inputs;
    @SerializedName("output")
    public List<SHThingModelField> outputs;
    /**
     * This field is not renamed, so it maps from the JSON key code.
     */
    public SHThingModelCode code;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public SHThingModelName getServiceName() {
        return serviceName;
    }

    public void setServiceName(SHThingModelName serviceName) {
        this.serviceName = serviceName;
    }

    public List<SHThingModelField> getInputs() {
        return inputs;
    }

    public void setInputs(List<SHThingModelField> inputs) {
        this.inputs = inputs;
    }

    public List<SHThingModelField> getOutputs() {
        return outputs;
    }

    public void setOutputs(List<SHThingModelField> outputs) {
        this.outputs = outputs;
    }

    public SHThingModelCode getCode() {
        return code;
    }

    public void setCode(SHThingModelCode code) {
        this.code = code;
    }
}
