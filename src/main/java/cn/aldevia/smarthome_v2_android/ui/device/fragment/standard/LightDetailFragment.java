/*
 * Shows and controls a smart light on a device detail screen. init() wraps the device in a
 * SmartLight, builds a bottom row of buttons for power and whichever of color, color temperature
 * and brightness the light supports, and starts a 300 ms timer. Each property button opens or
 * closes a popup panel. The panel's seek bar or color picker writes into the SmartLight, redraws
 * the lamp view and leaves the changed properties in lastControlProperties, which the timer sends
 * through the presenter and then clears. Reported status goes into the SmartLight, and
 * widgetChangeObserver refreshes the buttons and views from it, while the power button sends its
 * change at once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.ColorPickerRectView;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartLight;
import cn.aldevia.smarthome_v2_android.utils.LinearGradientUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.SmartLightView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mSmartLight and mBottomControlAdapter are created in init(), and the methods that use them
 * without null checks need init() to have run first.
 */
public class LightDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R.id.view_smart_light)
    SmartLightView mViewSmartLight;
    @BindView(R.id.tv_property_desc)
    TextView mTvPropertyDesc;
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;

    /**
     * True while the user drags a seek bar or the color picker; updateLightDisplay returns early
     * then, so status arriving mid-drag does not move the control under the finger.
     */
    private boolean isControlling = false;
    private ControlItemNewAdapter mBottomControlAdapter;

    private CustomPopupWindow mBrightnessControlPanel;
    private CustomPopupWindow mColorTempControlPanel;
    private CustomPopupWindow mColorControlPanel;
    private ColorPickerRectView mColorPicker;
    private SeekBar mBrightnessSeekBar;
    private SeekBar mColorTempSeekBar;
    /**
     * Always item 0 of the adapter; setPowerSwitchButtonState treats index 0 as power and every
     * later index as a property button.
     */
    private ControlItem mPowerControlItem;

    private SmartLight mSmartLight;
    private LinearGradientUtil mColorTempGradientUtil;
    /**
     * Pending changes from the latest drag. Each control callback overwrites it, so only the
     * newest value survives until the timer sends it and sets it back to null.
     */
    private List<SHDeviceAttribute> lastControlProperties;

    /**
     * Handle to the 300 ms send timer, disposed in onDestroy so the interval stops with the
     * fragment.
     */
    private Disposable mSendControlDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSendControlDisposable != null && !mSendControlDisposable.isDisposed()) {
            mSendControlDisposable.dispose();
        }
    }

    /**
     * Labels for the bottom buttons. The click handler switches on getEnumDesc() against these
     * same constants, so it depends on each item reporting the label it was built with.
     */
    private static final String BOTTOM_CONTROL_SWITCH = "开关";
    private static final String BOTTOM_CONTROL_BRIGHTNESS = "亮度";
    private static final String BOTTOM_CONTROL_COLOR_TEMP = "冷暖";
    private static final String BOTTOM_CONTROL_COLOR = "色彩";

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_light_detail;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_control_bottom;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected void init() {
        // Capability checks on mSmartLight decide which buttons, panels and description parts
        // exist for this device.
        mSmartLight = new SmartLight(getDevice());
        // The gradient helper exists only for lights with color temperature, and each use of
        // mColorTempGradientUtil is reached through that capability: the color temperature panel,
        // whose button needs it, or the hasColorTemp branch of updateLightDisplay.
        if (mSmartLight.hasColorTemp()) {
            int temperatureStartColor = CommonUtil.getColor(R.color.color_temperature_start);
            int temperatureEndColor = CommonUtil.getColor(R.color.color_temperature_end);
            mColorTempGradientUtil = new LinearGradientUtil(temperatureStartColor, temperatureEndColor);
        }

        //init bottom bar
        initBottomControl();

        // every 300ms send the latest pending control properties, if any
        Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so onDestroy can stop the timer.
                        mSendControlDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks arrive on the main thread, the same thread the panel callbacks use
                        // to set lastControlProperties, so reading and clearing it here needs no
                        // locking. A drag that fires many progress events within one 300 ms tick
                        // goes out as one request carrying the last value.
                        if (lastControlProperties != null) {
                            getPresenter().controlDevice(mSmartLight.getDeviceId(), lastControlProperties);
                            lastControlProperties = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        // Only the model is updated here; the views are refreshed from it in widgetChangeObserver.
        mSmartLight.initPropertyState(mSmartLight.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected void widgetChangeObserver() {
        // Rebuilds all of the screen's state from the model, since setPowerSwitchButtonState also
        // redraws the lamp and description.
        setPowerSwitchButtonState(mSmartLight.isOn());
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);

        // The power item holds 1 for on and 0 for off; the click handler reads this value to pick
        // the next state.
        if (mPowerControlItem != null) {
            mPowerControlItem.setEnumValue(isOn ? 1 : 0);
            mPowerControlItem.setSelected(isOn);
        }

        // Property buttons are enabled only while the light is on. With only the power button the
        // loop does not run.
        if (mBottomControlAdapter.getItemCount() > 1) {
            for (int i = 1; i < mBottomControlAdapter.getItemCount(); i++) {
                ControlItem itemData = mBottomControlAdapter.getItem(i);
                itemData.setEnabled(isOn);
            }
        }
        // One full refresh covers both the power item and the enabled flags changed above.
        mBottomControlAdapter.notifyDataSetChanged();

        updateLightDisplay();

        // Turning off closes any open property panel, because its button has just been disabled.
        if (!isOn) {
            if (mBrightnessControlPanel != null && mBrightnessControlPanel.isShowing()) {
                mBrightnessControlPanel.dismiss();
            }

            if (mColorControlPanel != null && mColorControlPanel.isShowing()) {
                mColorControlPanel.dismiss();
            }

            if (mColorTempControlPanel != null && mColorTempControlPanel.isShowing()) {
                mColorTempControlPanel.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the panels null, each show method inflates a fresh panel, seek bar or picker for
        // the new view, because its first check is whether the panel is null.
        mBrightnessControlPanel = null;
        mColorControlPanel = null;
        mColorTempControlPanel = null;
    }

    /**
     * Builds the buttons in fixed order: power, then color, color temperature and brightness as
     * the light supports them. A light with all three gets four buttons, and power stays at index
     * 0.
     */
    private void initBottomControl() {
        List<ControlItem> controlItemList = new ArrayList<>();

        //power control button
        mPowerControlItem = new ControlItem(R.drawable.ic_power, BOTTOM_CONTROL_SWITCH);
        // Marks the power item differently from the property buttons; the adapter interprets this
        // flag.
        mPowerControlItem.setSingle(true);
        controlItemList.add(mPowerControlItem);

        //control properties button
        if (mSmartLight.hasColor()) {
            ControlItem colorControlItem = new ControlItem(R.drawable.icon_colour_n, BOTTOM_CONTROL_COLOR);
            controlItemList.add(colorControlItem);
        }
        if (mSmartLight.hasColorTemp()) {
            ControlItem colorControlItem = new ControlItem(R.drawable.icon_colour_n, BOTTOM_CONTROL_COLOR_TEMP);
            controlItemList.add(colorControlItem);
        }
        if (mSmartLight.hasBrightness()) {
            ControlItem colorControlItem = new ControlItem(R.drawable.icon_luminance_n, BOTTOM_CONTROL_BRIGHTNESS);
            controlItemList.add(colorControlItem);
        }

        // The span count equals the number of buttons, so they all sit in one row; the power item
        // guarantees at least one span.
        mRvBottomController.setLayoutManager(new GridLayoutManager(getActivity(), controlItemList.size()));
        mBottomControlAdapter = new ControlItemNewAdapter();
        mBottomControlAdapter.setNewData(controlItemList);
        mBottomControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped button first; mCancelBottomSelectRunnable clears the
                // highlight after its panel closes.
                mBottomControlAdapter.setSelectedModeIndex(position);

                ControlItem controlItem = mBottomControlAdapter.getItem(position);
                if (controlItem == null) {
                    return;
                }
                switch (controlItem.getEnumDesc()) {
                    case BOTTOM_CONTROL_SWITCH:
                        // getEnumValue() is 0 while off, so a tap then requests on; a value of 1
                        // gives changePowerState(false).
                        changePowerState(controlItem.getEnumValue() == 0);
                        break;
                    case BOTTOM_CONTROL_BRIGHTNESS:
                        showBrightnessControlPanel();
                        break;
                    case BOTTOM_CONTROL_COLOR_TEMP:
                        showColorTempControlPanel();
                        break;
                    case BOTTOM_CONTROL_COLOR:
                        showColorControlPanel();
                        break;
                }
            }
        });
        mRvBottomController.setAdapter(mBottomControlAdapter);
    }

    /**
     * Main-thread handler used to delay clearing the button highlight after a panel closes.
     */
    private Handler mHandler = new Handler();

    /**
     * Builds the brightness panel once per view, syncs its seek bar to the model, then opens the
     * panel, or closes it when this same button opened it.
     */
    private void showBrightnessControlPanel() {
        if (mBrightnessControlPanel == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_seekbar_control_panel, null);
            mBrightnessSeekBar = (SeekBar) contentView.findViewById(R.id.seek_bar);
            // A max of 99 plus an offset of one keeps brightness in 1..100 and never 0. Progress
            // 49 gives brightness 50 and a lamp fill of 0.5.
            mBrightnessSeekBar.setMax(99);
            mBrightnessSeekBar.setProgressDrawable(CommonUtil.getDrawable(R.drawable.shape_brightness_seek_bar_progress));
            mBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        int brightness = progress + 1;
                        mSmartLight.setBrightness(brightness);
                        mViewSmartLight.setProgress(brightness / 100f);
                        updateDescDisplay();
                        // Recomputed on every move, but the timer sends only the latest list.
                        lastControlProperties = getControlProperties("Brightness");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isControlling = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isControlling = false;
                }
            });

            // Not focusable, so touches outside the panel can still reach the bottom buttons and
            // the lamp view.
            mBrightnessControlPanel = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.PopupAnimation_Alpha)
                    .setFocusable(false)
                    .setView(contentView)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Waits 500 ms before clearing the highlight. If another panel is open
                            // by then, the runnable leaves the highlight alone.
                            mHandler.postDelayed(mCancelBottomSelectRunnable, 500);
                        }
                    })
                    .create();

            attachPopwindow2ViewVisibility(mBrightnessControlPanel);
        }
        // seek bar progress 0..99 maps to brightness 1..100
        mBrightnessSeekBar.setProgress(mSmartLight.getBrightness() - 1);
        // Places the panel above the bottom bar, adding the navigation bar height when one is
        // present, so it sits just over the buttons.
        int bottomControlContainerHeight = getBottomControlViewContainer().getHeight();
        if (DisplayUtils.hasNavigationBar(getActivity())) {
            bottomControlContainerHeight += DisplayUtils.getNavigationBarHeight(getActivity());
        }
        if (mBrightnessControlPanel != null) {
            View contentView = mBrightnessControlPanel.getPopupWindow().getContentView();
            String tag = "Brightness";
            // The tag records that this button opened the panel. If it did and CustomPopupWindow
            // reports a recent dismiss, returning keeps the panel from reopening at once. If it is
            // still showing, this tap closes it and clears the tag.
            if (TextUtils.equals(tag, String.valueOf(contentView.getTag()))) {
                if (mBrightnessControlPanel.isRecentlyDismiss() && !mBrightnessControlPanel.isShowing()) {
                    return;
                } else if (mBrightnessControlPanel.isShowing()) {
                    contentView.setTag(null);
                    mBrightnessControlPanel.dismiss();
                    return;
                }
            }
            // In every other case, such as the first open or a cleared tag, the panel is marked
            // and shown.
            contentView.setTag(tag);
            mBrightnessControlPanel.showAtLocation(getMainControlViewContainer(), Gravity.BOTTOM, 0, bottomControlContainerHeight);
        }

    }

    /**
     * Same lazy build and open/close toggle as the brightness panel, keyed by the tag "ColorRGB".
     */
    private void showColorControlPanel() {
        if (mColorControlPanel == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_color_picker_panel, null);
            mColorPicker = (ColorPickerRectView) contentView.findViewById(R.id.color_picker);
            mColorPicker.setOnColorPickerListener(new ColorPickerRectView.OnColorPickerListener() {
                @Override
                public void onPicker(int color, boolean isFromUser) {
                    if (isFromUser) {
                        // Stores only the RGB bits, so 0xFF3366CC is kept as 0x3366CC.
                        // updateLightDisplay ORs full alpha back in when drawing.
                        mSmartLight.setColor(color & 0x00ffffff);
                        mViewSmartLight.setLampColor(color);
                        lastControlProperties = getControlProperties("ColorRGB");
                    }
                }

                @Override
                public void onStartPicker() {
                    isControlling = true;
                    // The selection ring appears once picking starts and is hidden again each time
                    // the panel is opened.
                    mColorPicker.setRingShow(true);
                }

                @Override
                public void onStopPicker() {
                    isControlling = false;
                }
            });

            mColorControlPanel = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.PopupAnimation_Alpha)
                    .setFocusable(false)
                    .setView(contentView)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mHandler.postDelayed(mCancelBottomSelectRunnable, 500);
                        }
                    })
                    .create();

            attachPopwindow2ViewVisibility(mColorControlPanel);
        }
        mColorPicker.setRingShow(false);
        int bottomControlContainerHeight = getBottomControlViewContainer().getHeight();
        if (DisplayUtils.hasNavigationBar(getActivity())) {
            bottomControlContainerHeight += DisplayUtils.getNavigationBarHeight(getActivity());
        }
        if (mColorControlPanel != null) {
            CustomPopupWindow popupWindow = mColorControlPanel;
            View contentView = popupWindow.getPopupWindow().getContentView();
            String tag = "ColorRGB";
            if (TextUtils.equals(tag, String.valueOf(contentView.getTag()))) {
                if (popupWindow.isRecentlyDismiss() && !popupWindow.isShowing()) {
                    return;
                } else if (popupWindow.isShowing()) {
                    contentView.setTag(null);
                    popupWindow.dismiss();
                    return;
                }
            }
            contentView.setTag(tag);
            mColorControlPanel.showAtLocation(getMainControlViewContainer(), Gravity.BOTTOM, 0, bottomControlContainerHeight);
        }
    }

    /**
     * Same build, sync and toggle pattern as the brightness panel, keyed by "ColorTemperature".
     */
    private void showColorTempControlPanel() {
        if (mColorTempControlPanel == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_seekbar_control_panel, null);
            mColorTempSeekBar = (SeekBar) contentView.findViewById(R.id.seek_bar);
            // Unlike brightness, the max is 100, so both ends of the 5000..3000 range can be
            // reached.
            mColorTempSeekBar.setMax(100);
            mColorTempSeekBar.setProgressDrawable(CommonUtil.getDrawable(R.drawable.shape_color_temperature_seek_bar_progress));
            mColorTempSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Linear map with integer math: progress 0 gives 5000, 50 gives 4000 and
                        // 100 gives 3000. The same progress / 100 picks the lamp color along the
                        // temperature gradient.
                        int colorTemp = 5000 + (progress * -2000 / 100);
                        mSmartLight.setColorTemp(colorTemp);
                        mViewSmartLight.setLampColor(mColorTempGradientUtil.getColor(progress / 100f));
                        updateDescDisplay();
                        lastControlProperties = getControlProperties("ColorTemperature");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isControlling = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isControlling = false;
                }
            });

            mColorTempControlPanel = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.PopupAnimation_Alpha)
                    .setFocusable(false)
                    .setView(contentView)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mHandler.postDelayed(mCancelBottomSelectRunnable, 500);
                        }
                    })
                    .create();
            attachPopwindow2ViewVisibility(mColorTempControlPanel);
        }

        // Inverse of the mapping above: 4000 gives (4000 - 5000) / -2000 = 0.5, so progress 50.
        // Values outside 3000..5000 fall outside 0..100, and the seek bar clamps them.
        float progress = (mSmartLight.getColorTemp() - 5000) / -2000f;
        mColorTempSeekBar.setProgress((int) (progress * 100));

        int bottomControlContainerHeight = getBottomControlViewContainer().getHeight();
        if (DisplayUtils.hasNavigationBar(getActivity())) {
            bottomControlContainerHeight += DisplayUtils.getNavigationBarHeight(getActivity());
        }
        if (mColorTempControlPanel != null) {
            CustomPopupWindow popupWindow = mColorTempControlPanel;
            View contentView = popupWindow.getPopupWindow().getContentView();
            String tag = "ColorTemperature";
            if (TextUtils.equals(tag, String.valueOf(contentView.getTag()))) {
                if (popupWindow.isRecentlyDismiss() && !popupWindow.isShowing()) {
                    return;
                } else if (popupWindow.isShowing()) {
                    contentView.setTag(null);
                    popupWindow.dismiss();
                    return;
                }
            }
            contentView.setTag(tag);
            mColorTempControlPanel.showAtLocation(getMainControlViewContainer(), Gravity.BOTTOM, 0, bottomControlContainerHeight);
        }
    }

    /**
     * Clears the button highlight only when no panel is showing, so moving from one panel to
     * another keeps the new button selected.
     */
    private Runnable mCancelBottomSelectRunnable = new Runnable() {
        @Override
        public void run() {
            if ((mBrightnessControlPanel != null && mBrightnessControlPanel.isShowing())
                    || (mColorTempControlPanel != null && mColorTempControlPanel.isShowing())
                    || (mColorControlPanel != null && mColorControlPanel.isShowing())) {
                //do nothing
                ;
            } else {
                mBottomControlAdapter.setSelectedModeIndex(-1);
            }
        }
    };

    /**
     * Unlike the panel controls, a power change bypasses lastControlProperties and the timer and
     * is sent right away.
     */
    private void changePowerState(boolean isOnState) {
        mSmartLight.beginTransaction();
        mSmartLight.setOn(isOnState);
        // The state change and the collected property list are both made between beginTransaction
        // and endTransaction.
        List<SHDeviceAttribute> properties = mSmartLight.getUpdateDeviceProperties("PowerSwitch");
        mSmartLight.endTransaction();
        getPresenter().controlDevice(mSmartLight.getDeviceId(), properties);
    }

    /**
     * Pushes the model into the lamp view, into whichever seek bars exist, and into the
     * description. It does nothing during a drag, so the user's touch is not overridden.
     */
    private void updateLightDisplay() {
        if (isControlling) {
            return;
        }
        // Brightness 1..100 becomes a lamp fill of 0.01..1.
        float brightness = mSmartLight.getBrightness() / 100f;
        int lightColor = CommonUtil.getColor(R.color.colorWhite);
        // Lamp color priority: RGB color if supported, forced opaque; otherwise a point on the
        // color temperature gradient; otherwise white.
        if (mSmartLight.hasColor()) {
            lightColor = mSmartLight.getColor() | 0xFF000000;
        } else if (mSmartLight.hasColorTemp()) {
            float progress = (mSmartLight.getColorTemp() - 5000) / -2000f;
            lightColor = mColorTempGradientUtil.getColor(progress);
        }
        // The seek bars are null until their panel is first built, so they are synced here only
        // after that.
        if (mBrightnessSeekBar != null) {
            mBrightnessSeekBar.setProgress(mSmartLight.getBrightness() - 1);
        }

        if (mColorTempSeekBar != null) {
            float progress = (mSmartLight.getColorTemp() - 5000) / -2000f;
            mColorTempSeekBar.setProgress((int) (progress * 100));
        }

        // When on, the lamp fills to the brightness fraction. When off, it is drawn full and in
        // the R.color.color_F2F2F7 shade set below.
        if (mSmartLight.isOn()) {
            mViewSmartLight.setProgress(brightness, true);
        } else {
            mViewSmartLight.setProgress(1f);
        }
        mViewSmartLight.setLampColor(!mSmartLight.isOn() ? CommonUtil.getColor(R.color.color_F2F2F7) : lightColor);
        updateDescDisplay();
    }

    /**
     * Joins color temperature and brightness text with two spaces when both exist, so a color-only
     * light gets an empty string.
     */
    private void updateDescDisplay() {
        String desc = "";
        if (mSmartLight.hasColorTemp() && mSmartLight.hasBrightness()) {
            desc = mSmartLight.getColorTempStr() + "  " + mSmartLight.getBrightnessStr();
        } else if (mSmartLight.hasColorTemp()) {
            desc = mSmartLight.getColorTempStr();
        } else if (mSmartLight.hasBrightness()) {
            desc = mSmartLight.getBrightnessStr();
        }
        mTvPropertyDesc.setText(desc);
        // The description is hidden while the light is off.
        mTvPropertyDesc.setVisibility(mSmartLight.isOn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects the properties for one control type between beginTransaction and endTransaction.
     * The result is only stored for the timer, not sent from here.
     */
    private List<SHDeviceAttribute> getControlProperties(String controlType) {
        mSmartLight.beginTransaction();
        List<SHDeviceAttribute> properties = mSmartLight.getUpdateDeviceProperties(controlType);
        mSmartLight.endTransaction();
        return properties;
    }

}
