/*
 * Lists each button property of a scene panel device with its display name and whether any scene
 * is linked, and opens AliScenePanelConfigNewFragment for a tapped button. init sets up the list,
 * asks DevicePresenter for the device's extended properties and starts observing a scene cache.
 * The presenter callback saves the result into the device cache and rebuilds the list.
 * setDeviceExtendProperties is the one place the list is built; it also reruns on scene-cache
 * changes and whenever the fragment becomes visible again.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScenePanelStateAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliScenePanel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.ScenePanelButtonProperty;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Deprecated
public class AliScenePanelDetailFragment extends BaseDefaultNativeDetailFragment implements
        BaseQuickAdapter.OnItemClickListener {

    private static final int REQUEST_CODE_SCENE_CONFIG = 35;

    /**
     * Wraps getDevice(); supplies the device id and the ordered property ids that become the list
     * rows.
     */
    AliScenePanel scenePanel;
    ScenePanelStateAdapter panelStateAdapter;
    DevicePresenter devicePresenter;

    @BindView(R2.id.rv_scene_panel_state)
    RecyclerView rvScenePanel;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_ali_device_scene_panel;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_ali_device_scene_panel_bottom;
    }

    @Override
    protected void init() {
        // The adapter and RecyclerView are set up before the extended-properties request, whose
        // callback fills the adapter.
        devicePresenter = new DevicePresenter(new DeviceViewImpl());
        scenePanel = new AliScenePanel(getDevice());
        panelStateAdapter = new ScenePanelStateAdapter(getActivity());
        panelStateAdapter.setOnItemClickListener(this);
        rvScenePanel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvScenePanel.setAdapter(panelStateAdapter);
        rvScenePanel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_E9E9E9)
                .build());
        // The result arrives in DeviceViewImpl.getDeviceExternalProperties and is not read here.
        devicePresenter.getDeviceExternalProperties(scenePanel.getSHBaseDevice().getProductId(), scenePanel.getDeviceId());
        initObservable();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScenePanelButtonProperty property = (ScenePanelButtonProperty) adapter.getItem(position);
        // Only an admin, or a home-mode install, can open the config page. The row's property name
        // is passed as the property id and its button name as the default label.
        if ((UserInfoHelper.getInstance().isAdmin() || SmartHomeCommonUtil.isHomeModeInstall())&& property != null && !TextUtils.isEmpty(property.getPropertyName())) {
            getActivityAsFragmentActivity().showHideFragment(AliScenePanelConfigNewFragment
                    .newInstance(scenePanel.getDeviceId(),
                            getDevice().getProductId(),
                            property.getPropertyName(),
                            property.getButtonName()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back from the config page, which was shown over this one, rebuilds the rows so
        // renamed buttons and new scene links appear.
        if (!hidden){
            setDeviceExtendProperties();
        }
    }

    private void initObservable() {
        Observer observer =new Observer<Map<String, XLiveData<SHScene>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHScene>> cache) {
                setDeviceExtendProperties();
            }
        };
        // Uses the same install-mode choice of scene cache as the config page, so link markers
        // match what that page lists.
        if (SmartHomeCommonUtil.isHomeModeInstall()){
            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().observeSourceMap(this,observer);
        }else {
            SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceMap(this,observer);
        }
    }

    private void setDeviceExtendProperties() {
        if (null != panelStateAdapter){
            // 从本地缓存中获取属性标签
            Map<String, Object> extendProperties = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(scenePanel.getDeviceId());
            List<ScenePanelButtonProperty> properties = new ArrayList<>();
            List<String> allPropertyIds = new ArrayList<>();
            allPropertyIds.addAll(Arrays.asList(scenePanel.getAllProperties()));
            // remarkNames is index-aligned with allPropertyIds; the loop reads remarkNames[i] for
            // property i.
            String remarkNames[] = DeviceUtil.getDeviceRemarkNames(extendProperties, allPropertyIds.toArray(new String[0]));

            // 设置界面和关联的场景
            for (int i = 0; i < allPropertyIds.size(); i++) {
                final String pro = allPropertyIds.get(i);
                ScenePanelButtonProperty panelProperty = new ScenePanelButtonProperty();
                panelProperty.setPropertyName(pro);
                // A null array or an empty entry gives the fixed default label, e.g. ids [a, b]
                // with names ["Door", ""] give b the default.
                panelProperty.setButtonName(remarkNames == null ? null : remarkNames[i]);
                if (TextUtils.isEmpty(panelProperty.getButtonName()))
                    panelProperty.setButtonName("触发按键");
                List<SHScene> scenes = SceneHelper.filterScenesAssociateWithDeviceProperty(getDeviceId(), pro, 1);
                // True when at least one scene is linked to this property.
                panelProperty.setHasAssociateScene(!CommonUtil.isCollectionEmpty(scenes));
                properties.add(panelProperty);
            }
            panelStateAdapter.setNewData(properties);
        }
    }

    @Override
    protected boolean isIgnoreOfflineState() {
        // Returning true keeps the panel list usable while the device is offline.
        return true;
    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {

    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        // Both online and offline image ids are 0, so no state image is named for this device.
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return  0;
    }

    /**
     * Presenter callbacks land here, bound to this fragment through the super constructor.
     */
    private class DeviceViewImpl extends DeviceContract.ViewImpl {
        public DeviceViewImpl() {
            super(AliScenePanelDetailFragment.this);
        }

        @Override
        public void getDeviceExternalProperties(Result<Map<String, Object>> result) {
            // Saving must come before the rebuild, because setDeviceExtendProperties reads the
            // names back from this cache.
            DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(scenePanel.getDeviceId(), result.result);
            // 初始化面板属性
            setDeviceExtendProperties();
        }
    }
}
