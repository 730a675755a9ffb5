/*
 * Binds ScanDeviceFragment's views and click handlers. The constructor looks up each required view
 * by id and stores it in the matching fragment field. It routes clicks on the add button, the SN
 * entry and the toolbar back item to onViewClicked through debouncing listeners. unbind reverses
 * this, clearing the fields and listeners, and it throws if called a second time.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public class ScanDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ScanDeviceFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View btnAddDeviceView;

  private View tvInputSnView;

  private View toolbarLeftItemView;

  public ScanDeviceFragment_ViewBinding(final ScanDeviceFragment target, View source) {
    this.target = target;

    target.mIvScanning = Utils.findRequiredViewAsType(source, R.id.iv_scanning, "field 'mIvScanning'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, and the cast checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'mBtnAddDevice' and method 'onViewClicked'");
    target.mBtnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'mBtnAddDevice'", CommonIconButton.class);
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_device_input_sn, "field 'mTvInputSn' and method 'onViewClicked'");
    target.mTvInputSn = Utils.castView(view, R.id.tv_add_device_input_sn, "field 'mTvInputSn'", TextView.class);
    tvInputSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    // The toolbar item is bound only to the click method and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceFragment target = this.target;
    // Everything below runs once. A later call fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScanning = null;
    target.mRecyclerView = null;
    target.mBtnAddDevice = null;
    target.mTvInputSn = null;
    target.mEmptyView = null;

    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
    tvInputSnView.setOnClickListener(null);
    tvInputSnView = null;
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
  }
}
