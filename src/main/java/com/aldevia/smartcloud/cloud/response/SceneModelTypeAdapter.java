/*
 * Converts SceneModelType to and from its numeric code in JSON, so AUTO is written as 2 and 2
 * reads back as AUTO.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SceneModelTypeAdapter extends TypeAdapter<SceneModelType> {
    @Override
    public void write(JsonWriter out, SceneModelType value) throws IOException {
        out.value(value.getType());
    }

    @Override
    public SceneModelType read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            return null;
        } else if (token == JsonToken.NUMBER) {
            int value = in.nextInt();
            for (SceneModelType type : SceneModelType.values()) {
                if (type.getType() == value)
                    return type;
            }
        }
        // Reached for any token other than null or a number, and for a number such as 4 that
        // matches no code.
        throw new IOException("Unsupported SceneModelType format!");
    }
}
