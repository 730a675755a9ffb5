/*
 * Holds one process-wide XHMLHelperable behind an eagerly created singleton and forwards each
 * factory call to it. setHandlerHelperable must run before any other method, because every
 * forwarding method goes through helper(), which throws IllegalStateException while nothing is
 * installed.
 */
package cn.aldevia.sdk.common.handler;

/**
 * Entry point of the SDK for handlers and messages; hands every call to the installed
 * {@link XHMLHelperable}.
 */
public class XLinkHandlerHelper {

    private static final XLinkHandlerHelper INSTANCE = new XLinkHandlerHelper();

    /**
     * Volatile, so an implementation installed on one thread is visible to calls made on other
     * threads.
     */
    private volatile XHMLHelperable mHelperable;

    public static XLinkHandlerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null puts the helper back into the state where every forwarding call throws.
     */
    public void setHandlerHelperable(XHMLHelperable helperable) {
        mHelperable = helperable;
    }

    private XHMLHelperable helper() {
        // Read once, so the null check and the forwarded call use the same instance even if
        // another thread replaces or clears it in between.
        XHMLHelperable helperable = mHelperable;
        if (helperable == null) {
            throw new IllegalStateException("no XHMLHelperable installed, call setHandlerHelperable first");
        }
        return helperable;
    }

    public XHandlerable getHandlerable(XLooperable xLooperable) {
        return helper().getHandlerable(xLooperable);
    }

    public XMessageable getMessageable(int id) {
        return helper().getMessageable(id);
    }

    public XMessageable getMessageable(int id, Object obj) {
        return helper().getMessageable(id, obj);
    }

    public XMessageable getMessageable(int id, Object obj, Runnable run, XBundle data) {
        return helper().getMessageable(id, obj, run, data);
    }

    public XMessageable getMessageable(int id, Object obj, int arg1, int arg2) {
        return helper().getMessageable(id, obj, arg1, arg2);
    }

    public XLooperable newIndependentLooperable() {
        return helper().newIndependentLooperable();
    }

    public XLooperable getMainLooperable() {
        return helper().getMainLooperable();
    }

    public Object prepareLooperable(XHandlerable xHandlerable, XLooperable xLooperable) {
        return helper().prepareLooperable(xHandlerable, xLooperable);
    }
}
