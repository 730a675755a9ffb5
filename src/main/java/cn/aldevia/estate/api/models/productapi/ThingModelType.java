/*
 * Type name plus a free-form specs map of arbitrary values.
 */
package cn.aldevia.estate.api.models.productapi;

import java.util.Map;

public class ThingModelType {
    public String type;
    public Map<String, Object> specs;
}
