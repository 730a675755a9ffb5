/*
 * Builds a transmit model from JSON by calling the class's no-argument constructor through
 * reflection, even when it is private, and then updateFromJson on the new instance; the
 * NullDefault variant turns any reflection or parse failure into null.
 */
package cn.aldevia.sdk.core.model;

import java.lang.reflect.Constructor;

public class XLinkModelHelper {

    public static <K extends AbsTransmitModel> K createModelFromJson(Class<K> clazz, String json) throws ReflectiveOperationException, IllegalArgumentException{
        K jsonModel = null;
        Constructor<K> constructor =  clazz.getDeclaredConstructor();
        if(!constructor.isAccessible()){
            constructor.setAccessible(true);
        }

        jsonModel = constructor.newInstance((Object[])null);

        // A false result from updateFromJson is reported as IllegalArgumentException, so callers
        // see one failure path.
        if(!jsonModel.updateFromJson(json)){
            throw new IllegalArgumentException();
        }
        return jsonModel;
    }

    public static <K extends AbsTransmitModel > K createModelFromJsonNullDefault(Class<K> clazz, String json){
        try {
            return createModelFromJson(clazz, json);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }


}
