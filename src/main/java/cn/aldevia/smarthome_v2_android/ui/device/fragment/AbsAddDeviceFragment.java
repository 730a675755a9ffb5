/*
 * Base fragment for the add-device screens. It builds the product categories a user may pick from,
 * then sends a chosen product on to the matching pairing page. onViewCreated runs the steps in a
 * fixed order: it reads the target products, decides whether a gateway exists, and fills
 * categoryProductsMap and mCategories through filterEnableCategoryWithProductConfig. It then
 * groups the categories into mCategoryMap and derives mDeviceSortList from that map. Subclasses
 * supply the tips label, the toolbar and the target product ids, and call handleSelectedProduct,
 * voicePanelProcess or requestCameraPermission. Results of the camera scan and of the Bluetooth
 * enable request come back through onActivityResult.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.model.CategoryProduct;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceSort;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbsAddDeviceFragment<P extends BasePresenter<? extends BaseContract.BaseView>> extends BaseFragment<P> {

    /**
     * Request codes that onActivityResult uses to tell the camera scan result apart from the
     * Bluetooth enable result.
     */
    private static final int REQUEST_CODE_SCAN = 18;
    private static final int REQUEST_CODE_BLUETOOTH_ENABLE = 0x555;
    private static final int REQUEST_C0DE_WITHOUT_GATE_WAY = 0x1000;

    /**
     * Set once in onViewCreated by checkIfHasGateway. isProductConfigNeed2Show reads it to hide
     * products that need a gateway, so it must be set before the category filter runs.
     */
    protected boolean hasGateway;
    public abstract TextView getTvTips();
    public abstract CustomerToolBar getToolBar();
    /**
     * Created empty in onViewCreated; within this class it is only read by onHiddenChanged.
     */
    protected List<ProductConfig> mProducts;
    /**
     * Product used by the Bluetooth, voice-panel and sub-device paths. wifiConfig sets it from a
     * scanned code, and sets it to null when the key matches no config. handleSelectedProduct does
     * not assign it, so those paths use whatever value was stored last.
     */
    protected ProductConfig mProduct;
    protected List<CategoryConfig.ProductCategories> mCategories;
    /**
     * Product ids this screen is limited to, taken from getTargetProducts in onViewCreated; null
     * or empty means no limit.
     */
    protected ArrayList<String> targetProducts;
    public abstract ArrayList<String> getTargetProducts();

    /**
     * Maps each product id to its category id and skips ids that have none. Returns null for null
     * input, which callers treat as no target. Duplicates are kept, so two products in category c
     * give [c, c].
     */
    protected List<String> getTargetCategoriesByProducts(List<String> products) {
        List<String> targetCategories = null;
        if (products != null) {
            targetCategories = new ArrayList<>();
            for (String productId : products) {
                String categoryId = ProductConfigHelper.getInstance().getCategoryIdByProductId(productId);
                if (!TextUtils.isEmpty(categoryId)) {
                    targetCategories.add(categoryId);
                }
            }
        }
        return targetCategories;
    }

    //category id => products list
    protected Map<String, List<ProductConfig>> categoryProductsMap = new HashMap<>();
    //group id => category list
    protected Map<String, List<CategoryConfig.ProductCategories>> mCategoryMap = new LinkedHashMap<>();
    /**
     * One entry per non-empty group in mCategoryMap, rebuilt in onViewCreated.
     */
    protected List<DeviceSort> mDeviceSortList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before filterEnableCategoryWithProductConfig, which reads targetProducts
        // through the field.
        targetProducts = getTargetProducts();
        boolean hasTarget = !CommonUtil.isCollectionEmpty(targetProducts);
        setInterceptBackPressed(true);
        boolean isLink = SmartHomeApplication.getSmartHomeConfig().isAliHomeLink();
        // The scan button shows only when link mode is on and flag value 1 is set in the device
        // flag. The toolbar may be null, hence the null checks.
        boolean isEnableScanQRCode = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getDeviceFlag(), 1);
        if (isLink && isEnableScanQRCode) {
            if (getToolBar() != null) {
                getToolBar().setRightItemVisibility(true);
            }
        } else {
            if (getToolBar() != null) {
                getToolBar().setRightItemVisibility(false);
            }
        }
        mCategories = new ArrayList<>();
        mProducts = new ArrayList<>();
        // Install-link is on unless value 4 is set in the home flag; when it is off,
        // checkIfHasGateway returns false without reading any cache.
        boolean isInstallLink = !CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 4);
        hasGateway = checkIfHasGateway(isInstallLink);
        if (getTvTips() != null) {
            // Tips show only when install-link is on and a gateway exists.
            getTvTips().setVisibility(!isInstallLink || !hasGateway ? View.GONE : View.VISIBLE);
        }
        // Order matters: the group map is built from mCategories, and the sort list is built from
        // the group map.
        mCategories = filterEnableCategoryWithProductConfig(hasGateway, hasTarget);
        mCategoryMap = getDeviceSortMap();
        mDeviceSortList = getDeviceSortList();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled result is dropped, including a refused Bluetooth enable request, so the
        // pair page opens only after the user agrees.
        if (resultCode == Activity.RESULT_CANCELED){
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // wifiConfig reads the scanner's "data" extra from this intent.
                wifiConfig(data);
            break;
            case REQUEST_CODE_BLUETOOTH_ENABLE:
                // Once Bluetooth is on, this continues the same way voicePanelProcess does when
                // Bluetooth was already enabled.
                showHideFragment(WifiPairFragment.newInstance(mProduct,true));
            break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again with exactly one category and one product on offer, there was nothing
        // to pick, so the fragment closes.
        if (!hidden && mCategories.size() == 1 && mProducts.size() == 1) {
            finishFragment();
        }
    }

    @OnClick({ R2.id.toolbar_left_item, R2.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared against R while the annotation uses R2, the library-module form of the
        // same ids.
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            ScanActivity.open(getActivity());
        }
    }

    /**
     * Dispatches on the product type: "GW" adds a gateway, "SB" a sub-device and "SG" a single
     * device; any other type does nothing. A ScanDevice is passed on only when the host is
     * AddDeviceActivity.
     */
    protected void handleSelectedProduct(ProductConfig selectedProductConfig) {
        setInterceptBackPressed(true);
        ScanDevice scanDevice = null;
        if(getActivity()  instanceof AddDeviceActivity ){
            scanDevice = ((AddDeviceActivity)getActivity()).getScanDevice();
        }
        if(TextUtils.equals(selectedProductConfig.getType(),"GW")){
            // Stops with a dialog when a gateway is already in the device cache.
            if (checkIfCanAddGatewayDevice()) {
                //添加网关
                doAddGateway(selectedProductConfig,scanDevice,targetProducts);
            }
        }else if(TextUtils.equals(selectedProductConfig.getType(),"SB")){
            // Without a current gateway this shows the add-gateway-first dialog and stops.
            if (checkIfCanAddSubDevice()) {
                //添加子设备
                boolean userSoft = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getDeviceFlag(),512);
                if(!userSoft){
                    doAddSubDevice(selectedProductConfig,scanDevice,targetProducts);
                }else {
                    //进入设备添加界面
                    showHideFragment(DeviceInfoFragment.newInstance(mProduct,scanDevice,targetProducts));
                }
            }
        }else if(TextUtils.equals(selectedProductConfig.getType(),"SG")){
            //添加单品
            doAddSingleDevice(selectedProductConfig,scanDevice,targetProducts);
        }
    }

    /**
     * Each of the three listed sources opens the device info page, and any other source does
     * nothing. A null source throws NullPointerException from the string switch.
     */
    private void doAddGateway(ProductConfig productConfig, ScanDevice scanDevice,ArrayList<String> targetProducts) {
        String fromSource = productConfig.getSource();
        switch (fromSource){
            case "ALI":
            case "TUYA":
            case "XLINK":
                showHideFragment(DeviceInfoFragment.newInstance(productConfig,scanDevice,targetProducts));
                break;
        }
    }

    /**
     * Runs the source-specific sub-device flow. One source stores a ScanDevice carrying mProduct
     * on the host activity, another opens device info, and the third lets DeviceUtil check the
     * gateway's subscribe method. Two branches use mProduct rather than the product argument.
     */
    private void doAddSubDevice(ProductConfig product,ScanDevice scanDevice,ArrayList<String> targetProducts){
        String fromSource = product.getSource();
        switch (fromSource){
            case "ALI":
                if(scanDevice == null){
                    // Creates an empty ScanDevice so mProduct can still be carried to the host
                    // when nothing was scanned.
                    scanDevice = new ScanDevice(null,null);
                }
                scanDevice.setProducts(mProduct);
                ((AddDeviceActivity)getActivity()).setScanDevice(scanDevice);
                if(mProduct.getAttach().getAliPkey() == null){
                }
                break;
            case "TUYA":
                showHideFragment(DeviceInfoFragment.newInstance(product,scanDevice,targetProducts));
                break;
            case "XLINK":
                DeviceUtil.checkIfDeviceGatewaySupportSubscribedMethod(getActivityAsFragmentActivity(),mProduct,scanDevice,targetProducts);
                break;
        }
    }

    /**
     * Only the one listed source has a single-device flow; other sources do nothing.
     */
    private void doAddSingleDevice(ProductConfig product,ScanDevice scanDevice,ArrayList<String> targetProducts) {
        String fromSource = product.getSource();
        switch (fromSource){
            case "TUYA":
                showHideFragment(DeviceInfoFragment.newInstance(product,scanDevice,targetProducts));
                break;
        }
    }

    /**
     * In install home mode, the gateway comes from the installer device-point cache and must hold
     * an installed device. Otherwise, any current gateway in the device cache counts.
     */
    protected boolean checkIfHasGateway(boolean isInstallLink){
        boolean hasGw = false;
        if (isInstallLink) {
            if (SmartHomeCommonUtil.isHomeModeInstall()) {
                hasGw = SmartHomeCommonUtil.isDevicePointHasInstallDevice(DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getCurrentGateway());
            } else {
                hasGw = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway() != null;
            }
        }
        return hasGw;
    }

    /**
     * Returns the live list for a category, creating and storing an empty one on first use.
     * Callers can add to it and the map sees the change. It never returns null.
     */
    protected List<ProductConfig> getProductConfigByCategoryId(String categoryId) {
        List<ProductConfig> productConfigs = categoryProductsMap.get(categoryId);
        if (productConfigs == null) {
            productConfigs = new ArrayList<>();
            categoryProductsMap.put(categoryId, productConfigs);
        }
        return productConfigs;
    }

    /**
     * Starts with an empty list for every configured group, so groups keep their configured order
     * even when empty. It then adds each category under every one of its group ids, and a group id
     * missing from the config is appended after them. Example: groups [A, B] and category x in [B,
     * C] give A:[], B:[x], C:[x].
     */
    protected LinkedHashMap<String, List<CategoryConfig.ProductCategories>> getDeviceSortMap() {
        LinkedHashMap<String, List<CategoryConfig.ProductCategories>> map = new LinkedHashMap<>();
        List<CategoryConfig.Group> groups = ProductConfigHelper.getInstance().getCategoryConfigGroups();
        if (groups != null) {
            for (CategoryConfig.Group group : groups) {
                List<CategoryConfig.ProductCategories> productCategoriesList = new ArrayList<>();
                map.put(group.getId(), productCategoriesList);
            }
        }
        if (mCategories != null) {
            for (CategoryConfig.ProductCategories productCategories : mCategories) {
                if (productCategories.getGroupIds() == null) {
                    continue;
                }
                for (String groupId : productCategories.getGroupIds()) {
                    List<CategoryConfig.ProductCategories> productCategoriesList;
                    if (map.containsKey(groupId)) {
                        productCategoriesList = map.get(groupId);
                    } else {
                        productCategoriesList = new ArrayList<>();
                    }
                    productCategoriesList.add(productCategories);
                    map.put(groupId, productCategoriesList);
                }
            }
        }

        return map;
    }

    /**
     * Flattens each group into rows: each category's header, built from true and the category
     * name, is followed by its product rows. Categories missing from the config are skipped.
     * Example: x with 2 products and y with none give [x header, p1, p2, y header]. Keys are in a
     * HashMap, so their order is not fixed.
     */
    protected Map<String, List<CategoryProduct>> getCategoryProductsMap() {
        Map<String, List<CategoryProduct>> map = new HashMap<>();
        for (Map.Entry<String, List<CategoryConfig.ProductCategories>> entry : mCategoryMap.entrySet()) {
            List<CategoryProduct> categoryProductList = new ArrayList<>();
            List<CategoryConfig.ProductCategories> productCategoriesList = entry.getValue();
            for (CategoryConfig.ProductCategories productCategories : productCategoriesList) {
                CategoryConfig.ProductCategories categoryConfig = ProductConfigHelper.getInstance().getCategoryConfigByCategoryId(productCategories.getId());
                if (categoryConfig == null) {
                    continue;
                }
                categoryProductList.add(new CategoryProduct(true, categoryConfig.getName()));
                categoryProductList.addAll(productConfigsConvertCategoryProducts(getProductConfigByCategoryId(productCategories.getId())));
            }
            map.put(entry.getKey(), categoryProductList);
        }
        return map;
    }

    /**
     * Wraps each config in a CategoryProduct row; null input gives an empty list.
     */
    protected List<CategoryProduct> productConfigsConvertCategoryProducts(List<ProductConfig> productConfigs) {
        List<CategoryProduct> categoryProducts = new ArrayList<>();
        if (productConfigs != null) {
            for (ProductConfig productConfig : productConfigs) {
                categoryProducts.add(new CategoryProduct(productConfig));
            }
        }
        return categoryProducts;
    }

    /**
     * Adds a sort entry for each non-empty group, in mCategoryMap order. It uses the configured
     * group name, or an empty string for ids not in the config. With no configured groups it
     * returns an empty list, even if mCategoryMap has entries.
     */
    protected List<DeviceSort> getDeviceSortList() {
        List<DeviceSort> list = new ArrayList<>();
        List<CategoryConfig.Group> groupList = ProductConfigHelper.getInstance().getCategoryConfigGroups();
        if (groupList == null) {
            return list;
        }
        Map<String, String> groupIdNameMap = new HashMap<>();
        for (CategoryConfig.Group group : groupList) {
            groupIdNameMap.put(group.getId(), group.getName());
        }
        for (Map.Entry<String, List<CategoryConfig.ProductCategories>> entry : mCategoryMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            String name = groupIdNameMap.get(entry.getKey());
            if (name == null) {
                name = "";
            }
            DeviceSort deviceSort = new DeviceSort(entry.getKey(), name);
            list.add(deviceSort);
        }
        return list;
    }

    /**
     * Walks every product config, skipping those whose category is disallowed by the adapter or
     * unknown. Each product passing isProductConfigNeed2Show joins its category's product list. A
     * category is recorded once: at its first product when the home has devices, otherwise at the
     * first product using neither the gateway_support nor the unsupported method. Precedence of
     * the result: the first recorded category that is a target; else the target categories met,
     * when targets were given; else all recorded categories.
     */
    protected List<CategoryConfig.ProductCategories> filterEnableCategoryWithProductConfig(boolean hasGateway,boolean isEnableTargetProducts) {
        // This cached value narrows products by their target project list; null or empty disables
        // that check.
        String targetFilter = (String) DataSource.getInstance().getCache("DATA_KEY_PRODUCT_TARGET_FILTER");
        List<CategoryConfig.ProductCategories> finalCategories = new ArrayList<>();
        List<String> targetCategories = getTargetCategoriesByProducts(targetProducts);
        // The size of the home device cache decides below how categories with gateway-only
        // products are treated.
        int homeDeviceSize = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceMapSize();
        List<CategoryConfig.ProductCategories> categories = new ArrayList<>();
        List<CategoryConfig.ProductCategories> categoryConfigs = ProductConfigHelper.getInstance().getCategoryConfigs();
        Set<CategoryConfig.ProductCategories> targetCategoryConfig =  new HashSet<>();
        if (categoryConfigs != null) {
            SmartHomeAdapterContract smartHomeConfig = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();
            List<ProductConfig> productConfigs = ProductConfigHelper.getInstance().getProductConfigs();
            Set<String> addCategoryIds = new HashSet<>();
            for (ProductConfig productConfig : productConfigs) {
                String categoryId = productConfig.getCategoryId();
                CategoryConfig.ProductCategories categoryConfig = ProductConfigHelper.getInstance().getCategoryConfigByCategoryId(categoryId);
                //当前这个产品类属不需要显示的则直接滤过
                if (smartHomeConfig.isDisallowShowOnProductCategory(categoryId) || categoryConfig == null) {
                    continue;
                }
                List<ProductConfig> categoryProducts = getProductConfigByCategoryId(categoryId);
                // Products are filtered one by one, but the category is still recorded below even
                // if none of its products pass, so a category may carry an empty product list.
                if (isProductConfigNeed2Show(productConfig, categoryId, targetFilter, targetProducts)) {
                    categoryProducts.add(productConfig);
                }
                // Later products of an already recorded category only add to its product list.
                if (addCategoryIds.contains(categoryId)) {
                    continue;
                }
                // Collected from every product reaching this point, so a target category is kept
                // even when it fails the device-count rule below.
                if(targetCategories != null && targetCategories.contains(categoryId)){
                    targetCategoryConfig.add(categoryConfig);
                }
                //判断数据源是否为空 或者 应用层没有开启支持子设备协议，则标识为普通品类设备显示
                if (homeDeviceSize <= 0 && !ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig, "gateway_support")
                        && !ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig,"unsupported")) {
                    categories.add(categoryConfig);
                    addCategoryIds.add(categoryId);
                } else if(homeDeviceSize > 0) {
                    categories.add(categoryConfig);
                    addCategoryIds.add(categoryId);
                }
            }
        }

        //此处判断是否存在需求目标产品，如果存在则增加到目标品类对应的列表中（只取第一个匹配的品类）。
        List<CategoryConfig.ProductCategories> categoriesAndTargetCategory = new ArrayList<>();
        if(!CommonUtil.isCollectionEmpty(targetCategories)){
            for (CategoryConfig.ProductCategories categoryALL :categories){
                if(targetCategories.contains(categoryALL.getId())){
                    categoriesAndTargetCategory.add(categoryALL);
                    // Stops at the first match, so this path yields at most one category even with
                    // several targets. Example: targets in c and d, categories [a, c, d], gives
                    // [c].
                    break;
                }
            }
        }

        if(!categoriesAndTargetCategory.isEmpty()){
            finalCategories.addAll(categoriesAndTargetCategory);
        }else if(isEnableTargetProducts){
            // Comes from a HashSet, so with several target categories their order is not fixed.
            finalCategories.addAll(targetCategoryConfig);
        }else{
            finalCategories.addAll(categories);
        }
        return finalCategories;
    }

    /**
     * A product shows only when all of these hold: its category equals categoryId; there is no
     * filter, no project list, or the list contains the filter; there is no product limit, or its
     * id is listed; it does not use the unsupported method; and, without a gateway, it does not
     * need one. Example: filter x with project list [y] hides the product.
     */
    protected boolean isProductConfigNeed2Show(ProductConfig productConfig, String categoryId, String targetFilter, List<String> products) {
        boolean isNeed2Show = productConfig.getCategoryId().equals(categoryId);
        if (isNeed2Show) {
            isNeed2Show = TextUtils.isEmpty(targetFilter) || CommonUtil.isCollectionEmpty(productConfig.getTargetProject()) || productConfig.getTargetProject().contains(targetFilter);
            if (isNeed2Show) {
                isNeed2Show = CommonUtil.isCollectionEmpty(products) || products.contains(productConfig.getId());
                if (isNeed2Show) {
                    //过滤掉配置了不支持的设备
                    if (ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig, "unsupported")) {
                        isNeed2Show = false;
                    }
                }
            }
        }
        //过滤无网关情况下需要子设备协议的设备
        if (!hasGateway && isNeed2Show && isProductNeedGateway(productConfig)) {
            isNeed2Show = false;
        }

        return isNeed2Show;
    }

    /**
     * 判断当前设备是否是需要网关模式，即SubscribeMode非空，而且有使用到"gateway_support"方法
     */
    protected boolean isProductNeedGateway(ProductConfig productConfig) {
        if (productConfig.getSubscribedMode() != null
                && ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig, "gateway_support")) {
            return true;
        }
        return false;
    }

    /**
     * 无网关情况下使用的产品，提示用户先添加网关
     */
    protected void navigateWithoutGatewayPage() {
        // In install home mode, confirming the dialog finishes the whole activity; otherwise a
        // plain acknowledgement dialog leaves the user on this screen.
        boolean isInstallHome = SmartHomeCommonUtil.isHomeModeInstall();
        if(isInstallHome){
            DialogUtil.alert(getActivity(), R.string.tip, R.string.assistant_device_points_install_gateway_first, false, 0, R.string.common_confirm, null, new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog builder) {
                    finishActivity();
                }
            }).show();
        }else{
            DialogUtil.alert(getActivity(), R.string.tip, R.string.add_gateway_before_add_device, R.string.i_know).show();
        }
    }

    /**
     * 检测当前是否已经添加过网关
     */
    private boolean checkIfCanAddGatewayDevice(){
        // Reads the regular device cache even in install home mode, unlike checkIfHasGateway.
        if (DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway() != null) {
            //已经添加过网关
            DialogUtil.alert(getActivity(), R.string.tip, R.string.add_gateway_already, R.string.i_know).show();
            return false;
        }else{
            return true;
        }
    }

    /**
     * 检测当前是否可以添加子设备
     */
    private boolean checkIfCanAddSubDevice(){
        if (DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway() == null) {
            navigateWithoutGatewayPage();
            return false;
        }else {
            return true;
        }
    }

    /**
     * With no adapter or a disabled one, this asks the system to enable Bluetooth and continues in
     * onActivityResult. Otherwise it opens the Wi-Fi pair page for mProduct at once.
     */
    protected void voicePanelProcess(){
        //蓝牙配网：检查蓝牙适配器可用性
        final BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_CODE_BLUETOOTH_ENABLE);
        }else{
            showHideFragment(WifiPairFragment.newInstance(mProduct,true));
        }
    }

    /**
     * Starts the scanner for a result only once camera permission is granted; a denial does
     * nothing.
     */
    protected void requestCameraPermission(){
        PermissionRequestBuilder.newInstance(this)
                .requestPermissions(Manifest.permission.CAMERA)
                .request(new PermissionRequestCallback() {
                    @Override
                    public void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermission) {
                        if (granted) {
                            startActivityForResult(new Intent(getActivity(), ScanActivity.class), REQUEST_CODE_SCAN);
                        }
                    }
                });
    }

    /**
     * Parses the scanned "data" text as a URI and looks up its pk query parameter as a product
     * key; for example, "?pk=K&dn=D" gives K. An empty text or a missing pk shows a tip and stops.
     * An unknown key clears mProduct and shows a toast naming the key. A known key is stored in
     * mProduct and in a new ScanDevice on the host. Exceptions are caught and printed.
     */
    protected void wifiConfig(Intent data){
        String result = data.getStringExtra("data");
        if (TextUtils.isEmpty(result)) {
            showTipMsg("二维码不支持");
            return;
        }
        try {
            Uri uri = Uri.parse(result);
            String pk = uri.getQueryParameter("pk");
            uri.getQueryParameter("dn");
            if (TextUtils.isEmpty(pk)) {
                showTipMsg("配网失败");
                return;
            }
            ProductConfig selectedProductConfig = ProductConfigHelper.getInstance().getProductConfigByProductKey(pk);
            mProduct = selectedProductConfig;
            if (selectedProductConfig == null) {
                CustomerToast.getInstance(getActivity()).showLongToast("配置文件不存在该设备，productKey：" + pk);
                return;
            }
            ScanDevice scanDevice = new ScanDevice(null,selectedProductConfig);
            ((AddDeviceActivity)getActivity()).setScanDevice(scanDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every page this class opens goes through here to the host activity's showHideFragment.
     */
    protected void showHideFragment(BaseFragment to) {
        getActivityAsFragmentActivity().showHideFragment(to);
    }

}
