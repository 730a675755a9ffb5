/*
 * Holds the English and Chinese text for one API error code. DEFAULT_NOT_REPLACE_DESC marks a
 * language that a merge in AbsErrorCodeProcessor must leave untouched, and the clone-based helpers
 * derive variants without changing the original.
 */
package cn.aldevia.api.base;

import org.json.JSONObject;

public final class ApiErrorDesc implements Cloneable{
    /**
     * Sentinel compared by reference in AbsErrorCodeProcessor.putErrorDesc, so only this constant
     * instance, as set by the createOnly factories, means "keep the old text".
     */
    public static final String DEFAULT_NOT_REPLACE_DESC = "DEFAULT_NOT_REPLACE_DESC";
    public final static ApiErrorDesc ERROR_API_UNKNOWN_DESC = new ApiErrorDesc("ERROR_UNKNOWN", "未知错误");

    /**
     * Package-private so AbsErrorCodeProcessor can overwrite it during a merge.
     */
    String chineseDesc;
    String englishDesc;

    /**
     * English gets the sentinel, so registering this changes only the Chinese text of an existing
     * code.
     */
    public static ApiErrorDesc createOnlyChineseErrorDesc(String desc) {
        return new ApiErrorDesc(DEFAULT_NOT_REPLACE_DESC, desc);
    }

    public static ApiErrorDesc createOnlyEnglishErrorDecs(String desc) {
        return new ApiErrorDesc(desc, DEFAULT_NOT_REPLACE_DESC);
    }

    /**
     * English comes first, then Chinese.
     */
    public ApiErrorDesc(String englishDesc, String chineseDesc) {
        this.chineseDesc = chineseDesc;
        this.englishDesc = englishDesc;
    }

    public ApiErrorDesc(ApiErrorDesc apiErrorDesc) {
        this.chineseDesc = apiErrorDesc.chineseDesc;
        this.englishDesc = apiErrorDesc.englishDesc;
    }

    /**
     * JSONObject.putOpt skips null values, so a missing language is omitted from the output.
     */
    @Override
    public String toString(){
        try{
            JSONObject jo = new JSONObject();
            jo.putOpt("enDesc", englishDesc);
            jo.putOpt("cnDesc", chineseDesc);

            return jo.toString();
        }catch(Exception e){
            return super.toString();
        }

    }

    public String getChineseDesc() {
        return chineseDesc;
    }

    public String getEnglishDesc() {
        return englishDesc;
    }

    /**
     * Works on a clone, leaving this instance and any map entry holding it unchanged.
     */
    public ApiErrorDesc cloneWithNewChineseDesc(String newChineseDesc){
        ApiErrorDesc tmpDesc = clone();
        tmpDesc.chineseDesc = newChineseDesc;
        return tmpDesc;
    }

    public  ApiErrorDesc cloneWithNewEnglishDesc(String newEnglishDesc){
        ApiErrorDesc tmpDesc = clone();
        tmpDesc.englishDesc = newEnglishDesc;
        return tmpDesc;
    }

    /**
     * The class implements Cloneable, so the catch is not reached; the copy shares the immutable
     * String fields.
     */
    @Override
    public ApiErrorDesc clone(){
        try {
            return (ApiErrorDesc)super.clone();
        } catch (CloneNotSupportedException e) {
            throw  new RuntimeException("object clone not supported but this exception shouldn't thrown in anytime");
        }
    }
}
