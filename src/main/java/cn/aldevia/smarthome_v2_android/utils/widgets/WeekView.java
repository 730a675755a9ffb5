/*
 * Weekday picker with seven checkboxes inflated from a layout, kept in dayList in order from
 * Monday to Sunday. Selections convert to and from a 7-bit integer with Monday as bit 0, and to
 * and from a comma-separated string of day numbers 1..7. When checkAll is false, the view keeps at
 * least one day chosen by disabling the last checked box. checkedCount is kept up to date in
 * onCheckedChanged and recounted after bulk setters. Every checkbox change notifies
 * OnStateChangeListener.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import cn.aldevia.smarthome_v2_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 星期选择控件
 */

public class WeekView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {


    private CheckBox monday;
    private CheckBox tuesday;
    private CheckBox wednesday;
    private CheckBox thursday;
    private CheckBox friday;
    private CheckBox saturday;
    private CheckBox sunday;

    private OnStateChangeListener onStateChangeListener;


    public interface OnStateChangeListener{
        void onStateChange();
    }

    private List<CheckBox>  dayList;

    /**
     * checkAll starts true, which leaves the at-least-one-day rule off until setCheckAll(false) is
     * called.
     */
    private boolean checkAll =true;
    private int checkedCount =0;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_week, this, true);
        monday = view.findViewById(R.id.monday);
        tuesday = view.findViewById(R.id.tuesday);
        wednesday = view.findViewById(R.id.wednesday);
        thursday = view.findViewById(R.id.thursday);
        friday = view.findViewById(R.id.friday);
        saturday = view.findViewById(R.id.saturday);
        sunday = view.findViewById(R.id.sunday);

        monday.setOnCheckedChangeListener(this);
        tuesday.setOnCheckedChangeListener(this);
        wednesday.setOnCheckedChangeListener(this);
        thursday.setOnCheckedChangeListener(this);
        friday.setOnCheckedChangeListener(this);
        saturday.setOnCheckedChangeListener(this);
        sunday.setOnCheckedChangeListener(this);

        // List order is Monday to Sunday; getWeekStr numbers the days by index + 1, and the count
        // and enable loops walk this list.
        dayList = new ArrayList<>();
        dayList.add(monday);
        dayList.add(tuesday);
        dayList.add(wednesday);
        dayList.add(thursday);
        dayList.add(friday);
        dayList.add(saturday);
        dayList.add(sunday);
    }


    /**
     * Each day's bit is prepended, so Sunday ends up as the leftmost digit; with Monday and
     * Wednesday checked the string is 0000101, which parses in binary as 5.
     */
    public int getWeekInt(){
        String weekStr ="";
        weekStr = (monday.isChecked()?1:0)+weekStr;
        weekStr = (tuesday.isChecked()?1:0)+weekStr;
        weekStr = (wednesday.isChecked()?1:0)+weekStr;
        weekStr = (thursday.isChecked()?1:0)+weekStr;
        weekStr = (friday.isChecked()?1:0)+weekStr;
        weekStr =  (saturday.isChecked()?1:0)+weekStr;
        weekStr = (sunday.isChecked()?1:0)+weekStr;

        return Integer.parseInt(weekStr,2);
    }

    /**
     * Reads bit i for the i-th day counting from Monday, so 5 checks Monday and Wednesday; bits
     * above 6 are ignored.
     */
    public void setWeekInt(int week) {
        monday.setChecked(((week>>0)&1)==1);
        tuesday.setChecked(((week>>1)&1)==1);
        wednesday.setChecked(((week>>2)&1)==1);
        thursday.setChecked(((week>>3)&1)==1);
        friday.setChecked(((week>>4)&1)==1);
        saturday.setChecked(((week>>5)&1)==1);
        sunday.setChecked(((week>>6)&1)==1);
        // Each setChecked above has already fired onCheckedChanged, so the running count is
        // recomputed here before enabling is updated.
        getCheckedCount();
        updateEnabled();
    }


    /**
     * With Monday and Wednesday checked this gives "1,3"; with nothing checked it gives an empty
     * string, and a trailing comma is removed only when one is present.
     */
    public String getWeekStr(){
        String weekStr ="";
        for (int i=0;i<dayList.size();i++) {
            if(dayList.get(i).isChecked()){
                weekStr = weekStr+(i+1)+",";
            }
        }
        if(weekStr.lastIndexOf(",")!=-1&&weekStr.lastIndexOf(",")==weekStr.length()-1){
            weekStr = weekStr.substring(0, weekStr.length()-1);
        }

        return weekStr;
    }

    /**
     * An empty or null string leaves the boxes unchanged; otherwise a day is checked if its digit
     * appears anywhere, so "1,3" checks Monday and Wednesday and unchecks the rest.
     */
    public void setWeekStr(String weekStr){
        if ( TextUtils.isEmpty(weekStr) ) {
            return;
        }
        monday.setChecked(weekStr.contains("1"));
        tuesday.setChecked(weekStr.contains("2"));
        wednesday.setChecked(weekStr.contains("3"));
        thursday.setChecked(weekStr.contains("4"));
        friday.setChecked(weekStr.contains("5"));
        saturday.setChecked(weekStr.contains("6"));
        sunday.setChecked(weekStr.contains("7"));
        getCheckedCount();
        updateEnabled();
    }


    private void getCheckedCount() {
        checkedCount=0;
        for (CheckBox box:dayList){
            if(box.isChecked()==true){
                checkedCount++;
            }
        }
    }

    /**
     * Acts only when checkAll is false: if exactly one day is checked, that box is disabled so it
     * cannot be cleared, and every other box stays enabled.
     */
    private void updateEnabled() {
        if (checkAll == false) {
            for (CheckBox box : dayList) {
                box.setEnabled(!(checkedCount == 1 && box.isChecked()));
            }
        }
    }

    /**
     * Stops at the first unchecked day, so the result is true only when all seven boxes are
     * checked.
     */
    public boolean isEveryDay(){
        boolean isEveryDay = false;
        for (int i=0;i<dayList.size();i++) {
            isEveryDay = dayList.get(i).isChecked();
            if(isEveryDay == false){
                break;
            }
        }
        return isEveryDay;
    }


    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public boolean isMondayCheck() {
        return monday.isChecked();
    }

    public void setMondayCheck(boolean mondayCheck) {
        this.monday.setChecked(mondayCheck);
    }

    public boolean isTuesdayCheck(){
        return tuesday.isChecked();
    }

    public void setTuesdayCheck(boolean tuesdayCheck) {
        this.tuesday.setChecked(tuesdayCheck);
    }

    public boolean isWednesdayCheck(){
        return wednesday.isChecked();
    }

    public void setWednesdayCheck(boolean wednesdayCheck) {
        this.wednesday.setChecked(wednesdayCheck);
    }

    public boolean isThursdayCheck() {
        return thursday.isChecked();
    }

    public void setThursdayCheck(boolean thursdayCheck) {
        this.thursday.setChecked(thursdayCheck);
    }

    public boolean isFridayCheck() {
        return friday.isChecked();
    }

    public void setFridayCheck(boolean fridayCheck) {
        this.friday.setChecked(fridayCheck);
    }

    public boolean isSaturdayCheck() {
        return saturday.isChecked();
    }

    public void setSaturdayCheck(boolean saturdayCheck) {

        this.saturday.setChecked(saturdayCheck);
    }

    public boolean isSundayCheck() {
        return sunday.isChecked();
    }

    public void setSundayCheck(boolean sundayCheck) {
        this.sunday.setChecked(sundayCheck);
    }

    /**
     * The flag is set before the loop, so with false each unchecking already runs the counting
     * branch; the recount then sets checkedCount to 0 and every box stays enabled.
     */
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        for (int i=0;i<dayList.size();i++)
        dayList.get(i).setChecked(checkAll);
        getCheckedCount();
        updateEnabled();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        //checkAll为false时至少保留一天：只剩一个选中时禁用它，选中两个时恢复全部可用
        if(checkAll==false){
            if(isChecked){
                checkedCount++;
                if(checkedCount==2){
                    for (CheckBox box:dayList){
                        box.setEnabled(true);
                    }
                }
            }else{
                checkedCount--;
                if(checkedCount==1){
                    for (CheckBox box:dayList) {
                        if (box.isChecked()==true) {
                            box.setEnabled(false);
                        }
                    }
                }

            }
        }

        // The listener is notified for every single change, including each box changed by the bulk
        // setters.
        if(onStateChangeListener!=null){
            onStateChangeListener.onStateChange();
        }
    }
}
