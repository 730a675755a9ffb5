/*
 * Declares everything the SDK needs from the platform's message machinery: creating a handler for
 * a looper, and building messages from an id with an optional object, two int arguments, a
 * runnable and an XBundle. It also creates or looks up loopers. XLinkHandlerHelper forwards to the
 * installed implementation but does not expose newThreadLooperable, getCurrentThreadLooper or the
 * six-argument getMessageable.
 */
package cn.aldevia.sdk.common.handler;

/**
 * Factory of handlers, messages and loopers, implemented by the platform wrapper and installed
 * through {@link XLinkHandlerHelper#setHandlerHelperable(XHMLHelperable)}.
 */
public interface XHMLHelperable {

    XHandlerable getHandlerable(XLooperable xLooperable);

    XMessageable getMessageable(int id);

    XMessageable getMessageable(int id, Object obj);

    XMessageable getMessageable(int id, Object obj, Runnable run, XBundle data);

    XMessageable getMessageable(int id, Object obj, int arg1, int arg2);

    XMessageable getMessageable(int id, Object obj, int arg1, int arg2, Runnable run, XBundle data);

    XLooperable newThreadLooperable();

    XLooperable newIndependentLooperable();

    XLooperable getMainLooperable();

    Object prepareLooperable(XHandlerable xHandlerable, XLooperable xLooperable);

    XLooperable getCurrentThreadLooper();
}
