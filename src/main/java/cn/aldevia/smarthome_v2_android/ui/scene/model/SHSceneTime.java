/*
 * Keeps a scene's start and end hour and minute as entered text, plus the repeat days, and turns
 * them into the strings a scene request needs. These are zero-padded "HH:mm" times, a comma list
 * of days in Monday-first numbering, and the same days shifted to cron numbering. The setters are
 * plain, so the getters format whatever is stored at the moment they are called.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A scene time: a start time (timer trigger) or a start-end range (time condition), with the week
 * days it repeats on, 1 = Monday ... 7 = Sunday. Hours and minutes are kept as entered, e.g. "8"
 * and "30".
 */
public class SHSceneTime implements Serializable {
    private static final long serialVersionUID = 1L;
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    private boolean allDay;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up in getWeek and
     * getCronWeek.
     */
    private List<Integer> weekRepeat;

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public List<Integer> getWeekRepeat() {
        return weekRepeat;
    }

    public void setWeekRepeat(List<Integer> weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    /**
     * Start time as "HH:mm", e.g. "08:30".
     */
    public String getStartTime() {
        // A missing part becomes "00", so hour "8" with no minute gives "08:00".
        return twoDigits(startHour) + ":" + twoDigits(startMinute);
    }

    /**
     * End time as "HH:mm".
     */
    public String getEndTime() {
        return twoDigits(endHour) + ":" + twoDigits(endMinute);
    }

    /**
     * Repeat days as sent in a time-range condition: "1,2,5" (1 = Monday), "" for no day. Without
     * a list it is the placeholder text the server also uses for missing week data.
     */
    public String getWeek() {
        if (weekRepeat == null) {
            return "the week data is null,check set first";
        }
        return TextUtils.join(",", weekRepeat);
    }

    /**
     * Repeat days in cron numbering (1 = Sunday ... 7 = Saturday), e.g. Monday and Sunday give "2,1".
     */
    public String getCronWeek() {
        StringBuilder builder = new StringBuilder();
        if (weekRepeat != null) {
            for (Integer day : weekRepeat) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                // Shifts Monday-first to Sunday-first numbering: 7 (Sunday) wraps to 1 and any
                // other day d becomes d + 1, so [3, 6] gives "4,7".
                builder.append(day == 7 ? 1 : day + 1);
            }
        }
        return builder.toString();
    }

    private static String twoDigits(String value) {
        if (value == null) {
            return "00";
        }
        // Pads only one-character values; longer ones are returned as they are, e.g. "123" stays
        // "123".
        return value.length() == 1 ? "0" + value : value;
    }
}
