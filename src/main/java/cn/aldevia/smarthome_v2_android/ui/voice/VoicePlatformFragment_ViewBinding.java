/*
 * Connects the fragment's toolBar and rvVoiceContent fields to views found by ID in the given
 * root, and unbind clears them again. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.voice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class VoicePlatformFragment_ViewBinding implements Unbinder {
    private VoicePlatformFragment target;

    public VoicePlatformFragment_ViewBinding(VoicePlatformFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is missing or of
        // another type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
        target.rvVoiceContent = Utils.findRequiredViewAsType(source, R.id.rv_voice_content, "field 'rvVoiceContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VoicePlatformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvVoiceContent = null;
    }
}
