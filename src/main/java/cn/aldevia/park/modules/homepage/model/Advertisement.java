/*
 * Wraps a ParkMessage as a home page carousel ad. Every getter except the image resource reads
 * straight through to the wrapped message. The image resource is separate local state, set with
 * setImgResource and 0 until then.
 */
package cn.aldevia.park.modules.homepage.model;

import cn.aldevia.message.model.ParkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播广告
 */
public class Advertisement {

    private ParkMessage message;

    public Advertisement(ParkMessage message) {
        this.message = message;
    }

    public static Advertisement convertMessage(ParkMessage message) {
        return new Advertisement(message);
    }

    /**
     * A null list gives an empty list, not null; otherwise there is one Advertisement per message,
     * in the same order.
     */
    public static List<Advertisement> convertMessageList(List<ParkMessage> messages) {
        List<Advertisement> advertisements = new ArrayList<>();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                advertisements.add(convertMessage(messages.get(i)));
            }
        }
        return advertisements;
    }

    public String getId() {
        return message.getMessageId();
    }

    public String getImgUrl() {
        return message.getMessageImg();
    }

    public String getLinkTitle() {
        return message.getMessageTitle();
    }

    public String getLinkContent() {
        return message.getMessageContent();
    }

    public void setImgResource(int img) {
        this.res = img;
    }

    public int getImgResource() {
        return res;
    }

    private int res;

    public String getCreator() {
        return message.getCreator();
    }

    public String getTime() {
        return message.getTime();
    }

    public int getContentSource() {
        return message.getContentSource();
    }

    public ParkMessage getMessage() {
        return message;
    }
}
