/*
 * Binds the fragment_smart_cloud_message_center layout to final fields under a ConstraintLayout
 * root: three SmartCloudMessageCenterItemLayout entries for the device, scene and system ids, and
 * two Space views. Both inflate overloads pass the unattached root to bind. bind finds the five
 * ids in order and throws a NullPointerException naming the first one missing, and only a complete
 * set reaches the private constructor.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.SmartCloudMessageCenterItemLayout;

public final class FragmentSmartCloudMessageCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The three item fields share one view class, so they differ only by the id each was found
   * under. Swapping the ids in the layout would swap which field each entry lands in, with no
   * error raised.
   */
  @NonNull
  public final SmartCloudMessageCenterItemLayout itemDeviceMessage;

  @NonNull
  public final SmartCloudMessageCenterItemLayout itemSceneMessage;

  @NonNull
  public final SmartCloudMessageCenterItemLayout itemSystemMessage;

  /**
   * spaceDevice and spaceScene are bound like any other child and are just as strictly required:
   * removing either id from the layout makes bind fail.
   */
  @NonNull
  public final Space spaceDevice;

  @NonNull
  public final Space spaceScene;

  private FragmentSmartCloudMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartCloudMessageCenterItemLayout itemDeviceMessage,
      @NonNull SmartCloudMessageCenterItemLayout itemSceneMessage,
      @NonNull SmartCloudMessageCenterItemLayout itemSystemMessage, @NonNull Space spaceDevice,
      @NonNull Space spaceScene) {
    this.rootView = rootView;
    this.itemDeviceMessage = itemDeviceMessage;
    this.itemSceneMessage = itemSceneMessage;
    this.itemSystemMessage = itemSystemMessage;
    this.spaceDevice = spaceDevice;
    this.spaceScene = spaceScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_cloud_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run device, scene, system, then the two spaces; with item_system_message and
    // space_scene both missing, the error names item_system_message.
    missingId: {
      id = R.id.item_device_message;
      SmartCloudMessageCenterItemLayout itemDeviceMessage = rootView.findViewById(id);
      if (itemDeviceMessage == null) {
        break missingId;
      }

      id = R.id.item_scene_message;
      SmartCloudMessageCenterItemLayout itemSceneMessage = rootView.findViewById(id);
      if (itemSceneMessage == null) {
        break missingId;
      }

      id = R.id.item_system_message;
      SmartCloudMessageCenterItemLayout itemSystemMessage = rootView.findViewById(id);
      if (itemSystemMessage == null) {
        break missingId;
      }

      id = R.id.space_device;
      Space spaceDevice = rootView.findViewById(id);
      if (spaceDevice == null) {
        break missingId;
      }

      id = R.id.space_scene;
      Space spaceScene = rootView.findViewById(id);
      if (spaceScene == null) {
        break missingId;
      }

      return new FragmentSmartCloudMessageCenterBinding((ConstraintLayout) rootView, itemDeviceMessage,
          itemSceneMessage, itemSystemMessage, spaceDevice, spaceScene);
    }
    // getResourceName turns the failing id into a name, for example one ending in id/space_scene,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
