/*
 * Holds a pass-through payload with a type code for UTF-8 text, JSON or Base64. The payload lives
 * as a string and, when built from bytes, the original bytes are cached as well; each setter drops
 * that cache, so getPayloadBytes then encodes the current string instead of returning stale bytes.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;

import java.util.Arrays;

public class XLinkPassThrough{

    public static final String TAG = "XLinkPassThrough";

    /**
     * Indexed by the TYPE codes, so its order must stay in step with 0, 1 and 2.
     */
    public static final String[] TYPE_DESC = {"UTF-8", "JSON", "BASE-64"};

    public static final int TYPE_UTF8_STRING = 0;
    public static final int TYPE_JSON = 1;
    public static final int TYPE_BASE_64 = 2;

    private int mType;
    private String mData;
    private byte[] mCacheData;

    public static XLinkPassThrough createXLinkPassThroughFromByte(int type, byte[] data){
        return new XLinkPassThrough(type, data);
    }


    /**
     * Starts with type -1, which checkIfDataValid rejects until setType gives a known code.
     */
    public XLinkPassThrough() {
        mType = -1;
    }


    private XLinkPassThrough(int type, byte[] data) {
        mType = type;
        mCacheData = data;
        // A decoding failure is logged and leaves mData null while the raw bytes stay cached for
        // getPayloadBytes.
        try {
            mData = StringUtil.getString(mCacheData);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "XlinkPassThrough parse bytes to String error");
        }
    }

    public boolean checkIfDataValid(){
        return getType() == TYPE_UTF8_STRING
                || getType() == TYPE_JSON
                || getType() == TYPE_BASE_64;
    }

    public int getType() {
        return mType;
    }

    public String getPayload() {
        return mData;
    }

    public XLinkPassThrough setType(int type) {
        mType = type;
        notifyDataChanged();
        return this;
    }

    public XLinkPassThrough setPayload(String payload) {
        mData = payload;
        notifyDataChanged();
        return this;
    }

    public byte[] getPayloadBytes(){
        return mCacheData == null ? StringUtil.getBytes(mData) : mCacheData;
    }

    /**
     * Clearing the cache makes getPayloadBytes rebuild the bytes from the current string after any
     * change.
     */
    private void notifyDataChanged(){
        mCacheData = null;
    }

    @Override
    public String toString() {
        // The validity check guards the TYPE_DESC lookup, so a type such as -1 prints no
        // description instead of indexing out of range.
        String typeDesc = checkIfDataValid() ? ",typeDesc:" + TYPE_DESC[mType] : "";
        return "{" +
                " payloadType:" + mType +
                typeDesc +
                ", payload: " + mData +
                ", payloadBytes : " + Arrays.toString(mCacheData) +
                '}';
    }
}
