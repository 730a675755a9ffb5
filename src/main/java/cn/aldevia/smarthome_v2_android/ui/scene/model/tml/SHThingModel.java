/*
 * Holds one parsed model of attributes, events and services plus a free-form metadata map, exposed
 * as public fields and plain accessors. Two lookups sit on top of the attribute list.
 * getAttributeByAttributeField builds a field-to-attribute map, and getAllProperties builds a list
 * of field names, each on its first call. Neither cache is ever rebuilt, so the attributes list
 * must be fully set before either lookup runs; a later setAttributes leaves both stale.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHThingModel implements Serializable {

    public String xnms;
    public Map<String, Object> metadata;
    public List<SHThingModelAttribute> attributes;
    public List<SHThingModelEvent> events;
    public List<SHThingModelService> services;

    /**
     * Filled lazily from attributes. When two attributes share a field value, the later one wins
     * in the map.
     */
    private Map<String, SHThingModelAttribute> attributeMap;

    public String getXnms() {
        return xnms;
    }

    public void setXnms(String xnms) {
        this.xnms = xnms;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public List<SHThingModelAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SHThingModelAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<SHThingModelEvent> getEvents() {
        return events;
    }

    public void setEvents(List<SHThingModelEvent> events) {
        this.events = events;
    }

    public List<SHThingModelService> getServices() {
        return services;
    }

    public void setServices(List<SHThingModelService> services) {
        this.services = services;
    }

    public SHThingModelAttribute getAttributeByAttributeField(String field) {
        // A null or empty list returns null without building the map, so a list set later can
        // still fill it.
        if (attributes == null || attributes.isEmpty()) {
            return null;
        }
        if (attributeMap == null) {
            attributeMap = new HashMap<>();
            for (SHThingModelAttribute attr : attributes) {
                attributeMap.put(attr.getField(), attr);
            }
        }
        return attributeMap.get(field);
    }

    private List<String> attributeNames;

    public List<String> getAllProperties() {
        if (attributes != null) {
            if (attributeNames == null) {
                attributeNames = new ArrayList<>(attributes.size());
                for (SHThingModelAttribute attr : attributes) {
                    attributeNames.add(attr.getField());
                }
            }
            // The cached list itself is returned, so a caller's changes to it show up in later
            // calls.
            return attributeNames;
        }
        return Collections.emptyList();
    }
}
