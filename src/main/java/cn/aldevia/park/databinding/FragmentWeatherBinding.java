/*
 * Holds typed references to the views of the fragment_weather layout, whose root is a CardView.
 * inflate builds the tree and passes its root to bind, or bind is called directly on an existing
 * root. bind checks each of the eighteen ids in a fixed order, stops at the first missing one, and
 * otherwise calls the private constructor. A returned binding therefore has every field non-null
 * and tied to that one tree.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

/**
 * Instances exist only through bind, so each public field is guaranteed non-null after
 * construction.
 */
public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIndoor;

  @NonNull
  public final ImageView ivOutdoor;

  @NonNull
  public final ImageView ivOutdoorWeather;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndoorHumidity;

  @NonNull
  public final TextView tvIndoorHumidityTitle;

  @NonNull
  public final TextView tvIndoorPm25;

  @NonNull
  public final TextView tvIndoorPm25Title;

  @NonNull
  public final TextView tvIndoorTemp;

  @NonNull
  public final TextView tvIndoorTempTitle;

  @NonNull
  public final TextView tvOutdoorHumidity;

  @NonNull
  public final TextView tvOutdoorPm25;

  @NonNull
  public final TextView tvOutdoorTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * The binding holds only the flipper itself; which child is shown is controlled through the
   * ViewFlipper API, not by this class.
   */
  @NonNull
  public final ViewFlipper vfHumidity;

  @NonNull
  public final ViewFlipper vfInOutDoor;

  @NonNull
  public final ViewFlipper vfPm25;

  @NonNull
  public final ViewFlipper vfTemp;

  /**
   * Private, so only bind can call it, after every argument has been null-checked; parameter order
   * must match the call in bind.
   */
  private FragmentWeatherBinding(@NonNull CardView rootView, @NonNull ImageView ivIndoor,
      @NonNull ImageView ivOutdoor, @NonNull ImageView ivOutdoorWeather,
      @NonNull TextView tvDate, @NonNull TextView tvIndoorHumidity,
      @NonNull TextView tvIndoorHumidityTitle, @NonNull TextView tvIndoorPm25,
      @NonNull TextView tvIndoorPm25Title, @NonNull TextView tvIndoorTemp,
      @NonNull TextView tvIndoorTempTitle, @NonNull TextView tvOutdoorHumidity,
      @NonNull TextView tvOutdoorPm25, @NonNull TextView tvOutdoorTemp,
      @NonNull TextView tvTempUnit, @NonNull ViewFlipper vfHumidity,
      @NonNull ViewFlipper vfInOutDoor, @NonNull ViewFlipper vfPm25,
      @NonNull ViewFlipper vfTemp) {
    this.rootView = rootView;
    this.ivIndoor = ivIndoor;
    this.ivOutdoor = ivOutdoor;
    this.ivOutdoorWeather = ivOutdoorWeather;
    this.tvDate = tvDate;
    this.tvIndoorHumidity = tvIndoorHumidity;
    this.tvIndoorHumidityTitle = tvIndoorHumidityTitle;
    this.tvIndoorPm25 = tvIndoorPm25;
    this.tvIndoorPm25Title = tvIndoorPm25Title;
    this.tvIndoorTemp = tvIndoorTemp;
    this.tvIndoorTempTitle = tvIndoorTempTitle;
    this.tvOutdoorHumidity = tvOutdoorHumidity;
    this.tvOutdoorPm25 = tvOutdoorPm25;
    this.tvOutdoorTemp = tvOutdoorTemp;
    this.tvTempUnit = tvTempUnit;
    this.vfHumidity = vfHumidity;
    this.vfInOutDoor = vfInOutDoor;
    this.vfPm25 = vfPm25;
    this.vfTemp = vfTemp;
  }

  /**
   * Returns the CardView that bind received, ready to be used as the fragment's content view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes stay unresolved until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the CardView root, not the parent; the parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is reported. For example, if tv_date and vf_temp are both absent,
   * the message names tv_date.
   */
  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_indoor;
      // findViewById searches the whole subtree under rootView, so the view may be nested at any
      // depth.
      ImageView ivIndoor = rootView.findViewById(id);
      if (ivIndoor == null) {
        break missingId;
      }

      id = R.id.iv_outdoor;
      ImageView ivOutdoor = rootView.findViewById(id);
      if (ivOutdoor == null) {
        break missingId;
      }

      id = R.id.iv_outdoor_weather;
      ImageView ivOutdoorWeather = rootView.findViewById(id);
      if (ivOutdoorWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_indoor_humidity;
      TextView tvIndoorHumidity = rootView.findViewById(id);
      if (tvIndoorHumidity == null) {
        break missingId;
      }

      id = R.id.tv_indoor_humidity_title;
      TextView tvIndoorHumidityTitle = rootView.findViewById(id);
      if (tvIndoorHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_indoor_pm25;
      TextView tvIndoorPm25 = rootView.findViewById(id);
      if (tvIndoorPm25 == null) {
        break missingId;
      }

      id = R.id.tv_indoor_pm25_title;
      TextView tvIndoorPm25Title = rootView.findViewById(id);
      if (tvIndoorPm25Title == null) {
        break missingId;
      }

      id = R.id.tv_indoor_temp;
      TextView tvIndoorTemp = rootView.findViewById(id);
      if (tvIndoorTemp == null) {
        break missingId;
      }

      id = R.id.tv_indoor_temp_title;
      TextView tvIndoorTempTitle = rootView.findViewById(id);
      if (tvIndoorTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_humidity;
      TextView tvOutdoorHumidity = rootView.findViewById(id);
      if (tvOutdoorHumidity == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_pm25;
      TextView tvOutdoorPm25 = rootView.findViewById(id);
      if (tvOutdoorPm25 == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_temp;
      TextView tvOutdoorTemp = rootView.findViewById(id);
      if (tvOutdoorTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = rootView.findViewById(id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.vf_humidity;
      ViewFlipper vfHumidity = rootView.findViewById(id);
      if (vfHumidity == null) {
        break missingId;
      }

      id = R.id.vf_in_out_door;
      ViewFlipper vfInOutDoor = rootView.findViewById(id);
      if (vfInOutDoor == null) {
        break missingId;
      }

      id = R.id.vf_pm25;
      ViewFlipper vfPm25 = rootView.findViewById(id);
      if (vfPm25 == null) {
        break missingId;
      }

      id = R.id.vf_temp;
      ViewFlipper vfTemp = rootView.findViewById(id);
      if (vfTemp == null) {
        break missingId;
      }

      // Fourteen consecutive arguments share TextView or ImageView types and four share
      // ViewFlipper, so a reordering would compile yet bind fields to the wrong views.
      return new FragmentWeatherBinding((CardView) rootView, ivIndoor, ivOutdoor, ivOutdoorWeather,
          tvDate, tvIndoorHumidity, tvIndoorHumidityTitle, tvIndoorPm25, tvIndoorPm25Title,
          tvIndoorTemp, tvIndoorTempTitle, tvOutdoorHumidity, tvOutdoorPm25, tvOutdoorTemp,
          tvTempUnit, vfHumidity, vfInOutDoor, vfPm25, vfTemp);
    }
    // Converts the numeric id into its resource name, for example cn.aldevia.park:id/tv_date, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no partially bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
