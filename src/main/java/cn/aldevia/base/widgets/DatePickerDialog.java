/*
 * Builds a bottom sheet dialog holding a CustomerToolBar and a DatePicker, where the toolbar's
 * left item cancels and its right item confirms. The picker's change listener keeps 1-based year,
 * month and day fields current. The confirm click dismisses the dialog before handing those fields
 * to the result listener, both as strings with month and day zero-padded and as ints.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import cn.aldevia.base.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;

/**
 * 描述: 底部时间选择器Dialog
 */
public class DatePickerDialog {

    private CocoaDialog mDialog;
    private OnDatePickResultListener onDatePickResultListener;
    private int mYear;
    private int mMonth;
    private int mDay;


    public DatePickerDialog(Context context) {
        // Default title; the date arguments of 0 are passed straight to DatePicker.init.
        this(context, "日期选择");
    }


    public DatePickerDialog(Context context, String title) {
        this(context, title, 0, 0, 0);
    }


    public DatePickerDialog(Context context, String title, int year, int month, int day) {
        this(context, title, null, null, year, month, day);
    }


    public DatePickerDialog(Context context, String title, String textLeft, String textRight, int year, int month, int day) {
        // Inflated without a parent; the dialog's custom width and height decide its size.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null, false);
        CustomerToolBar toolbar = inflate.findViewById(R.id.top_toolbar);
        DatePicker picker = inflate.findViewById(R.id.picker_date);
        toolbar.setCenterText(title);

        this.mYear = year;
        // DatePicker months run 0 to 11, so the stored month is 1-based: month 0 becomes 1.
        this.mMonth = month + 1;
        this.mDay = day;

        // Replaces the toolbar's default finish-activity action, so the left item only closes this
        // dialog.
        toolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the callback; closing the dialog by other means never
                // reaches onCancel, only the listener set through setOnCancelListener.
                dismiss();
                if (onDatePickResultListener != null)
                    onDatePickResultListener.onCancel();
            }
        });

        toolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDatePickResultListener != null) {
                    String y = String.valueOf(mYear);
                    // Only month and day are padded: month 3 and day 15 give "03" and "15", while
                    // the year string is left as is.
                    String m = mMonth < 10 ? "0" + mMonth : String.valueOf(mMonth);
                    String d = mDay < 10 ? "0" + mDay : String.valueOf(mDay);
                    onDatePickResultListener.onComplete(y, m, d, mYear, mMonth, mDay);
                }
            }
        });

        // The stored fields are read back from the picker after init and then follow the change
        // listener, so confirming without touching the picker returns the displayed date.
        picker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear + 1;
                mDay = dayOfMonth;
            }
        });
        this.mYear = picker.getYear();
        this.mMonth = picker.getMonth() + 1;
        this.mDay = picker.getDayOfMonth();

        // Full-width, content-height dialog pinned to the bottom with the action-sheet animation.
        mDialog = new CocoaDialog
                .Builder(context, CocoaDialogStyle.custom)
                .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                .setCustomContentView(inflate)
                .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomGravity(Gravity.BOTTOM)
                .build();
    }


    /**
     * Both guards make repeated show or dismiss calls no-ops.
     */
    public void show() {
        if (!mDialog.isShowing())
            mDialog.show();
    }


    public void dismiss() {
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mDialog.setOnDismissListener(onDismissListener);
    }


    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mDialog.setOnCancelListener(onCancelListener);
    }


    public void setOnDatePickResultListener(OnDatePickResultListener onDatePickResultListener) {
        this.onDatePickResultListener = onDatePickResultListener;
    }


    public interface OnDatePickResultListener {

        void onCancel();


        void onComplete(String y, String m, String d, int year, int month, int day);
    }
}
