package cn.aldevia.estate.api.models.productapi;

/**
 * 设备定义表
 */
public class ResponseThingGetThingModel extends ThingModel {
}
