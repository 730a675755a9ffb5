/*
 * Binds the voice layout, a ConstraintLayout root holding a RecyclerView and a toolbar, to two
 * typed fields. bind looks up both IDs and returns the binding when both exist; otherwise it
 * throws NullPointerException with the first missing ID's name.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceContent;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVoiceContent, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.rvVoiceContent = rvVoiceContent;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, the type bind casts the passed root to.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: if both views are absent, the break happens with id still
    // at R.id.rv_voice_content, so only that name is reported.
    missingId: {
      id = R.id.rv_voice_content;
      RecyclerView rvVoiceContent = (RecyclerView) rootView.findViewById(id);
      if (rvVoiceContent == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = (CustomerToolBar) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new FragmentVoiceBinding((ConstraintLayout) rootView, rvVoiceContent, topToolbar);
    }
    // The ID's resource name stands in for the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
