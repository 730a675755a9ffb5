/*
 * Controls a curtain through three buttons that send an operation value, 1 for open, 0 for close
 * and 2 for suspend, to the presenter. Device reports are stored in the Curtain model, and
 * widgetChangeObserver turns the model's operation into an open or closed state through
 * setPowerSwitchButtonState. That method also caches status and swaps the curtain image.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.Curtain;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.List;

public class AliCurtainDetailFragment extends BaseNativeDetailFragment {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;
    @BindView(R.id.iv_curtain_image)
    ImageView mIvImage;
    private Curtain mCurtain;
    /**
     * Holds only 1 or 0, set in setPowerSwitchButtonState; it is the default operation when
     * onViewClick gets an unknown id.
     */
    private int status;

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolbar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        mCurtain = new Curtain(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        mCurtain.initPropertyState(mCurtain.getSHBaseDevice().getProductId(),shDeviceAttribute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ali_detail_curtain;
    }

    @Override
    protected void setPowerSwitchButtonState(boolean status) {
        super.setPowerSwitchButtonState(status);
        // Collapses any operation to 1 or 0, so a suspended curtain, operation 2, is stored as 0.
        this.status = status ? 1 : 0;
        // The image shows only open or closed; there is no picture for the suspended state.
        mIvImage.setImageResource(status ? R.drawable.img_curtains_open : R.drawable.img_curtains_close);
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        // Supplies no view id to the base class for the online and offline image swap.
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected void widgetChangeObserver() {
        // This assignment is overwritten at once; for example, operation 2 gives status == 1 as
        // false, status becomes 0 and the closed image is shown.
        status = mCurtain.getOperation();
        setPowerSwitchButtonState(status == 1);
    }

    @OnClick({R.id.iv_curtain_control_open,
            R.id.iv_curtain_control_close,
            R.id.iv_curtain_control_suspend})
    public void onViewClick(View view) {
        // Each of the three bound ids overwrites this default.
        int operation = this.status;
        switch (view.getId()) {
            case R.id.iv_curtain_control_open:
                operation = 1;
                break;
            case R.id.iv_curtain_control_close:
                operation = 0;
                break;
            case R.id.iv_curtain_control_suspend:
                operation = 2;
                break;
        }

        mCurtain.beginTransaction();
        mCurtain.setOperation(operation);
        // Collected between beginTransaction and endTransaction so that the pending operation
        // change is included.
        List<SHDeviceAttribute> shDeviceAttributeList = mCurtain.getUpdateDeviceProperties();
        mCurtain.endTransaction();
        getPresenter().controlDevice(mCurtain.getDeviceId(), shDeviceAttributeList);
    }
}
