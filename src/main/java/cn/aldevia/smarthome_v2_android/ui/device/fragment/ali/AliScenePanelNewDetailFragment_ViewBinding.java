/*
 * Binds the panel's RecyclerView onto the fragment after the base binding has bound the shared
 * views, and releases it in unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AliScenePanelNewDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private AliScenePanelNewDetailFragment target;

  public AliScenePanelNewDetailFragment_ViewBinding(AliScenePanelNewDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvScenePanel = Utils.findRequiredViewAsType(source, R.id.rv_scene_panel_state, "field 'rvScenePanel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AliScenePanelNewDetailFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScenePanel = null;

    // The subclass field is cleared first, and then the base class releases its own bindings.
    super.unbind();
  }
}
