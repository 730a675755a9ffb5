/*
 * Holds the values returned from a gateway activation: feed id, access key, server time, server
 * address lists and a cloud auth value. It can be serialized, and it stores a JSON object c_idt.
 * Because of that, it takes control of its serial form: serialPersistentFields lists the plain
 * fields, and writeObject and readObject append c_idt as JSON text after them. getC_idt also
 * changes c_idt in place, renaming its signature key before returning it.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveSucceed implements Serializable {


    private String feed_id;

    private String access_key;

    private String server_time;

    private List<String> server_ip;


    private List<String> aes_server_ip;

    private List<String> joylink_server;

    /**
     * A JSONObject is not Serializable, so this field is left out of the default serial form
     * (serialPersistentFields) and written and read as its JSON text.
     */
    private JSONObject c_idt;

    /**
     * These names must match the declared fields for the default mechanism to write them.
     * cloud_auth_value is included even though it is declared near the end of the class.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("feed_id", String.class),
            new ObjectStreamField("access_key", String.class),
            new ObjectStreamField("server_time", String.class),
            new ObjectStreamField("server_ip", List.class),
            new ObjectStreamField("aes_server_ip", List.class),
            new ObjectStreamField("joylink_server", List.class),
            new ObjectStreamField("cloud_auth_value", String.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The JSON text, or null, is written after the default fields; readObject must read it
        // back at this same point.
        out.writeObject(c_idt == null ? null : c_idt.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // A null written for a missing c_idt comes back as null, so the field stays unset after
        // reading.
        String json = (String) in.readObject();
        try {
            c_idt = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            // Text that will not parse as JSON aborts deserialization with InvalidObjectException
            // instead of leaving c_idt partly built.
            throw new InvalidObjectException(e.getMessage());
        }
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public List<String> getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(List<String> server_ip) {
        this.server_ip = server_ip;
    }

    public List<String> getAes_server_ip() {
        return aes_server_ip;
    }

    public void setAes_server_ip(List<String> aes_server_ip) {
        this.aes_server_ip = aes_server_ip;
    }

    public List<String> getJoylink_server() {
        return joylink_server;
    }

    public void setJoylink_server(List<String> joylink_server) {
        this.joylink_server = joylink_server;
    }

    /**
     * 将 c_idt 中的 device_random_sig 字段改名为 cloud_sig 后返回
     */
    public JSONObject getC_idt() {
        // This changes the stored object in place; the rename only runs while no cloud_sig is
        // stored, so a later call keeps the value of the first.
        if (c_idt!=null && !c_idt.has("cloud_sig")) {
            try {
                // optString never throws.
                String device_random_sig = c_idt.optString("device_random_sig");
                // cloud_sig is written before device_random_sig is removed. If device_random_sig
                // was absent, cloud_sig is still added with optString's default value.
                c_idt.put("cloud_sig", device_random_sig);
                c_idt.remove("device_random_sig");
            } catch (JSONException e) {
                // On failure the error is only printed, and the object is returned in whatever
                // state it reached.
                e.printStackTrace();
            }
        }
        // The stored object itself is returned, so changes a caller makes to it alter this
        // instance's state.
        return c_idt;
    }

    public void setC_idt(JSONObject c_idt) {
        // A new object replaces the old one; its key rename happens on the next getC_idt call.
        this.c_idt = c_idt;
    }

    /**
     * This field holds a plain string, so it is written by the default mechanism through
     * serialPersistentFields.
     */
    private String cloud_auth_value;

    public String getCloud_auth_value() {
        return cloud_auth_value;
    }

    public void setCloud_auth_value(String cloud_auth_value) {
        this.cloud_auth_value = cloud_auth_value;
    }
}
