/*
 * Shows one row per curtain track property and lets the user rename each row through one reused
 * dialog. The rows come from SmartCurtain's property-to-default-name map, and any remark stored in
 * the device cache replaces the default name. Tapping a row opens the dialog for that property.
 * Confirming sends the new remark through the presenter and keeps the request map in
 * mCacheProperties. On success the view implementation writes that map into the device cache and
 * rebuilds the list, so the list always shows what the cache holds, not what was typed.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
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
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SingleImageTextAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SingleImageTextItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartCurtain;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditWayNameFragment extends BaseFragment<DevicePresenter> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument key for the device id: newInstance writes it and initView reads it back.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    @BindView(R.id.rv_way_name)
    RecyclerView mRvWayName;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbarSmartHome;
    private String mDeviceId;
    private SHBaseDevice mDevice;
    /**
     * Created only in initView, and only after the device is found in the cache.
     */
    private SingleImageTextAdapter mAdapter;
    /**
     * Built on the first row tap and reused for every later tap.
     */
    private AlertDialog mSetRemarkDialog;
    private EditText etRename;
    private EditWayNameFragment.EditWayNameListener editWayNameListener;
    /**
     * The last remark map sent, kept so the success callback saves exactly that map into the
     * cache.
     */
    private Map<String, Object> mCacheProperties;

    /**
     * The id goes through the arguments Bundle, so it is still there when the fragment is
     * re-created.
     */
    public static EditWayNameFragment newInstance(String deviceId) {
        EditWayNameFragment fragment = new EditWayNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID, deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // With no arguments, or no cached device, the method returns before the adapter exists, so
        // the list gets no data and its rows cannot be clicked.
        if (getArguments() == null) {
            return;
        }
        mDeviceId = getArguments().getString(DEVICE_ID);
        mDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(mDeviceId);
        if (mDevice == null) {
            return;
        }
        mToolbarSmartHome.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        // The adapter has to be set up before initData, because initData ends with
        // mAdapter.setNewData.
        mAdapter = new SingleImageTextAdapter();
        mAdapter.setOnItemClickListener(this);
        mRvWayName.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvWayName.addItemDecoration(new SpaceItemDecoration((int) CommonUtil.getDimenAsDp(R.dimen.dp_16), 0));
        mRvWayName.setAdapter(mAdapter);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data; the guard skips that case.
        SingleImageTextItem item = mAdapter.getItem(position);
        if (item != null) {
            showModifyNameDialog(item.getPropertyName());
        }
    }

    /**
     * Rebuilds every row from the cache, so it is called both on first load and after a successful
     * rename.
     */
    private void initData() {
        Map<String, Object> propertyRemarks = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mDeviceId);

        // The map is split into two parallel arrays in its iteration order, so index i in
        // propertyNames, propertyValues and the built rows all refer to the same track.
        Map<String, String> properties = SmartCurtain.getCurtainTrackPropertiesWithNames();
        String[] propertyNames = new String[properties.size()];
        String[] propertyValues = new String[properties.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            propertyNames[index] = entry.getKey();
            propertyValues[index] = entry.getValue();
            index++;
        }
        String[] wayNames = DeviceUtil.getDeviceRemarkNames(propertyRemarks, propertyNames);
        // Null means there is no remark data at all, and every row shows its default name.
        if (wayNames == null) {
            wayNames = propertyValues;
        }
        List<SingleImageTextItem> dataList = new ArrayList<>();
        // The loop bound comes from wayNames, but it also reads propertyNames[i] and
        // propertyValues[i], so the remark array must line up with propertyNames position by
        // position.
        for (int i = 0; i < wayNames.length; i++) {
            String way = wayNames[i];
            // A null or empty remark falls back only for that one track; for example, remarks
            // ["Left", ""] with defaults [A, B] give the rows "Left" and "B".
            if (TextUtils.isEmpty(way)) {
                way = propertyValues[i];
            }
            // Each row keeps its property key, which onItemClick hands to the dialog.
            dataList.add(new SingleImageTextItem(R.drawable.icon_write_n, propertyNames[i], way));
        }
        mAdapter.setNewData(dataList);
    }

    private void showModifyNameDialog(String propertyNames) {
        if (mSetRemarkDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            etRename = view.findViewById(R.id.et_name);
            etRename.setHint(R.string.input_switch_name);
            editWayNameListener = new EditWayNameFragment.EditWayNameListener(etRename);
            // Cancel has no listener and only closes the dialog; Confirm goes through the one
            // shared EditWayNameListener.
            mSetRemarkDialog = new AlertDialog.Builder(getActivity(), R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.add_name)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, editWayNameListener)
                    .create();
        }
        // The cache is read again on each tap, so the field is prefilled with the most recently
        // saved remark.
        Map<String, Object> deviceExtendProperties = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mDeviceId);
        String[] remarkNames = DeviceUtil.getDeviceRemarkNames(deviceExtendProperties, propertyNames);

        // Index 0 is the remark for the single property asked for; when there is no remark data
        // the field is cleared, so text from the row edited before does not carry over.
        etRename.setText(remarkNames != null ? remarkNames[0] : null);
        // This must be set before show, so that Confirm writes to the row that was tapped and not
        // to the one edited before.
        editWayNameListener.setEditProperty(propertyNames);
        mSetRemarkDialog.show();
    }

    /**
     * One instance serves every row; editProperty says which property the next Confirm renames.
     */
    private class EditWayNameListener implements DialogInterface.OnClickListener {

        EditText editText;
        String editProperty;

        public EditWayNameListener(EditText editText) {
            this.editText = editText;
        }

        public void setEditProperty(String editProperty) {
            this.editProperty = editProperty;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The text is sent as typed, including an empty string.
            Map<String, Object> property = DeviceUtil.generateUpdateDevicePropertyRemarkProperties(mDeviceId,
                    editProperty, editText.getText().toString());
            // The map is stored before the request goes out, because the success callback saves
            // whatever this field holds.
            mCacheProperties = property;
            getPresenter().setDeviceExternalProperties(mDevice.getProductId(),
                    mDeviceId, ApiUtil.toJsonRequest(property));
        }
    }

    /**
     * Receives the presenter results for the rename request.
     */
    private class EditWayNameViewImpl extends DeviceContract.ViewImpl {

        public EditWayNameViewImpl() {
            super(EditWayNameFragment.this);
        }

        @Override
        public void setDeviceExternalPropertiesResult() {
            showTipMsg("设置名称成功");
            // The map is saved first and the list rebuilt second, because initData reads the
            // remarks back from the cache.
            DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(mDeviceId, mCacheProperties);
            initData();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // On failure only the message is shown; the cache and the list keep the old name.
            showTipMsg(msg);
        }
    }
}
