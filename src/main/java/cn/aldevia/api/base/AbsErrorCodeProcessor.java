/*
 * Keeps a map from numeric API error codes to bilingual descriptions, filled by the subclass's
 * init and extended by registerNewErrorCodeMsg. When a code is re-registered, the stored
 * description is merged in place, field by field, instead of being replaced. The lookup methods
 * then read that same map.
 */
package cn.aldevia.api.base;

import java.util.HashMap;
import java.util.Map;

import cn.aldevia.api.model.common.Error;

public abstract class AbsErrorCodeProcessor {

    private final Map<Integer, ApiErrorDesc> newErrorCodeMsgHolder = new HashMap<Integer, ApiErrorDesc>(256);
    private final Map<Integer, ApiErrorDesc> errorCodeMsgHolder = new HashMap<>(256);

    /**
     * Fills the map through the subclass's init, so a subclass sees it before its own fields are
     * initialised.
     */
    public AbsErrorCodeProcessor(){
        init(errorCodeMsgHolder);
    }

    /**
     * Copies entries without calling init, so both processors share the same ApiErrorDesc objects.
     * An in-place merge in one therefore changes the text seen by the other.
     */
    public AbsErrorCodeProcessor(AbsErrorCodeProcessor processor){
        errorCodeMsgHolder.putAll(processor.errorCodeMsgHolder);
    }

    protected abstract void init(Map<Integer, ApiErrorDesc> errorCodeMsgHolder);

    /**
     * This base implementation always returns null.
     */
    public Error transferErrorIfNoneDecorateMsg(Error error) {
        return null;
    }

    protected Map<Integer, ApiErrorDesc> getErrorCodeMsgHolder(){
        return errorCodeMsgHolder;
    }

    /**
     * Null holders are skipped; duplicates are merged through putErrorDesc in argument order.
     */
    protected AbsErrorCodeProcessor registerNewErrorCodeMsg(ErrorHolder... errorHolder){
        for (ErrorHolder each : errorHolder) {
            if (each == null) continue;
            putErrorDesc(each.getCode(), each.getDesc());
        }

        return this;
    }

    protected AbsErrorCodeProcessor registerNewErrorCodeMsg(Map<Integer, ApiErrorDesc> error){
        for (Map.Entry<Integer, ApiErrorDesc> entry : error.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) continue;
            putErrorDesc(entry.getKey(), entry.getValue());
        }

        return this;
    }

    /**
     * Looks up by the error's code field and returns null when it is unregistered.
     */
    public ApiErrorDesc tryDecorateErrorDesc(Error error){
        return errorCodeMsgHolder.get(error.code);
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Integer, ApiErrorDesc> getAllErrorCodes(){
        return errorCodeMsgHolder;
    }

    /**
     * Discards registered additions and restores only what init supplies.
     */
    public AbsErrorCodeProcessor resetErrorCodes(){
        errorCodeMsgHolder.clear();
        init(errorCodeMsgHolder);

        return this;

    }

    public ApiErrorDesc getErrorDesc(int code){
        return errorCodeMsgHolder.get(code);
    }

    public boolean containErrorCode(int code){
        return errorCodeMsgHolder.containsKey(code);
    }

    /**
     * A field equal by reference to DEFAULT_NOT_REPLACE_DESC keeps the old text. For example, if
     * code 1001 holds ("Bad", X) and createOnlyChineseErrorDesc(Y) is registered, the result is
     * ("Bad", Y). A new code stores desc as is, sentinel included.
     */
    private void putErrorDesc(int code, ApiErrorDesc desc) {
        ApiErrorDesc oldDesc;
        if ((oldDesc = errorCodeMsgHolder.get(code)) != null) {
            if (desc.chineseDesc != ApiErrorDesc.DEFAULT_NOT_REPLACE_DESC) {
                oldDesc.chineseDesc = desc.chineseDesc;
            }

            if (desc.englishDesc != ApiErrorDesc.DEFAULT_NOT_REPLACE_DESC) {
                oldDesc.englishDesc = desc.englishDesc;
            }
            desc = oldDesc;
        }
        // The merged description goes to the map read by the lookup
        // methods.
        errorCodeMsgHolder.put(code, desc);
    }
}
