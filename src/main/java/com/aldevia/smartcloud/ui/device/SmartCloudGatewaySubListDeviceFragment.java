/*
 * Second step of adding a gateway sub-device: lists the sub-device types of one category in a
 * vertical list, and a tap starts adding the chosen type. The CidSubDeviceType passed to
 * getInstance arrives through the arguments and is kept in mCidSubDeviceType. That one object
 * supplies the list data in init and the toolbar title in onVisibilityChanged. init must therefore
 * run before the fragment becomes visible.
 */
package com.aldevia.smartcloud.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.CidSubDeviceType;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.ui.adapter.SmartCloudGatewaySubDeviceListAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudGatewaySubBaseFragment;

/**
 * <p>
 * Description: 网关子设备品类列表
 * </p>
 *
 */

public class SmartCloudGatewaySubListDeviceFragment extends SmartCloudGatewaySubBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Creates the fragment with the chosen category as a Parcelable argument, read back in init
     * under the same key.
     */
    public static SmartCloudGatewaySubListDeviceFragment getInstance(CidSubDeviceType cidSubDeviceType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CID_SUB_DEVICE_TYPE, cidSubDeviceType);
        SmartCloudGatewaySubListDeviceFragment fragment = new SmartCloudGatewaySubListDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY_CID_SUB_DEVICE_TYPE = "cidSubDeviceType";


    private SmartCloudGatewaySubDeviceListAdapter mAdapter;
    /**
     * Set in init and read again in onVisibilityChanged to set the title.
     */
    private CidSubDeviceType mCidSubDeviceType;

    @Override
    protected void init() {
        super.init();
        // init reads no other arguments; everything later in this fragment depends on this value.
        mCidSubDeviceType = getArguments().getParcelable(KEY_CID_SUB_DEVICE_TYPE);

        mAdapter = new SmartCloudGatewaySubDeviceListAdapter();
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        // A single-column vertical list, unlike the three-column grid of the category step.
        rvDeviceCategory.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvDeviceCategory.setAdapter(mAdapter);
        // The dp_16 dimension pads only the left and right edges of the list.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        rvDeviceCategory.setPadding(padding, 0, padding, 0);
        // A transparent divider dp_8 high works as plain spacing between cards, with the WITH_TOP
        // type.
        rvDeviceCategory.addItemDecoration(
                new RecycleViewDivider.Builder(getBaseActivity())
                        .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8))
                        .setDividerColor(Color.TRANSPARENT)
                        .setType(Type.WITH_TOP)
                        .build());
        mAdapter.setOnItemClickListener(this);
        // The adapter receives the sub-device types held by the category object as they are.
        mAdapter.setNewData(mCidSubDeviceType.getSubDeviceTypes());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only when the fragment becomes visible is the toolbar title set, to the category name
        // from getcName.
        if (!visible){
            return;
        }
        setToolbarTitle(mCidSubDeviceType.getcName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubDeviceType subDeviceType = (SubDeviceType) mAdapter.getItem(position);
        // A null item at the tapped position is ignored.
        if (subDeviceType == null) {
            return;
        }
        // The chosen type is passed to gotoAddSubDeviceActivity from the base class, which takes
        // over the add flow.
        gotoAddSubDeviceActivity(subDeviceType);
    }
}
