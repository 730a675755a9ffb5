/*
 * Holds a single specs map of string keys to string values.
 */
package cn.aldevia.estate.api.models.productapi;

import java.util.Map;

public class ThingModelCode {
    public Map<String, String> specs;
}
