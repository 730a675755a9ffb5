/*
 * Root of a thing model definition: attribute, service and event lists, a free-form metadata map,
 * and an xnms string.
 */
package cn.aldevia.estate.api.models.productapi;

import java.util.List;
import java.util.Map;

public class ThingModel {
    public List<ThingModelAttribute> attributes;
    public List<ThingModelService> services;
    public List<ThingModelEvent> events;
    public Map<String, Object> metadata;
    public String xnms;
}
