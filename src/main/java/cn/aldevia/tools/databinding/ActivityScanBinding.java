/*
 * Binds the activity_scan layout: a RelativeLayout root holding nine required children, among them
 * a SurfaceView preview, a scan-line image, an album button and three text views. inflate builds
 * the view tree and delegates to bind, which resolves every child by id in declaration order and
 * returns a binding only if none is missing; the first absent id is reported in a
 * NullPointerException. The constructor is private and all references are final, so callers get
 * instances solely from these static factories.
 */
package cn.aldevia.tools.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.tools.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenAlbum;

  /**
   * The field name mirrors the layout id capture_containter exactly as it is spelled there.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvScanTips;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenAlbum,
      @NonNull RelativeLayout captureContainter, @NonNull RelativeLayout captureCropLayout,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvAlbum, @NonNull TextView tvLight,
      @NonNull TextView tvScanTips) {
    this.rootView = rootView;
    this.btnOpenAlbum = btnOpenAlbum;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.topToolbar = topToolbar;
    this.tvAlbum = tvAlbum;
    this.tvLight = tvLight;
    this.tvScanTips = tvScanTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null; because id was assigned just before
    // the failing lookup, it names exactly that view, e.g. if tv_album is absent, tv_light and
    // tv_scan_tips are never searched.
    missingId: {
      id = R.id.btn_open_album;
      Button btnOpenAlbum = rootView.findViewById(id);
      if (btnOpenAlbum == null) {
        break missingId;
      }

      id = R.id.capture_containter;
      RelativeLayout captureContainter = rootView.findViewById(id);
      if (captureContainter == null) {
        break missingId;
      }

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      TextView tvScanTips = rootView.findViewById(id);
      if (tvScanTips == null) {
        break missingId;
      }

      // Requires the passed root itself to be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityScanBinding((RelativeLayout) rootView, btnOpenAlbum, captureContainter,
          captureCropLayout, capturePreview, captureScanLine, topToolbar, tvAlbum, tvLight,
          tvScanTips);
    }
    // Reached only through a break; the numeric id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
