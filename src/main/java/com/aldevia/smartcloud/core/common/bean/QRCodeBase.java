/*
 * A generic holder that pairs a payload of type T with an int type code fixed at construction.
 * Subclasses pass a QRCodeType constant to the constructor and then set the payload.
 */
package com.aldevia.smartcloud.core.common.bean;

public class QRCodeBase<T> {

    private T data;

    /**
     * Declared final, so the code cannot change after construction, while data stays settable.
     */
    private final int jdShareType;

    public QRCodeBase(int jdShareType) {
        this.jdShareType = jdShareType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getJdShareType() {
        return jdShareType;
    }
}
