/*
 * A model that fills its fields by reading from a ByteBuffer's current position.
 */
package cn.aldevia.sdk.core.java.model;

import java.nio.ByteBuffer;

public interface ParseAction {
    void parse(ByteBuffer buffer);
}
