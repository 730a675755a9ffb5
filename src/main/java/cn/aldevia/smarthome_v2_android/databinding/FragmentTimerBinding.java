/*
 * Binds the timer screen's layout, a LinearLayout root holding start and end hour and minute
 * wheels, their rows and labels, an all-day switch, a toolbar, a scroll view and a WeekView, to
 * typed fields. Both inflate overloads lead into bind. bind looks up all eighteen child views by
 * ID in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID. The instance holds nothing beyond these final references, so
 * callers read the fields directly once it exists.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.WeekView;

import com.contrarywind.view.WheelView;

public final class FragmentTimerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which keeps its type as LinearLayout, the type bind
   * casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView endHourWheel;

  @NonNull
  public final WheelView endMinWheel;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTimeSetting;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlFullDay;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WheelView startHourWheel;

  @NonNull
  public final WheelView startMinWheel;

  @NonNull
  public final Switch switchAllDay;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WeekView weekView;

  /**
   * Private, so instances come only from bind, which passes views already found under rootView;
   * the constructor assigns them without further checks.
   */
  private FragmentTimerBinding(@NonNull LinearLayout rootView, @NonNull WheelView endHourWheel,
      @NonNull WheelView endMinWheel, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTimeSetting,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlFullDay,
      @NonNull RelativeLayout rlStartTime, @NonNull ScrollView scrollView,
      @NonNull WheelView startHourWheel, @NonNull WheelView startMinWheel,
      @NonNull Switch switchAllDay, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTip,
      @NonNull TextView tvTime, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.endHourWheel = endHourWheel;
    this.endMinWheel = endMinWheel;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTimeSetting = llTimeSetting;
    this.rlEndTime = rlEndTime;
    this.rlFullDay = rlFullDay;
    this.rlStartTime = rlStartTime;
    this.scrollView = scrollView;
    this.startHourWheel = startHourWheel;
    this.startMinWheel = startMinWheel;
    this.switchAllDay = switchAllDay;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTip = tvStartTimeTip;
    this.tvTime = tvTime;
    this.weekView = weekView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as a
   * layout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params. Attaching is done by hand below, so
    // bind always receives the root itself.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the ID that failed. For example, if end_hour_wheel is found but end_min_wheel is
    // not, id is left at R.id.end_min_wheel and the message ends in "id/end_min_wheel".
    int id;
    // The labeled block sends every failed lookup to the single error path after it, and only a
    // run in which all eighteen lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.end_hour_wheel;
      // findViewById searches rootView and its descendants. A view found under this ID with
      // another type makes the cast throw ClassCastException instead of the missing-ID error.
      WheelView endHourWheel = (WheelView) rootView.findViewById(id);
      if (endHourWheel == null) {
        break missingId;
      }

      id = R.id.end_min_wheel;
      WheelView endMinWheel = (WheelView) rootView.findViewById(id);
      if (endMinWheel == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = (LinearLayout) rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = (LinearLayout) rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_time_setting;
      LinearLayout llTimeSetting = (LinearLayout) rootView.findViewById(id);
      if (llTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_full_day;
      RelativeLayout rlFullDay = (RelativeLayout) rootView.findViewById(id);
      if (rlFullDay == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = (RelativeLayout) rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_hour_wheel;
      WheelView startHourWheel = (WheelView) rootView.findViewById(id);
      if (startHourWheel == null) {
        break missingId;
      }

      id = R.id.start_min_wheel;
      WheelView startMinWheel = (WheelView) rootView.findViewById(id);
      if (startMinWheel == null) {
        break missingId;
      }

      id = R.id.switch_all_day;
      Switch switchAllDay = (Switch) rootView.findViewById(id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_tip;
      TextView tvStartTimeTip = (TextView) rootView.findViewById(id);
      if (tvStartTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.week_view;
      WeekView weekView = (WeekView) rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTimerBinding((LinearLayout) rootView, endHourWheel, endMinWheel,
          llEndTime, llStartTime, llTimeSetting, rlEndTime, rlFullDay, rlStartTime, scrollView,
          startHourWheel, startMinWheel, switchAllDay, toolbarSmartHome, tvEndTime, tvStartTime,
          tvStartTimeTip, tvTime, weekView);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
