/*
 * Holds one device attribute and can be serialized. The constructor sets id, type and value;
 * setters fill name, description and extra. The custom writeObject and readObject carry the
 * transient extra object after the default fields.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.homekit.base.model.HKDeviceAttribute;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One attribute (property) of a device: id ("<data point id>_<index>" for data points), type (one
 * of the HKDeviceAttribute TYPE_ tags), value, name, description and an extra object such as the
 * source data point or a compare symbol. Only a Serializable extra survives serialization.
 */
public class SHDeviceAttribute implements HKDeviceAttribute, Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String type;
    private Object value;
    private String name;
    private String description;
    /**
     * Transient, so default serialization skips it; writeObject and readObject handle it by hand.
     */
    private transient Object extra;

    public SHDeviceAttribute(String id, String type, Object value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes extra only when it is Serializable and writes null otherwise. A String extra
        // survives a round trip unchanged, while a non-serializable extra comes back null instead
        // of failing the write. A non-serializable value would still fail inside
        // defaultWriteObject.
        out.writeObject(extra instanceof Serializable ? extra : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read in the same order writeObject wrote: the default fields first, then extra.
        extra = in.readObject();
    }
}
