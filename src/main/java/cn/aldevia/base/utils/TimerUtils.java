/*
 * Converts weekly repeat settings between three forms and formats clock times. The forms are
 * comma-separated day numbers, lists of day numbers 1 to 7 with Monday as 1, and a 7-bit mask
 * where bit 0 is Monday and bit 6 is Sunday. Masks 31, 96 and 127 stand for weekdays, weekend and
 * every day and get their own labels or lists. Other masks are spelled out day by day using the
 * week_number string array from the app resources, so those paths need BaseApplication to be set
 * up.
 */
package cn.aldevia.base.utils;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimerUtils {

    /**
     * 格式化展示重复时间
     */
    public static String formatWeekText(String section) {
        StringBuilder weekBuilder = new StringBuilder();
        // This test uses contains rather than equals, so any string holding the full run 1 to 7
        // reads as every day; the other two shortcuts need an exact match.
        if (section.contains("1,2,3,4,5,6,7")) {
            weekBuilder.append("每天");
        } else if (section.equals("1,2,3,4,5")) {
            weekBuilder.append("工作日");
        } else if (section.equals("6,7")) {
            weekBuilder.append("周末");
        } else {
            // Day names are concatenated with no separator and unknown tokens are skipped, so
            // "1,3,9" gives "周一周三".
            String[] slipIntervals = section.split(",");
            for (int i = 0; i < slipIntervals.length; i++) {
                switch (slipIntervals[i]) {
                    case "1":
                        weekBuilder.append("周一");
                        break;
                    case "2":
                        weekBuilder.append("周二");
                        break;
                    case "3":
                        weekBuilder.append("周三");
                        break;
                    case "4":
                        weekBuilder.append("周四");
                        break;
                    case "5":
                        weekBuilder.append("周五");
                        break;
                    case "6":
                        weekBuilder.append("周六");
                        break;
                    case "7":
                        weekBuilder.append("周日");
                        break;
                }
            }
        }
        return weekBuilder.toString();
    }

    /**
     * 转换成星期字符串
     *
     * @param week 星期一为起始点，从右到左每一位表示对应的星期几，1表示重复，0表示不重复。例如：1100000 转换为：星期六，星期天。
     * @return 星期字符串
     */
    public static String getWeekText(int week) {
        if (week == 96) {
            return "周末";
        } else if (week == 31) {
            return "工作日";
        } else if (week == 127) {
            return "每天";
        } else if (week == 0) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        String[] weekNumbs = BaseApplication.getInstance().getApplication().getResources().getStringArray(R.array.week_number);
        for (int i = 0; i < weekNumbs.length; i++) {
            // Bit i maps to weekNumbs[i]: for week 5 (binary 101), bits 0 and 2 are set, giving
            // the first and third entries joined by 、.
            int pow = week >> i & 1;
            if (pow == 1) {
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(weekNumbs[i]);
            }
        }
        return text.toString();
    }


    /**
     * 获取显示的星期重复设置的集合
     */
    public static List<Integer> getWeekRepeat(int week) {
        List<Integer> weekRepeat = new ArrayList<>();
        if (week == 96) {
            weekRepeat.add(6);
            weekRepeat.add(7);
        } else if (week == 31) {
            weekRepeat.add(1);
            weekRepeat.add(2);
            weekRepeat.add(3);
            weekRepeat.add(4);
            weekRepeat.add(5);
        } else if (week == 127) {
            weekRepeat.add(1);
            weekRepeat.add(2);
            weekRepeat.add(3);
            weekRepeat.add(4);
            weekRepeat.add(5);
            weekRepeat.add(6);
            weekRepeat.add(7);
        } else if (week == 0) {
            //好像没这一说
        } else {
            // Only as many bits as the array has entries are checked; for week 5 this adds days 1
            // and 3.
            String[] weekNumbs = BaseApplication.getInstance().getApplication().getResources().getStringArray(R.array.week_number);
            for (int i = 0; i < weekNumbs.length; i++) {
                int pow = week >> i & 1;
                if (pow == 1) {
                    int w = i + 1;
                    weekRepeat.add(w);
                }
            }
        }
        return weekRepeat;
    }

    /**
     * 转换成星期字符串
     *
     * @param weeks 重复星期列表，1~7 表示周一到周日
     * @return 星期字符串
     */
    public static String getWeekText(List<Integer> weeks) {
        // Goes through the mask so that list and mask inputs share one formatting path; [6,7]
        // becomes 96 and prints the weekend label.
        int week = getWeekInt(weeks);
        return getWeekText(week);
    }

    /**
     * 获取重复星期的数字存储形式
     *
     * @param weekRepeat 重复星期
     */
    public static int getWeekInt(List<Integer> weekRepeat) {
        // A null list is treated as every day (127), while an empty list gives 0.
        if (weekRepeat == null) {
            //这里好像没有这个情况的
            return 127;
        }
        int size = weekRepeat.size();
        if (size == 0) {
            return 0;
        } else if (size == 2 && weekRepeat.contains(6) && weekRepeat.contains(7)) {
            return 96;
        } else if (size == 5 && weekRepeat.contains(1) && weekRepeat.contains(2) && weekRepeat.contains(3) && weekRepeat.contains(4) && weekRepeat.contains(5)) {
            return 31;
        } else if (size == 7 && weekRepeat.contains(1) && weekRepeat.contains(2) && weekRepeat.contains(3) && weekRepeat.contains(4) && weekRepeat.contains(5) && weekRepeat.contains(6) && weekRepeat.contains(7)) {
            return 127;
        }
        // Each day is inserted at the front, so Monday ends up as the rightmost bit. For example,
        // [1,3] builds 0000101, which parses in base 2 as 5. Values outside 1 to 7 are ignored,
        // and [6,6] fails the weekend check and falls through to give 32.
        StringBuilder week = new StringBuilder();
        for (int i = 1; i < 8; i++) {
            if (weekRepeat.contains(i)) {
                week.insert(0, 1);
            } else {
                week.insert(0, 0);
            }
        }
        return Integer.parseInt(week.toString(), 2);
    }

    public static String formatTime(int value) {
        String valueStr = String.valueOf(value);
        // Pads only single-character strings, so 7 becomes "07" while 12 and -5 pass through
        // unchanged.
        if (valueStr.length() == 1) {
            return "0" + value;
        }
        return valueStr;
    }

    public static String format(int hour, int minute) {
        return formatTime(hour) + ":" + formatTime(minute);
    }
    public static String formatTimeMMSS(int progress){
        // Splits a count of seconds into minutes and seconds joined by a full-width colon: 125
        // gives 02：05, and minutes beyond 99 keep all their digits.
        int minutes=progress/60;
        int seconds =progress%60;
        return String.format(Locale.getDefault(),"%02d：%02d",minutes,seconds);
    }
}
