/*
 * Connects OthersFragment's annotated view fields and its click handler to the inflated layout.
 * The constructor looks up each id under source and casts it into the matching field. For the six
 * clickable ids it also keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind undoes both steps: it nulls the fields, then detaches and drops the
 * listeners; a second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class OthersFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject a second call and then clears it.
   */
  private OthersFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivSetRemarkView;

  private View tvDeviceManagerView;

  private View vAddDeviceView;

  private View tvDeleteMemberView;

  private View toolbarLeftItemView;

  private View toolbarRightItemView;

  public OthersFragment_ViewBinding(final OthersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'mTvIdentify'", TextView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // One lookup serves both the field and the listener, so the listener sits on the same view the
    // field holds.
    view = Utils.findRequiredView(source, R.id.iv_set_remark, "field 'mIvSetRemark' and method 'onViewClicked'");
    target.mIvSetRemark = Utils.castView(view, R.id.iv_set_remark, "field 'mIvSetRemark'", ImageView.class);
    ivSetRemarkView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShareDevices = Utils.findRequiredViewAsType(source, R.id.tv_share_devices, "field 'mTvShareDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_others_device_manager, "field 'mTvDeviceManager' and method 'onViewClicked'");
    target.mTvDeviceManager = Utils.castView(view, R.id.tv_others_device_manager, "field 'mTvDeviceManager'", TextView.class);
    tvDeviceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_others_add_device, "field 'mVAddDevice' and method 'onViewClicked'");
    target.mVAddDevice = Utils.castView(view, R.id.view_others_add_device, "field 'mVAddDevice'", CommonIconButton.class);
    vAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_others_delete_member, "field 'mTvDeleteMember' and method 'onViewClicked'");
    target.mTvDeleteMember = Utils.castView(view, R.id.tv_others_delete_member, "field 'mTvDeleteMember'", CommonIconButton.class);
    tvDeleteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    // The toolbar items have no field in the fragment; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    toolbarRightItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the rest of the method can still
    // clear its views.
    OthersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvRemark = null;
    target.mTvIdentify = null;
    target.mIvAvater = null;
    target.mTvNickname = null;
    target.mIvSetRemark = null;
    target.mTvShareDevices = null;
    target.mTvDeviceManager = null;
    target.mRecyclerView = null;
    target.mVAddDevice = null;
    target.mTvDeleteMember = null;
    target.mEmptyView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    ivSetRemarkView.setOnClickListener(null);
    ivSetRemarkView = null;
    tvDeviceManagerView.setOnClickListener(null);
    tvDeviceManagerView = null;
    vAddDeviceView.setOnClickListener(null);
    vAddDeviceView = null;
    tvDeleteMemberView.setOnClickListener(null);
    tvDeleteMemberView = null;
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
    toolbarRightItemView.setOnClickListener(null);
    toolbarRightItemView = null;
  }
}
