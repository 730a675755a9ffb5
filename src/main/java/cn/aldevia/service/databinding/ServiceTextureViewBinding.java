/*
 * Places a TextureView from R.layout.service_texture_view straight into a caller's container and
 * exposes it. inflate attaches the layout's views to parent and binds parent itself, so getRoot
 * returns the container. bind throws if no view with ID texture_view is found under the given
 * root.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

public final class ServiceTextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private ServiceTextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because inflation attaches into parent and has no
    // other target.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent, so the container, not the returned view, is passed
    // to bind.
    inflater.inflate(R.layout.service_texture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ServiceTextureViewBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only; when it fails, id holds R.id.texture_view and the message names that view.
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      return new ServiceTextureViewBinding(rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
