/*
 * One service definition: bilingual name, the service key, input and output field lists read from
 * the singular keys input and output, and a ThingModelCode.
 */
package cn.aldevia.estate.api.models.productapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务表
 */
public class ThingModelService {
    @SerializedName("service_name")
    public ThingModelName serviceName;
    @SerializedName("input")
    public List<ThingModelField> inputs;
    @SerializedName("output")
    public List<ThingModelField> outputs;
    public String service;
    public ThingModelCode code;
}
