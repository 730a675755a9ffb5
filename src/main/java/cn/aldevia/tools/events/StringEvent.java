/*
 * Event carrying a String argument, with constants for its type strings, most of them sharing one
 * common prefix.
 */
package cn.aldevia.tools.events;

public class StringEvent extends DataEvent<String>{
    public final static String ON_NOTIFICATION = "cn.aldevia.xwebkit.ON_NOTIFICATION";
    public final static String ON_SENDXDEVICEDATA = "cn.aldevia.xwebkit.ON_SENDXDEVICEDATA";
    public final static String ON_SHOWPHOTOPICKER_RESULT = "cn.aldevia.xwebkit.ON_SHOWPHOTOPICKER_RESULT";
    public final static String ON_SHOWPHOTOPICKER = "cn.aldevia.xwebkit.ON_SHOWPHOTOPICKER";
    public final static String ON_SHOWPICKER_RESULT = "cn.aldevia.xwebkit.ON_SHOWPICKER_RESULT";
    public final static String ON_SHOWPICKER = "cn.aldevia.xwebkit.ON_SHOWPICKER";
    public final static String ON_BLE_STATUS_CHANGED = "cn.aldevia.xwebkit.ON_BLE_STATUS_CHANGED";
    /**
     * Unlike the prefixed constants, this value is just the bare class name.
     */
    public final static String StringEevent = "StringEvent";
    public final static String ON_CLOSEWINDOWS = "cn.aldevia.xwebkit.ON_CLOSEWINDOWS";
    /**
     * These three hold short camel-case status words, unlike the prefixed type strings above, and
     * share no prefix with ON_BLE_STATUS_CHANGED.
     */
    public final static String BLE_STATUS_POWERED_ON = "poweredOn";
    public final static String BLE_STATUS_POWERED_OFF = "poweredOff";
    public final static String BLE_STATUS_UNSUPPORTED = "unsupported";

    public StringEvent(Object sender, String type, String args) {
        super(sender, type, args);
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static StringEvent newInstance(Object sender, String type, String args) {
        return new StringEvent(sender, type, args);
    }
}
