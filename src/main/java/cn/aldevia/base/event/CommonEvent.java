/*
 * Plain event object that carries a string name and an int argument. The constants are the names
 * used to build it, and the one-argument constructor sets the argument to 0.
 */
package cn.aldevia.base.event;

/**
 * 通用事件类
 */
public class CommonEvent {

    public final static String CLEAR_SCENE_LOG = "clearSceneLog";
    public final static String REFRESH_SCENE_LOG = "REFRESH_SCENE_LOG";
    public final static String ADD_SCENE = "addScene";

    //DeviceList update message
    public final static String UPDATE_DEVICE_LIST = "updateDeviceList";
    //Band
    public final static String ADD_BAND_SUCCESS = "addBandSuccess";

    public final static String GET_HOME_DETAIL_FAILED = "getHomeDetailFailed";

    public final static String HOUSE_INSTALL_STATUS_CHANGED = "HOUSE_INSTALL_STATUS_CHANGED";
    private int mArg = 0;

    private String mEvent;

    public CommonEvent(String event, int argument){
        mEvent = event;
        mArg = argument;
    }

    public CommonEvent(String event) {
        this(event, 0);
    }

    public String getEvent() {
        return mEvent;
    }

    /**
     * The argument is the only part that can change after construction; the event name is fixed.
     */
    public void setArgument(int argument) {
        mArg = argument;
    }

    public int getArgument() {
        return mArg;
    }
}
