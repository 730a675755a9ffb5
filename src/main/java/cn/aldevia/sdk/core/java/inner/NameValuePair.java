/*
 * Mutable holder for a string name and value; the no-argument constructor leaves both fields null.
 */
package cn.aldevia.sdk.core.java.inner;

public final class NameValuePair {

    public String name;
    public String value;

    public NameValuePair() {

    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
