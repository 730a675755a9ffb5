/*
 * Builds a time picker from its arguments. initView reads the type and any saved SHSceneTime,
 * fills the start and end wheels and the week view, and wires the toolbar, the rows and the
 * all-day switch. Any wheel move refreshes the time texts, and updateVisibility shows the end and
 * all-day rows only for type 1. save builds a new SHSceneTime from the wheels and passes it first
 * to the listener, then to the target fragment. Back is handled by the listener first.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.TimerUtils;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.databinding.FragmentTimerBinding;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a scene time with its repeat days. Type 0 (trigger) picks one time; type 1 (limit) picks a
 * start-end period or the whole day. The time goes back to the target fragment under "sceneTime"
 * and to the OnTimeSelectListener.
 */
public class TimerFragment extends BaseFragment {

    /**
     * Argument keys; the "sceneTime" key also names the result extra.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_SCENE_TIME = "sceneTime";

    private FragmentTimerBinding mBinding;
    /**
     * 1 selects a start-end period; every other value, including 0, selects a single time.
     */
    private int mType;
    /**
     * Optional; when set, it receives the time on save and takes back presses.
     */
    private OnTimeSelectListener mOnTimeSelectListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(SHSceneTime sceneTime);

        void onCancel();
    }

    public static TimerFragment getInstance(int type, SHSceneTime sceneTime) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putSerializable(KEY_SCENE_TIME, sceneTime);
        TimerFragment fragment = new TimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        mOnTimeSelectListener = onTimeSelectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTimerBinding.bind(view);
        SHSceneTime time = null;
        if (getArguments() != null) {
            // Defaults to 1 only when the bundle exists without the key; with no bundle at all,
            // the field stays 0.
            mType = getArguments().getInt(KEY_TYPE, 1);
            time = (SHSceneTime) getArguments().getSerializable(KEY_SCENE_TIME);
        }
        // Ensures the getters below always have an object to read.
        if (time == null) {
            time = new SHSceneTime();
        }

        mBinding.toolbarSmartHome.setCenterText(mType == 0 ? R.string.time : R.string.time_period);
        mBinding.toolbarSmartHome.setRightItemText(R.string.common_save);
        mBinding.toolbarSmartHome.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.toolbarSmartHome.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.tvTime.setText(R.string.execute_time);
        mBinding.tvStartTimeTip.setText(mType == 0 ? R.string.time : R.string.time_period);

        Calendar now = Calendar.getInstance();
        // Start defaults to the current time and end to 23:59. For example, a saved start hour of
        // "7" selects wheel index 7.
        initWheels(mBinding.startHourWheel, mBinding.startMinWheel,
                parse(time.getStartHour(), now.get(Calendar.HOUR_OF_DAY)), parse(time.getStartMinute(), now.get(Calendar.MINUTE)));
        initWheels(mBinding.endHourWheel, mBinding.endMinWheel,
                parse(time.getEndHour(), 23), parse(time.getEndMinute(), 59));
        // The week repeat value is converted to the week view's int form here and converted back
        // in save.
        mBinding.weekView.setWeekInt(TimerUtils.getWeekInt(time.getWeekRepeat()));

        mBinding.rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(mBinding.llStartTime);
            }
        });
        mBinding.rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(mBinding.llEndTime);
            }
        });
        // The switch starts on only for type 1 with a saved all-day time.
        mBinding.switchAllDay.setChecked(mType == 1 && time.isAllDay());
        mBinding.switchAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateVisibility();
            }
        });
        // The end wheels start folded; tapping the end row opens them.
        mBinding.llEndTime.setVisibility(View.GONE);
        updateVisibility();
        updateTimeText();
    }

    /**
     * Fills both wheels, selects the given items and shares one listener, so a change on either
     * wheel refreshes both time texts.
     */
    private void initWheels(WheelView hourWheel, WheelView minuteWheel, int hour, int minute) {
        hourWheel.setItems(numbers(24));
        hourWheel.setCurrentItem(hour);
        minuteWheel.setItems(numbers(60));
        minuteWheel.setCurrentItem(minute);
        WheelView.OnItemSelectedListener listener = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateTimeText();
            }
        };
        hourWheel.setOnItemSelectedListener(listener);
        minuteWheel.setOnItemSelectedListener(listener);
    }

    /**
     * Builds count formatted labels for 0 to count-1, so a wheel's index equals its number: index
     * 5 is minute 5.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(TimerUtils.formatTime(i));
        }
        return list;
    }

    /**
     * Returns defaultValue for null or non-numeric text. For example, parse("ab", 59) gives 59 and
     * parse("8", 59) gives 8.
     */
    private static int parse(String value, int defaultValue) {
        try {
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Flips the given wheel group between shown and gone.
     */
    private void toggle(View wheels) {
        wheels.setVisibility(wheels.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * For type 1, the all-day and end rows show, and all-day hides the time settings. For any
     * other type, the end wheels are forced hidden and the start wheels shown, because only one
     * time is picked.
     */
    private void updateVisibility() {
        boolean range = mType == 1;
        boolean allDay = range && mBinding.switchAllDay.isChecked();
        mBinding.rlFullDay.setVisibility(range ? View.VISIBLE : View.GONE);
        mBinding.llTimeSetting.setVisibility(allDay ? View.GONE : View.VISIBLE);
        mBinding.rlEndTime.setVisibility(range ? View.VISIBLE : View.GONE);
        if (!range) {
            mBinding.llEndTime.setVisibility(View.GONE);
            mBinding.llStartTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads both texts straight from the wheel indexes, which equal the hour and minute values.
     */
    private void updateTimeText() {
        mBinding.tvStartTime.setText(TimerUtils.format(mBinding.startHourWheel.getCurrentItem(), mBinding.startMinWheel.getCurrentItem()));
        mBinding.tvEndTime.setText(TimerUtils.format(mBinding.endHourWheel.getCurrentItem(), mBinding.endMinWheel.getCurrentItem()));
    }

    /**
     * Always builds a new object, so fields of the passed-in time that are not set here are not
     * carried over. Type 0 leaves the end time and the all-day flag unset.
     */
    private void save() {
        SHSceneTime time = new SHSceneTime();
        // Stored as plain decimal strings without padding, so 7 and 5 become "7" and "5".
        time.setStartHour(String.valueOf(mBinding.startHourWheel.getCurrentItem()));
        time.setStartMinute(String.valueOf(mBinding.startMinWheel.getCurrentItem()));
        if (mType == 1) {
            time.setEndHour(String.valueOf(mBinding.endHourWheel.getCurrentItem()));
            time.setEndMinute(String.valueOf(mBinding.endMinWheel.getCurrentItem()));
            time.setAllDay(mBinding.switchAllDay.isChecked());
        }
        time.setWeekRepeat(TimerUtils.getWeekRepeat(mBinding.weekView.getWeekInt()));
        // The listener runs first; when a target fragment is also set, both receive the time.
        if (mOnTimeSelectListener != null) {
            mOnTimeSelectListener.onTimeSelect(time);
        }
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            // Sent as a Serializable extra under the same key used for the argument.
            intent.putExtra(KEY_SCENE_TIME, time);
            navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A listener takes the back press first and consumes it. Only without a listener does a
        // target fragment get RESULT_CANCELED. With neither, the method returns false so the
        // default handling runs.
        if (mOnTimeSelectListener != null) {
            mOnTimeSelectListener.onCancel();
            return true;
        }
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }
}
