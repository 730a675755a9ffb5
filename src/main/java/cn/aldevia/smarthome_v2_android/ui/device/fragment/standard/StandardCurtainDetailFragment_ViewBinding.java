/*
 * Binds a curtain detail fragment's views to its fields and click handlers, on top of what the
 * base binding sets up. The constructor looks up each required view in the source layout, casts it
 * where a typed field needs it, and stores it in the fragment. Three views send taps through a
 * debouncing listener to the fragment's single onViewClick. Those three views are also kept here
 * so that unbind can detach their listeners, clear everything and then hand off to the base
 * unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class StandardCurtainDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private StandardCurtainDetailFragment target;

  private View tvFirstWayView;

  private View tvSecondWayView;

  private View tvEditWayNameView;

  public StandardCurtainDetailFragment_ViewBinding(StandardCurtainDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvCurtainLeft = Utils.findRequiredViewAsType(source, R.id.iv_curtain_left, "field 'mIvCurtainLeft'", ImageView.class);
    target.mIvCurtainRight = Utils.findRequiredViewAsType(source, R.id.iv_curtain_right, "field 'mIvCurtainRight'", ImageView.class);
    target.mTvCurtainState = Utils.findRequiredViewAsType(source, R.id.tv_curtain_state, "field 'mTvCurtainState'", TextView.class);
    target.mGroupMultiTracks = Utils.findRequiredView(source, R.id.group_curtain_multi_tracks, "field 'mGroupMultiTracks'");
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_first_way, "field 'mTvFirstWay' and method 'onViewClick'");
    target.mTvFirstWay = Utils.castView(view, R.id.tv_first_way, "field 'mTvFirstWay'", TextView.class);
    tvFirstWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_way, "field 'mTvSecondWay' and method 'onViewClick'");
    target.mTvSecondWay = Utils.castView(view, R.id.tv_second_way, "field 'mTvSecondWay'", TextView.class);
    tvSecondWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRvSingleTrack = Utils.findRequiredViewAsType(source, R.id.rv_curtain_single_track, "field 'mRvSingleTrack'", RecyclerView.class);
    // This view has no matching field in the fragment, so it only gets a listener and is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit_way_name, "method 'onViewClick'");
    tvEditWayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StandardCurtainDetailFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCurtainLeft = null;
    target.mIvCurtainRight = null;
    target.mTvCurtainState = null;
    target.mGroupMultiTracks = null;
    target.mTvFirstWay = null;
    target.mTvSecondWay = null;
    target.mRvSingleTrack = null;

    // Listeners are removed so that a late tap cannot reach a fragment whose view fields are now
    // null.
    tvFirstWayView.setOnClickListener(null);
    tvFirstWayView = null;
    tvSecondWayView.setOnClickListener(null);
    tvSecondWayView = null;
    tvEditWayNameView.setOnClickListener(null);
    tvEditWayNameView = null;

    // The base bindings are cleared last, after this subclass's own bindings.
    super.unbind();
  }
}
