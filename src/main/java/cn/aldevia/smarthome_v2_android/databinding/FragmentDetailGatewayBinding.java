/*
 * Binds five views of the R.layout.fragment_detail_gateway layout to typed fields: an image view,
 * the empty view, the toolbar and two text views. Either inflate overload produces the tree and
 * hands its root to bind. bind finds each view by id and returns a binding only if all five exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailGatewayBinding implements ViewBinding {
  /**
   * Holds the same object that was handed to bind; getRoot returns it typed as ConstraintLayout,
   * because the cast is done once, when bind constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGatewayImg;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvGatewayReloadSubDevice;

  @NonNull
  public final TextView tvGatewayState;

  /**
   * Reached only from bind after all five lookups succeed, which is what keeps the non-null
   * annotations true.
   */
  private FragmentDetailGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGatewayImg, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvGatewayReloadSubDevice,
      @NonNull TextView tvGatewayState) {
    this.rootView = rootView;
    this.ivGatewayImg = ivGatewayImg;
    this.layoutEmptyView = layoutEmptyView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvGatewayReloadSubDevice = tvGatewayReloadSubDevice;
    this.tvGatewayState = tvGatewayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached; the caller must place getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the layout's own root, which bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailGatewayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // Ids are tried in alphabetical order. If only tv_gateway_state is absent, four lookups
    // succeed and the fifth breaks out with id equal to R.id.tv_gateway_state, so the message ends
    // in "id/tv_gateway_state".
    missingId: {
      id = R.id.iv_gateway_img;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // before the null check.
      ImageView ivGatewayImg = (ImageView) rootView.findViewById(id);
      if (ivGatewayImg == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_gateway_reload_sub_device;
      TextView tvGatewayReloadSubDevice = (TextView) rootView.findViewById(id);
      if (tvGatewayReloadSubDevice == null) {
        break missingId;
      }

      id = R.id.tv_gateway_state;
      TextView tvGatewayState = (TextView) rootView.findViewById(id);
      if (tvGatewayState == null) {
        break missingId;
      }

      return new FragmentDetailGatewayBinding((ConstraintLayout) rootView, ivGatewayImg,
          layoutEmptyView, toolbarSmartHome, tvGatewayReloadSubDevice, tvGatewayState);
    }
    // id still holds the failed lookup's id, because each step assigns it just before its lookup
    // and the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
