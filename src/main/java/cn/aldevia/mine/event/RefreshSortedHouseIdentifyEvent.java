/*
 * Event carrying house identify lists: a source list plus three lists named success, processing
 * and failed.
 */
package cn.aldevia.mine.event;

import cn.aldevia.mine.house.model.HouseIdentify;

import java.util.List;

/**
 * 排序完成后的房屋认证列表事件
 */
public class RefreshSortedHouseIdentifyEvent {
    public List<HouseIdentify> sourceList;

    public List<HouseIdentify> successList;

    public List<HouseIdentify> processingList;

    public List<HouseIdentify> failedList;

    /**
     * Leaves all four lists null.
     */
    public RefreshSortedHouseIdentifyEvent() {
    }

    /**
     * Only sourceList is set; the three split lists stay null.
     */
    public RefreshSortedHouseIdentifyEvent(List<HouseIdentify> sourceList) {
        this.sourceList = sourceList;
    }

    public RefreshSortedHouseIdentifyEvent(List<HouseIdentify> sourceList, List<HouseIdentify> successList, List<HouseIdentify> processingList, List<HouseIdentify> failedList) {
        this.sourceList=sourceList;
        this.successList = successList;
        this.processingList = processingList;
        this.failedList = failedList;
    }

    /**
     * Unlike the four-list form, sourceList stays null here, so receivers must null-check
     * whichever list they read.
     */
    public RefreshSortedHouseIdentifyEvent(List<HouseIdentify> successList, List<HouseIdentify> processingList, List<HouseIdentify> failedList) {
        this.successList = successList;
        this.processingList = processingList;
        this.failedList = failedList;
    }
}
