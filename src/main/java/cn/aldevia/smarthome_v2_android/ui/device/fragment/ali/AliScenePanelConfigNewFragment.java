/*
 * Shows the scenes linked to one button property of a device, and lets the user rename that button
 * or start a new scene from it. newInstance packs the device id, product id, property id and
 * default button name into the arguments. initView reads them back, builds the rename helper and
 * the list adapter, fills the list once, then observes a scene cache so that each change reruns
 * filterAssociateScenes. The rename helper reports names through RenamePropertiesListener, which
 * writes the label into etBtnName. In home-mode install the add button is hidden, tapping the name
 * does nothing, and the installer scene cache is watched instead of the normal one.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScenePanelConfigNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.AutoSceneFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AliScenePanelConfigNewFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener{

    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants.
     */
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_PROPERTY_ID = "KEY_PROPERTY_ID";
    private static final String KEY_PROPERTY_NAME = "KEY_PROPERTY_NAME";

    /**
     * Created in initView and covers every property of the product, not only propertyId; it
     * reports back through RenamePropertiesListener.
     */
    private RenamePropertiesHelper renamePropertiesHelper;
    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R2.id.et_scene_panel_btn_name)
    EditText etBtnName;
    @BindView(R2.id.rv_scene_panel_option_scenes)
    RecyclerView rvScenes;
    @BindView(R2.id.btn_scene_panel_add_scene)
    CommonIconButton btnAddScene;
    @BindView(R2.id.layout_empty_view)
    CommonEmptyView emptyView;

    private String deviceId;
    private String productId;
    private String propertyId;

    private ScenePanelConfigNewAdapter adapter;
    private String propertyName;

    /**
     * The only way the arguments get filled, so the fragment must be built here; initView calls
     * getArguments() without a null check.
     */
    public static AliScenePanelConfigNewFragment newInstance(String deviceId, String productId,String propertyId,String propertyName){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DEVICE_ID, deviceId);
        bundle.putString(KEY_PRODUCT_ID, productId);
        bundle.putString(KEY_PROPERTY_ID,propertyId);
        bundle.putString(KEY_PROPERTY_NAME,propertyName);
        AliScenePanelConfigNewFragment fragment = new AliScenePanelConfigNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment works straight against the cache managers and helpers, so it has no
        // presenter.
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        deviceId = getArguments().getString(KEY_DEVICE_ID);
        productId = getArguments().getString(KEY_PRODUCT_ID);
        propertyId = getArguments().getString(KEY_PROPERTY_ID);
        propertyName = getArguments().getString(KEY_PROPERTY_NAME);
        // The helper receives every property id of the product, so the names map it reports can
        // hold other buttons too; onUpdatePropertiesNames picks out propertyId.
        renamePropertiesHelper = new RenamePropertiesHelper(getView(), deviceId, productId, new RenamePropertiesListener()
                , DeviceUtil.getProductAllPropertyIds(productId).toArray(new String[0]));
        adapter = new ScenePanelConfigNewAdapter();
        adapter.setOnItemClickListener(this);
        rvScenes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvScenes.setAdapter(adapter);

        // 家庭模式安装时移除选中某个按键Property添加场景的功能
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            btnAddScene.setVisibility(View.GONE);
        }

        // Runs after the adapter is created, because filterAssociateScenes does nothing while
        // adapter is null.
        renamePropertiesHelper.notifyUpdatePropertiesNames();
        filterAssociateScenes();

        SceneUpdateObserver observer = new SceneUpdateObserver();
        // The cache to observe follows the same install-mode check as the add button above, so the
        // list tracks the same scene source the user can edit.
        if (!SmartHomeCommonUtil.isHomeModeInstall()) {
            SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceMap(this, observer);
        }else {
            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().observeSourceMap(this,observer);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_panel_config_new;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose scene is null or has an empty id are ignored. The scene's type is passed on
        // to AutoSceneFragment unchanged, and a type other than 1 or 2 opens nothing.
        SHScene sheScene = (SHScene) adapter.getItem(position);
        if (sheScene != null && !TextUtils.isEmpty(sheScene.getId())){
            if (sheScene.getType()== 1){
                startActivity(FragmentLauncherActivity.buildIntent(getActivity(),AutoSceneFragment.newInstance(
                        1,sheScene.getId())));
            }else if (sheScene.getType()== 2){
                startActivity(FragmentLauncherActivity.buildIntent(getActivity(),AutoSceneFragment.newInstance(
                        2,sheScene.getId())));
            }
        }
    }

    @OnClick({R2.id.et_scene_panel_btn_name,R2.id.btn_scene_panel_add_scene})
    public void onViewClicked(View view){
        int id = view.getId();
        // Both bound views share this handler and are told apart by id; in home-mode install a tap
        // on the name field is ignored.
        if (id == R.id.et_scene_panel_btn_name) {
            if (!SmartHomeCommonUtil.isHomeModeInstall()) {
                renamePropertiesHelper.showModifyNameDialog(getActivity(), propertyId);
            }
        }else if (id == R.id.btn_scene_panel_add_scene) {
            createNewSceneWithProperty();
        }
    }

    /**
     * Starts a new scene from the device with propertyId set as its only static property. If the
     * device is not in the device cache, nothing opens.
     */
    private void createNewSceneWithProperty(){
        // Only the name of this attribute is set afterwards, and it carries propertyId so the
        // scene editor knows which button triggers it.
        SHDeviceAttribute cacheAttr = new SHDeviceAttribute("", null, true);
        cacheAttr.setName(propertyId);
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneDataByKey(deviceId);
        if (null != device) {
            List<SHDeviceAttribute> attributes = new ArrayList<>();
            attributes.add(cacheAttr);
            device.setStaticProperties(attributes);
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), AutoSceneFragment.newInstance(device)));
        }

    }

    private void filterAssociateScenes() {
        if (null != adapter) {
            // Each scene gets its action description in extra and its invalid flag before the list
            // reaches the adapter, so the adapter only displays them.
            List<SHScene> scenes = SceneHelper.filterScenesAssociateWithDeviceProperty(deviceId, propertyId, 1);
            if (!scenes.isEmpty()) {
                for (SHScene scene : scenes) {
                    // 设置场景执行描述
                     scene.setExtra(SceneHelper.generateSceneActionDescription(scene));
                    // 判断是否是失效场景
                    scene.setInvalidScene(SceneHelper.isInvalidScene(scene));
                }
            }
            // An empty list is still passed in so that rows left from an earlier update are
            // cleared.
            adapter.setNewData(scenes);
            // Exactly one of emptyView and rvScenes is visible: with no linked scenes the empty
            // view replaces the list.
            if (CommonUtil.isCollectionEmpty(scenes)) {
                emptyView.setVisibility(View.VISIBLE);
                rvScenes.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                rvScenes.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores the map it receives and reruns the whole filter, so any change in the observed cache
     * refreshes this button's scene list.
     */
    private class SceneUpdateObserver implements Observer<Map<String, XLiveData<SHScene>>> {

        @Override
        public void onChanged(Map<String, XLiveData<SHScene>> cache) {
            filterAssociateScenes();
        }
    }

    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener{

        @Override
        public void onEditStatusChanged(boolean inEditStatus) {

        }

        @Override
        public void onEditActionEnable(boolean enable) {
            // The name field is made non-clickable whatever enable is; when enable is false the
            // right-hand drawable is also dropped, keeping left, top and bottom.
            etBtnName.setClickable(false);
            if (!enable) {
                Drawable[] drawables = etBtnName.getCompoundDrawables();
                etBtnName.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        }

        @Override
        public void onUpdatePropertiesNames(Map<String, String> propertiesNames) {
            // Falls back to the propertyName argument when the helper has no non-empty name for
            // this property, e.g. an empty map shows propertyName.
            String remarkName = propertiesNames.get(propertyId);
            if (TextUtils.isEmpty(remarkName)){
                remarkName = propertyName;
            }
            etBtnName.setText(remarkName);
        }

        @Override
        public void onShowMsg(String s) {
            // Messages from the helper are shown as tips on this fragment.
            showTipMsg(s);
        }
    }
}
