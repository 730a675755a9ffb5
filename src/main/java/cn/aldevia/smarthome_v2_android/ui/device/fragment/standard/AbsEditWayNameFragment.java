/*
 * Lets the user rename each listed property of one device and saves the names as device extended
 * properties. onCreate must run first: it reads the device id from the arguments and loads the
 * device from the cache, and initView, initData and the save handler all use both. initData builds
 * one row per property from the subclass's PropertyInfo, the cached remark names and the device's
 * thing model. Each edit re-checks the rows, so the save button is enabled only while every name
 * is non-empty. Saving sends the ids and names through the presenter and keeps the same map;
 * EditWayNameViewImpl writes it into the cache only after the server accepts it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ButtonRenameAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.ButtonRename;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AbsEditWayNameFragment extends BaseFragment<DevicePresenter> implements ButtonRenameAdapter.OnTextChangeListener {
    /**
     * Argument key under which the caller passes the device id read in onCreate.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    @BindView(R.id.rv_way_name)
    RecyclerView mRvWayName;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbarSmartHome;

    private ButtonRenameAdapter mAdapter;
    private String mDeviceId;
    protected SHBaseDevice mDevice;
    /**
     * Null until the save button is tapped; the success callback saves it as the device's new
     * extended properties.
     */
    private Map<String, Object> extendPropertiesStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mDeviceId and mDevice keep their null defaults.
        if (getArguments() == null) {
            return;
        }
        mDeviceId = getArguments().getString(DEVICE_ID);
        mDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(mDeviceId);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolbarSmartHome.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        mToolbarSmartHome.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrays are sized by the adapter count; a null row leaves null at its index,
                // so ids and names stay paired by position.
                String[] pids = new String[mAdapter.getItemCount()];
                String[] pnames = new String[mAdapter.getItemCount()];
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    ButtonRename buttonRename = mAdapter.getItem(i);
                    if (buttonRename != null) {
                        pids[i] = buttonRename.getPropertyId();
                        pnames[i] = buttonRename.getButtonName();
                    }
                }
                Map<String, Object> params = DeviceUtil.generateUpdateDevicePropertyRemarkProperties(mDeviceId, pids, pnames);
                // kept so the cache can be updated once the server accepts the change
                extendPropertiesStore = params;
                // The result arrives in EditWayNameViewImpl: on success the cache is updated and
                // the fragment closes, on failure only a message is shown.
                getPresenter().setDeviceExternalProperties(mDevice.getProductId(), mDeviceId, ApiUtil.toJsonRequest(params));
            }
        });

        mAdapter = new ButtonRenameAdapter();
        mRvWayName.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvWayName.addItemDecoration(new SpaceItemDecoration((int) CommonUtil.getDimenAsDp(R.dimen.dp_16), 0));
        mAdapter.setOnTextChangeListener(this);
        mRvWayName.setAdapter(mAdapter);
        // Runs last because it fills mAdapter and sets the toolbar button, both prepared above.
        initData();
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new EditWayNameViewImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_way_name;
    }

    /**
     * The adapter calls this after each edit, so the save button tracks whether any name is still
     * empty.
     */
    @Override
    public void onTextChanged() {
        mToolbarSmartHome.setRightItemEnable(!hasEditTextEmpty());
    }

    /**
     * Row titles default to the property ids unless the subclass supplies them; for example ids
     * {"a","b"}, where the model only has a Chinese field name for "a", give titles {that name,
     * "b"}. Default names come from the subclass, else from cached remarks, else empty strings.
     */
    private void initData() {
        Map<String, Object> store = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mDeviceId);
        final PropertyInfo propertyInfo = getPropertyInfo();
        String[] pids = propertyInfo.propertyIds;
        String[] ptitles = propertyInfo.propertyTitles;
        String[] defaultPNames = propertyInfo.propertyDefaultNames;
        if (ptitles == null) {
            // fall back to the property ids, replaced by the thing model's field names when available
            ptitles = new String[pids.length];
            System.arraycopy(pids, 0, ptitles, 0, pids.length);
            SHThingModel thingModel = DeviceUtil.getDeviceModel(mDevice);
            if (thingModel != null) {
                for (int i = 0; i < pids.length; i++) {
                    SHThingModelAttribute attribute = thingModel.getAttributeByAttributeField(pids[i]);
                    if (attribute != null && !TextUtils.isEmpty(attribute.getFieldName().cn)) {
                        ptitles[i] = attribute.getFieldName().cn;
                    }
                }
            }
        }

        if (defaultPNames == null) {
            // Reads the remark names saved by an earlier successful rename; when this is null,
            // every row starts empty and the save button stays disabled until all are filled.
            defaultPNames = DeviceUtil.getDeviceRemarkNames(store, pids);
            if (defaultPNames == null) {
                defaultPNames = new String[pids.length];
                Arrays.fill(defaultPNames, "");
            }
        }
        List<ButtonRename> buttonRenames = new ArrayList<>();
        // Loops over defaultPNames, so pids and ptitles must be at least as long or the indexing
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < defaultPNames.length; i++) {
            ButtonRename buttonRename = new ButtonRename(pids[i], ptitles[i], defaultPNames[i]);
            buttonRenames.add(buttonRename);
        }
        mAdapter.setNewData(buttonRenames);
        // Sets the initial button state; rows pre-filled from the cache can enable it at once.
        mToolbarSmartHome.setRightItemEnable(!hasEditTextEmpty());
    }

    /**
     * Stops at the first empty name; an empty adapter gives false, which enables saving.
     */
    private boolean hasEditTextEmpty() {
        boolean isEmpty = false;
        for (ButtonRename buttonRename : mAdapter.getData()) {
            if (TextUtils.isEmpty(buttonRename.getButtonName())) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Subclasses supply the property ids; a null title or default-name array triggers the
     * fallbacks in initData.
     */
    protected abstract PropertyInfo getPropertyInfo();

    protected abstract String getTitle();

    /**
     * The constructor sets only the ids; the title and default-name arrays stay null unless the
     * subclass assigns them.
     */
    public static class PropertyInfo {
        public String[] propertyIds;
        public String[] propertyTitles;
        public String[] propertyDefaultNames;

        public PropertyInfo(String[] pids) {
            this.propertyIds = pids;
        }
    }

    /**
     * Receives the presenter's callbacks for the save request made in the right toolbar click
     * handler.
     */
    private class EditWayNameViewImpl extends DeviceContract.ViewImpl {
        public EditWayNameViewImpl() {
            super(AbsEditWayNameFragment.this);
        }

        @Override
        public void setDeviceExternalPropertiesResult() {
            showTipMsg("设置名称成功");
            // The cache is written only after success, so the next initData shows the new names; a
            // failed request leaves the old ones.
            DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(mDeviceId, extendPropertiesStore);
            finishFragment();
        }

        @Override
        public void onFailed(int requestCode, String errorMsg) {
            // The fragment stays open, so the user can edit and retry.
            showTipMsg(errorMsg);
        }
    }
}
