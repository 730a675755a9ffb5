/*
 * Binds rvScenePanel on top of the base detail bindings. The superclass binds its own views first.
 * unbind clears this field before delegating and throws if called twice.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AliScenePanelDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private AliScenePanelDetailFragment target;

  public AliScenePanelDetailFragment_ViewBinding(AliScenePanelDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvScenePanel = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel_state, "field 'rvScenePanel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AliScenePanelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScenePanel = null;

    // The superclass unbinds last, after this class has cleared its own field and target.
    super.unbind();
  }
}
