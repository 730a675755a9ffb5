/*
 * Shows a scene panel device as a list with one row per panel property plus a header row, and
 * opens a per-button scene setup screen when an admin or installer-mode user taps a button row.
 * init builds the AliScenePanel model from the device, wires the RecyclerView and adapter, creates
 * a RenamePropertiesHelper over the panel's properties, and then subscribes to the scene cache.
 * When the scene cache changes or the fragment is shown again, the helper is told to notify names,
 * and the inner listener's onUpdatePropertiesNames rebuilds the adapter's whole list. The device
 * status and widget callbacks are empty, so the rows show names and scene links, not live state.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScenePanelStateAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliScenePanel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.ScenePanelButtonProperty;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 阿里的场景面板详情
 */
public class AliScenePanelNewDetailFragment extends BaseDefaultNativeDetailFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.rv_scene_panel_state)
    RecyclerView rvScenePanel;

    /**
     * Created in init and null-checked in the rename callback, so a callback that arrives while it
     * is unset does nothing.
     */
    ScenePanelStateAdapter panelStateAdapter;
    /**
     * Created in init, so onHiddenChanged checks it for null; the scene observer does not, because
     * it is registered only after the helper exists.
     */
    RenamePropertiesHelper renamePropertiesHelper;

    /**
     * Panel model built from getDevice() in init; it supplies the property list, product id and
     * device id.
     */
    AliScenePanel scenePanel;

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {

    }

    @Override
    protected void widgetChangeObserver() {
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
    protected boolean isIgnoreOfflineState() {
        return true;
    }

    @Override
    protected void init() {
        // The model must exist before the helper below, which reads its product id and property
        // list.
        scenePanel = new AliScenePanel(getDevice());

        panelStateAdapter = new ScenePanelStateAdapter(getActivity());
        panelStateAdapter.setOnItemClickListener(this);
        rvScenePanel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvScenePanel.setAdapter(panelStateAdapter);
        rvScenePanel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_E9E9E9).build());

        // The helper gets the root view, device id, product id and all panel properties, and
        // reports through the inner RenamePropertiesListener, which fills the adapter.
        renamePropertiesHelper = new RenamePropertiesHelper(getView(), getDeviceId(),
                scenePanel.getSHBaseDevice().getProductId(),
                new RenamePropertiesListener(),
                scenePanel.getAllProperties());

        // Subscribed last, because the observer dereferences renamePropertiesHelper without a null
        // check.
        initObservable();
    }

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_ali_device_scene_panel;
    }

    /**
     * Only the name update callback does any work; the edit state and message callbacks are
     * ignored.
     */
    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener {

        @Override
        public void onEditActionEnable(boolean enable) {

        }

        @Override
        public void onEditStatusChanged(boolean isEdit) {

        }

        @Override
        public void onShowMsg(String msg) {

        }

        /**
         * Rebuilds the full row list on every call and replaces the adapter's data; for properties
         * [A, B] the adapter gets three rows: header, A, B.
         */
        @Override
        public void onUpdatePropertiesNames(Map<String, String> map) {
            if (panelStateAdapter != null) {
                String productId = getDevice().getProductId();
                List<ScenePanelButtonProperty> propertyList = new ArrayList<>();
                List<String> properties = new ArrayList<>();
                // Rows follow the order of scenePanel.getAllProperties().
                properties.addAll(Arrays.asList(scenePanel.getAllProperties()));
                for (int i = 0; i < properties.size(); i++) {
                    String property = properties.get(i);
                    ScenePanelButtonProperty panelButtonProperty = new ScenePanelButtonProperty();
                    panelButtonProperty.setPropertyName(property);
                    // A property missing from the map, or mapped to an empty name, falls through
                    // to the thing-model lookup below.
                    panelButtonProperty.setButtonName(map.get(property));
                    if (TextUtils.isEmpty(panelButtonProperty.getButtonName())) {
                        // The fallback name is the Chinese field name of the matching attribute in
                        // the cached thing model for this product; a null model, attribute or
                        // field name leaves nameCn null.
                        SHThingModel model = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
                        String nameCn = null;
                        if (model != null) {
                            SHThingModelAttribute attribute = model.getAttributeByAttributeField(property);
                            if (attribute != null && attribute.getFieldName() != null) {
                                nameCn = attribute.getFieldName().getCn();
                            }
                        }
                        // Fixed label, used when neither the rename map nor the thing model gives
                        // a non-empty name.
                        if (TextUtils.isEmpty(nameCn)) {
                            nameCn = "触发按键";
                        }
                        panelButtonProperty.setButtonName(nameCn);
                    }
                    // Scenes tied to this device and property, with the argument 1 passed as is; a
                    // non-empty result marks the row as having an associated scene.
                    List<SHScene> sceneList = SceneHelper.filterScenesAssociateWithDeviceProperty(getDeviceId(), property, 1);
                    panelButtonProperty.setHasAssociateScene(!CommonUtil.isCollectionEmpty(sceneList));
                    propertyList.add(panelButtonProperty);
                }
                // Header row with a fixed label and no property name, inserted at index 0 above
                // all button rows; onItemClick ignores it because its property name is empty.
                ScenePanelButtonProperty panelButtonProperty = new ScenePanelButtonProperty();
                panelButtonProperty.setButtonName("场景开关");
                propertyList.add(0, panelButtonProperty);
                panelStateAdapter.setNewData(propertyList);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap opens the setup screen only for an admin or in installer home mode, and only for
        // rows with a property name, so the header row at position 0 never opens anything.
        ScenePanelButtonProperty buttonProperty = (ScenePanelButtonProperty) adapter.getItem(position);
        if ((UserInfoHelper.getInstance().isAdmin() || SmartHomeCommonUtil.isHomeModeInstall()) && buttonProperty != null && !TextUtils.isEmpty(buttonProperty.getPropertyName())) {
            // Passes the device id, product id, property and its shown name to the setup fragment,
            // displayed through the activity's showHideFragment.
            getActivityAsFragmentActivity().showHideFragment(AliScenePanelConfigNewFragment.newInstance(
                    scenePanel.getDeviceId(),
                    getDevice().getProductId(),
                    buttonProperty.getPropertyName(),
                    buttonProperty.getButtonName()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible again, names and scene links are reloaded, since they may have
        // changed while the fragment was hidden.
        if (!hidden) {
            if (renamePropertiesHelper != null) {
                renamePropertiesHelper.notifyUpdatePropertiesNames();
            }
        }
    }


    private void initObservable() {
        // Any change to the scene map triggers the same refresh; the map's contents are not read.
        Observer<Map<String, XLiveData<SHScene>>> mapObserver = new Observer<Map<String, XLiveData<SHScene>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHScene>> stringXLiveDataMap) {
                renamePropertiesHelper.notifyUpdatePropertiesNames();
            }
        };
        // Installer home mode watches the installer scene cache, otherwise the user's scene cache;
        // either way the observer is tied to this fragment's lifecycle.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().observeSourceMap(this, mapObserver);
        } else {
            SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceMap(this, mapObserver);
        }
    }
}
