/*
 * Converts MessageCenterInfoTypeBean to and from JSON. Writing emits the constant's wire string.
 * Reading matches an incoming string against each constant's wire string and throws for anything
 * it cannot match.
 */
package com.aldevia.smartcloud.cloud.response;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MessageCenterInfoTypeBeanAdapter extends TypeAdapter<MessageCenterInfoTypeBean> {

    @Override
    public void write(JsonWriter out, MessageCenterInfoTypeBean value) throws IOException {
        out.value(value.getType());
    }

    @Override
    public MessageCenterInfoTypeBean read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();

        if (jsonToken == JsonToken.NULL) {
            return null;
        }

        // Only string tokens are matched. A number, an object or an array falls through to the
        // exception.
        if (jsonToken == JsonToken.STRING) {
            String type = in.nextString();
            MessageCenterInfoTypeBean[] values = MessageCenterInfoTypeBean.values();

            for (MessageCenterInfoTypeBean msgType : values) {
                // Compares the incoming text with each constant's wire string in declaration
                // order, so "device_msg" returns device.
                if (TextUtils.equals(msgType.getType(), type)) {
                    return msgType;
                }
            }
        }

        // Reached for non-string tokens and for strings that match no constant, such as
        // "other_msg".
        throw new IOException("Unsupported MessageCenterInfoTypeBean format!");
    }
}
