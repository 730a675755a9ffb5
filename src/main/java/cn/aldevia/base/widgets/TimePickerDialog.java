/*
 * Shows a bottom sheet made from dialog_time_picker: a toolbar on top and, in its container, a
 * date picker above a 24-hour time picker built in code. setTitle and setCurrentDate fill these in
 * before show(). The toolbar's left item cancels and the right item confirms. Each closes the
 * sheet first and then tells the listener, which on confirm receives the pickers' values.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;

import java.util.Calendar;
import java.util.Date;

import cn.aldevia.base.R;

/**
 * Bottom sheet to pick a date and a time of day, with a toolbar for cancel and confirm.
 */
public class TimePickerDialog {

    private final CocoaDialog mDialog;
    private final CustomerToolBar mToolbar;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private OnTimePickResultListener mListener;

    public TimePickerDialog(Context context) {
        // Inflated without a parent; the dialog takes it as its content view below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null, false);
        mToolbar = inflate.findViewById(R.id.top_toolbar);
        FrameLayout container = inflate.findViewById(R.id.fl_time_picker_container);

        // The pickers are made in code and stacked vertically inside the layout's container.
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        mTimePicker = new TimePicker(context);
        // A 24-hour dial, so the hour runs from 0 to 23 with no AM/PM choice.
        mTimePicker.setIs24HourView(true);
        pickers.addView(mDatePicker);
        pickers.addView(mTimePicker);
        container.addView(pickers);

        // Cancel closes the sheet, then notifies the listener when one is set.
        mToolbar.setOnLeftItemClick(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onTimePickCancel();
            }
        });
        mToolbar.setOnRightItemClick(v -> {
            dismiss();
            if (mListener != null) {
                // The year is passed less 1900; the month stays the picker's 0-based month, and
                // hour and minute come straight from the time picker.
                mListener.onTimePickComplete(mDatePicker.getYear() - 1900, mDatePicker.getMonth(),
                        mDatePicker.getDayOfMonth(), mTimePicker.getHour(), mTimePicker.getMinute());
            }
        });

        // Full width and wrap-content height, placed at the bottom of the screen, with the
        // library's action-sheet animation.
        mDialog = new CocoaDialog
                .Builder(context, CocoaDialogStyle.custom)
                .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                .setCustomContentView(inflate)
                .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomGravity(Gravity.BOTTOM)
                .build();
    }

    public void setTitle(String title) {
        mToolbar.setCenterText(title);
    }

    /**
     * The date and time the pickers start at.
     */
    public void setCurrentDate(Date date) {
        // Calendar reads the date in the default time zone, and its 0-based month matches what
        // updateDate expects.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimePickResultListener(OnTimePickResultListener listener) {
        mListener = listener;
    }

    public void show() {
        // Checked so that a second call while the sheet is open does nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Private, so only the toolbar items close the sheet through this method.
     */
    private void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnTimePickResultListener {

        /**
         * The values as java.util.Date's setters take them: year less 1900, month from 0.
         */
        void onTimePickComplete(int year, int month, int day, int hour, int minute);

        void onTimePickCancel();
    }
}
