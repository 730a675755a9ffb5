/*
 * Holds an error name and description twice: in deprecated public final fields and in private
 * fields, both set by the constructor. setErrorDesc updates only the private description, so
 * getErrorDesc and mErrorDesc can differ afterwards. toString reads the deprecated pair.
 */
package cn.aldevia.sdk.core.error;

public final class XLinkErrorDesc {
    @Deprecated
    public final String mErrorName;
    @Deprecated
    public final String mErrorDesc;
    private String errorName;
    private String errorDesc;

    XLinkErrorDesc(String errorName, String errorDesc) {
        mErrorName = errorName;
        mErrorDesc = errorDesc;

        this.errorName = errorName;
        this.errorDesc = errorDesc;
    }

    public String getErrorName() {
        return errorName;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    protected void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "{\"errorName\":" + mErrorName + ",\"errorDesc\":\"" + mErrorDesc + "\"}";
    }
}
