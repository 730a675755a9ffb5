/*
 * Base device detail screen that builds its body at runtime. A subclass names a main control
 * layout and optionally a bottom one, and initDefaultView inflates them into the two fixed
 * containers before binding annotated fields, so views inside those layouts can be bound too.
 * Popup windows registered through attachPopwindow2ViewVisibility are dismissed when the device
 * reports offline or its power switch turns off. onDestroyView drops the popup list and releases
 * the bindings.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDefaultNativeDetailFragment<T extends NativeDeviceDetailPresenter> extends BaseNativeDetailFragment<T> {

    @BindView(R.id.fl_detail_device_bottom_container)
    FrameLayout flBottomContainer;
    @BindView(R.id.fl_detail_device_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.layout_empty_view)
    View emptyView;

    /**
     * Set only by initDefaultView. It is null before binding has happened and after onDestroyView
     * releases it.
     */
    Unbinder viewUnbinder;

    /**
     * Created on the first registration. Duplicates are kept, and null windows are ignored.
     */
    private List<CustomPopupWindow> attachPopwins;

    public void attachPopwindow2ViewVisibility(CustomPopupWindow popupWindow) {
        if (null != popupWindow) {
            if (null == attachPopwins) {
                attachPopwins = new ArrayList<>();
            }
            attachPopwins.add(popupWindow);
        }
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return toolBar;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    @Deprecated
    protected int getLayoutId() {
        return R.layout.fragment_detail_default_device;
    }

    @Override
    protected boolean requestDelayBindView() {
        return true;
    }

    @Override
    protected void initDefaultView() {
        // The containers are looked up directly because the annotated fields are not bound until
        // the end of this method.
        flMainContainer = getView().findViewById(R.id.fl_detail_device_main_container);
        flBottomContainer = getView().findViewById(R.id.fl_detail_device_bottom_container);

        // Inflated against the container so it gets layout params, but attached separately at full
        // width and content height.
        View mainControlView = LayoutInflater.from(getActivity()).inflate(getMainControlLayoutId(), flMainContainer, false);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flMainContainer.addView(mainControlView, layoutParams);

        // Zero means no bottom panel, and the bottom container's visibility is then left as the
        // layout defines it.
        if (0 != getBottomControlLayoutId()) {
            View bottomControlView = LayoutInflater.from(getActivity()).inflate(getBottomControlLayoutId(), flBottomContainer, false);
            flBottomContainer.addView(bottomControlView);
            flBottomContainer.setVisibility(View.VISIBLE);
        }
        // Binding has to come last: it looks up every required view, including ones a subclass
        // declares inside the inflated control layouts, and a required view that is not yet
        // present makes it throw.
        viewUnbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so they must not be used after this point.
        super.onDestroyView();
        if (null != attachPopwins) {
            attachPopwins.clear();
            attachPopwins = null;
        }
        if (null != viewUnbinder) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
    }

    @Override
    protected void deviceOnlineStateChangedObserver(boolean isOnline, boolean isChangeState) {
        super.deviceOnlineStateChangedObserver(isOnline, isChangeState);
        // Only an offline report dismisses popups; an online report leaves them as they are.
        if (!isOnline) {
            dismissAttachPopwins();
        }
    }

    @Override
    protected void setPowerSwitchButtonState(boolean power) {
        super.setPowerSwitchButtonState(power);
        if (!power) {
            dismissAttachPopwins();
        }
    }

    protected abstract int getMainControlLayoutId();

    /**
     * The default of zero skips the bottom panel; subclasses override this to supply one.
     */
    protected int getBottomControlLayoutId() {
        return 0;
    }

    protected View getMainControlViewContainer() {
        return flMainContainer;
    }

    protected View getBottomControlViewContainer() {
        return flBottomContainer;
    }

    /**
     * Dismisses only windows that are showing. Entries stay in the list, so they are checked again
     * on the next offline or power-off event.
     */
    private void dismissAttachPopwins() {
        if (null != attachPopwins) {
            CustomPopupWindow popupWindow;
            Iterator<CustomPopupWindow> iterable = attachPopwins.iterator();
            while (iterable.hasNext()) {
                popupWindow = iterable.next();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }
}
