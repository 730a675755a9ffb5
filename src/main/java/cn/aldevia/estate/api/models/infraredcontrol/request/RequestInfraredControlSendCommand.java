/*
 * Request body with a single key field, serialized under the field's own name.
 */
package cn.aldevia.estate.api.models.infraredcontrol.request;

public class RequestInfraredControlSendCommand {
    /**
     * 按键标识
     */
    public String key;
}
