/*
 * Default request serializer, backed by the shared Gson that skips null fields.
 */
package cn.aldevia.api.base;

public class DefaultJsonParseProcessor implements IJsonParseProcessor {

    @Override
    public String toJsonRequest(Object requestObject) {
        return Restful.getInstance().getDefaultGson().toJson(requestObject);
    }
}
