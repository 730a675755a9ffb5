/*
 * A form row for editing a device stream's alias, made of an embedded SmartCloudCommonItemLayout
 * for room selection plus an EditText with a clear button. The class registers itself as the
 * EditText's TextWatcher. On every text change it shows or hides the clear button and passes the
 * new text to an optional listener. Clicks on the room row are passed to a second optional
 * listener, which receives this whole view so the caller can tell which alias item was tapped.
 */
package com.aldevia.smartcloud.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldevia.smartcloud.R;

/**
 * 设备流别名修改item
 */
public class SmartCloudDeviceStreamAliasEditItemLayout extends ConstraintLayout implements TextWatcher {

    /**
     * Both listeners may stay null. Each callback site checks for null, so the events are then
     * simply dropped.
     */
    private OnEditContentChangeListener mOnEditContentChangeListener;

    private OnRoomSelectClickListener mOnRoomSelectClickListener;

    public void setOnEditContentChangeListener(OnEditContentChangeListener onEditContentChangeListener) {
        mOnEditContentChangeListener = onEditContentChangeListener;
    }

    public void setOnRoomSelectClickListener(OnRoomSelectClickListener onRoomSelectClickListener) {
        mOnRoomSelectClickListener = onRoomSelectClickListener;
    }

    /**
     * These fields are package-private and are assigned once in init.
     */
    SmartCloudCommonItemLayout itemRoomName;
    EditText etContent;
    ImageView ivClear;

    public SmartCloudDeviceStreamAliasEditItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SmartCloudDeviceStreamAliasEditItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmartCloudDeviceStreamAliasEditItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SmartCloudDeviceStreamAliasEditItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_smart_cloud_device_stream_alias_edit_item, this);
        itemRoomName = view.findViewById(R.id.item_room_name);
        itemRoomName.setOnClickListener(view1 -> {
            if (mOnRoomSelectClickListener != null) {
                // The outer item is passed rather than the clicked row, so a handler shared by
                // several alias items can tell them apart.
                mOnRoomSelectClickListener.onRoomSelectClick(SmartCloudDeviceStreamAliasEditItemLayout.this);
            }
        });
        etContent = view.findViewById(R.id.et_content);
        etContent.addTextChangedListener(this);
        ivClear = view.findViewById(R.id.iv_clear_content);
        // Clearing through setText fires onTextChanged, which hides this button and reports an
        // empty string to the listener.
        ivClear.setOnClickListener(view1 -> etContent.setText(""));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The clear button is shown only while there is text to clear. Before the first change its
        // visibility is whatever the layout sets.
        ivClear.setVisibility(TextUtils.isEmpty(charSequence) ? GONE : VISIBLE);
        if (mOnEditContentChangeListener != null) {
            mOnEditContentChangeListener.onEditContentChanged(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    public void setStreamName(String streamName) {
        // Setting text from code also fires onTextChanged, so the content listener receives this
        // value as if the user had typed it, provided the listener is already set.
        etContent.setText(streamName);
    }

    public void setRoomName(String roomName) {
        // The room name appears as the right-hand text of the embedded common row.
        itemRoomName.setRightText(roomName);
    }

    public interface OnEditContentChangeListener {
        /**
         * Receives the full current text after each change, including the empty string after a
         * clear.
         */
        void onEditContentChanged(String text);
    }

    public interface OnRoomSelectClickListener {
        /**
         * The view argument is the alias edit item itself, not the inner room row.
         */
        void onRoomSelectClick(View view);
    }

}
