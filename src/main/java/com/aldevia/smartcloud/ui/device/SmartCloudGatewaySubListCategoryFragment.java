/*
 * Shows the gateway sub-device categories as a three-column grid and opens the device list for the
 * category the user taps. getInstance stores the category list in the fragment arguments. init
 * reads the list back, sets up the inherited rvDeviceCategory and fills the adapter. A tap looks
 * up the tapped category and pushes a SmartCloudGatewaySubListDeviceFragment for it through the
 * host activity's navigateTo.
 */
package com.aldevia.smartcloud.ui.device;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.CidSubDeviceType;
import com.aldevia.smartcloud.ui.adapter.SmartCloudGatewaySubCategoryListAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudGatewaySubBaseFragment;

import java.util.ArrayList;

/**
 * <p>
 * Description: 网关子设备种类列表
 * </p>
 *
 */

public class SmartCloudGatewaySubListCategoryFragment extends SmartCloudGatewaySubBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Creates the fragment with the list in its arguments, so the list is restored when Android
     * re-creates the fragment. A null list is stored as null and is replaced with an empty list in
     * init.
     */
    public static SmartCloudGatewaySubListCategoryFragment getInstance(ArrayList<CidSubDeviceType> subDeviceTypes) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_SUB_DEVICE_TYPE_LIST, subDeviceTypes);
        SmartCloudGatewaySubListCategoryFragment fragment = new SmartCloudGatewaySubListCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Key under which the category list is written to and read from the arguments.
     */
    private static final String KEY_SUB_DEVICE_TYPE_LIST = "subDeviceTypeList";

    private SmartCloudGatewaySubCategoryListAdapter mAdapter;


    @Override
    protected void init() {
        super.init();

        // The list is read back under the same key that getInstance used to store it.
        ArrayList<CidSubDeviceType> subDeviceTypes = getArguments().getParcelableArrayList(KEY_SUB_DEVICE_TYPE_LIST);
        // When XObjectUtils.isEmpty reports the list as empty, a new empty ArrayList is used
        // instead, so setNewData below never receives the stored value.
        if (XObjectUtils.isEmpty(subDeviceTypes)) {
            subDeviceTypes = new ArrayList<>();
        }
        mAdapter = new SmartCloudGatewaySubCategoryListAdapter();
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        // The dp_8 dimension pads only the left and right edges of the grid; the top and bottom
        // padding stay 0.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_8);
        rvDeviceCategory.setPadding(padding, 0, padding, 0);
        // Lays out three categories per row, using the application context instead of the
        // activity.
        rvDeviceCategory.setLayoutManager(new GridLayoutManager(getBaseActivity().getApplicationContext(), 3));
        rvDeviceCategory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewData(subDeviceTypes);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The title is set only when the fragment becomes visible. Returning from the device list,
        // which sets its own title, therefore restores this one.
        if (!visible){
            return;
        }
        setToolbarTitle(R.string.smart_cloud_gateway_child_device_list_title);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CidSubDeviceType cidSubDeviceType = (CidSubDeviceType) mAdapter.getItem(position);
        // A null item at the tapped position is ignored and nothing is opened.
        if (cidSubDeviceType == null) {
            return;
        }
        getBaseActivity().navigateTo(SmartCloudGatewaySubListDeviceFragment.getInstance(cidSubDeviceType));
    }

}
