/*
 * Connects RoomFragment's annotated fields and its click handler to the views of its layout. The
 * constructor finds each view by id in source and casts it to the field's type. It routes clicks
 * from the background label, the delete button and both toolbar items to onViewClicked through
 * debouncing listeners. unbind() nulls those fields, detaches the listeners and throws if the
 * bindings were already cleared.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  /**
   * These four fields hold the clickable views so that unbind() can remove their listeners.
   */
  private View view7216;

  private View view7457;

  private View view7223;

  private View view7308;

  /**
   * A required id missing from source makes ButterKnife throw, and its message uses the
   * description string passed with the id.
   */
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEtRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'mEtRoomName'", EditText.class);
    target.mTvRoomNameErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_room_name_error_tips, "field 'mTvRoomNameErrorTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both assigned to mTvRoomBgName and wired to onViewClicked, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_room_bg_name, "field 'mTvRoomBgName' and method 'onViewClicked'");
    target.mTvRoomBgName = Utils.castView(view, R.id.tv_room_bg_name, "field 'mTvRoomBgName'", TextView.class);
    view7457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectedDeviceTip = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvSelectedDeviceTip'", TextView.class);
    target.groupBackground = Utils.findRequiredView(source, R.id.group_room_background, "field 'groupBackground'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_room, "field 'mTvDeleteRoom' and method 'onViewClicked'");
    target.mTvDeleteRoom = Utils.castView(view, R.id.tv_delete_room, "field 'mTvDeleteRoom'", TextView.class);
    view7308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar items have no field in RoomFragment; they are found only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of running
   * twice.
   */
  @Override
  public void unbind() {
    RoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtRoomName = null;
    target.mTvRoomNameErrorTips = null;
    target.mRecyclerView = null;
    target.mTvRoomBgName = null;
    target.mTvSelectedDeviceTip = null;
    target.groupBackground = null;
    target.mEmptyView = null;
    target.mTvDeleteRoom = null;

    // Removing the listeners drops their references to the fragment.
    view7457.setOnClickListener(null);
    view7457 = null;
    view7308.setOnClickListener(null);
    view7308 = null;
    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
