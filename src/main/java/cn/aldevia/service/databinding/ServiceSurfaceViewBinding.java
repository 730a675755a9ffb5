/*
 * Places a SurfaceView from R.layout.service_surface_view directly into a caller's container and
 * exposes it. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns the container, not a new item view. bind throws if no view with ID surface_view is under
 * the given root.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

public final class ServiceSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private ServiceSurfaceViewBinding(@NonNull View rootView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, since the inflated views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, which is why bind is called on parent
    // rather than on the returned view.
    inflater.inflate(R.layout.service_surface_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ServiceSurfaceViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a missing surface_view is the sole failure case and id always names it.
    missingId: {
      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ServiceSurfaceViewBinding(rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
