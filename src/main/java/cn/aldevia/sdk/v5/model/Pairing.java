/*
 * Pairs an id with a key; toString inserts both values as they are, without surrounding quotes.
 */
package cn.aldevia.sdk.v5.model;

public class Pairing {

    public String id;
    public String key;

    public Pairing() {

    }

    public Pairing(String id, String key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public String toString() {
        return "{\"id\":" + id + ",\"key\":" + key + "}";
    }
}
