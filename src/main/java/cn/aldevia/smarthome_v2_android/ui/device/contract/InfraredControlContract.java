/*
 * Declares the contract for infrared remote handling: browsing categories, regions, operators and
 * brands; finding which remote indexes fit a brand or area; reading and testing keys; and adding,
 * renaming, listing, controlling and deleting remote devices in a home. Each View callback
 * receives its payload inside a Result. Most Presenter methods return void and answer through
 * those callbacks. Two methods return lists directly, so those can be called synchronously.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteArea;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteBrand;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCategory;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCity;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteKeyInfo;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteOperator;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteProvince;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand;

import java.util.List;

/**
 *  红外遥控相关
 */

public interface InfraredControlContract {
    /**
     * Every callback takes a Result. No separate failure callback is declared, so any failure has
     * to be carried inside that Result.
     */
    interface View extends BaseContract.BaseView{

        /**
         * Unlike every other callback here, this one lacks the Result suffix. It shares its name
         * with the Presenter's getRemoteDeviceCategories(String). A class implementing both
         * interfaces would hold two overloads told apart only by parameter type.
         */
        void getRemoteDeviceCategories(Result<List<InfraredRemoteCategory>> result);

        void getRemoteDeviceBelongAreasResult(Result<List<InfraredRemoteArea>> result);

        void getRemoteDeviceBelongCitiesResult(Result<List<InfraredRemoteCity>> result);

        void getRemoteDeviceBelongProvincesResult(Result<List<InfraredRemoteProvince>> result);

        void getRemoteDeviceOperatorsResult(Result<List<InfraredRemoteOperator>> result);

        void getRemoteDeviceBrandsResult(Result<List<InfraredRemoteBrand>> result);

        void getRemoteDeviceOperatorBrandsResult(Result<List<InfraredRemoteBrand>> result);

        /**
         * The three index lookups all deliver plain String indexes rather than model objects.
         */
        void getSupportRemoteDeviceIndexsInAreaResult(Result<List<String>> result);

        void getSupportRemoteDeviceIndexsOfBrandInAreaResult(Result<List<String>> result);

        void getSupportRemoteDeviceIndexsOfBrandResult(Result<List<String>> result);

        void getRemoteDeviceKeysResult(Result<InfraredRemoteKeyInfo> result);

        void testRemoteDeviceCommandResult(Result<Boolean> result);

        void renameRemoteDeviceResult(Result<InfraredRemoteDevice> result);

        void addRemoteDeviceResult(Result<InfraredRemoteDevice> result);

        void getRemoteDeviceListResult(Result<List<InfraredRemoteDevice>> result);

        void controlRemoteDeviceCommandResult(Result<Boolean> result);

        void deleteRemoteDeviceResult(Result<InfraredRemoteDevice> result);

    }

    /**
     * Every callback has an empty body. Subclasses override only what they use, and each new View
     * method needs an empty override here.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRemoteDeviceCategories(Result<List<InfraredRemoteCategory>> result) {}

        @Override
        public void getRemoteDeviceBelongAreasResult(Result<List<InfraredRemoteArea>> result) {}

        @Override
        public void getRemoteDeviceBelongCitiesResult(Result<List<InfraredRemoteCity>> result) {}

        @Override
        public void getRemoteDeviceBelongProvincesResult(Result<List<InfraredRemoteProvince>> result) {}

        @Override
        public void getRemoteDeviceOperatorsResult(Result<List<InfraredRemoteOperator>> result) {}

        @Override
        public void getRemoteDeviceBrandsResult(Result<List<InfraredRemoteBrand>> result) {}

        @Override
        public void getRemoteDeviceOperatorBrandsResult(Result<List<InfraredRemoteBrand>> result) {}

        @Override
        public void getSupportRemoteDeviceIndexsInAreaResult(Result<List<String>> result) {}

        @Override
        public void getSupportRemoteDeviceIndexsOfBrandInAreaResult(Result<List<String>> result) {}

        @Override
        public void getSupportRemoteDeviceIndexsOfBrandResult(Result<List<String>> result) {}

        @Override
        public void getRemoteDeviceKeysResult(Result<InfraredRemoteKeyInfo> result) {}

        @Override
        public void testRemoteDeviceCommandResult(Result<Boolean> result) {}

        @Override
        public void renameRemoteDeviceResult(Result<InfraredRemoteDevice> result) {}

        @Override
        public void addRemoteDeviceResult(Result<InfraredRemoteDevice> result) {}

        @Override
        public void getRemoteDeviceListResult(Result<List<InfraredRemoteDevice>> result) {}

        @Override
        public void controlRemoteDeviceCommandResult(Result<Boolean> result) {}

        @Override
        public void deleteRemoteDeviceResult(Result<InfraredRemoteDevice> result) {}
    }

    /**
     * Extends BaseContract.BasePresenter, so implementations also carry that interface's methods.
     */
    interface Presenter extends BaseContract.BasePresenter {
        void getRemoteDeviceCategories(String homeId);
        void getRemoteDeviceBelongProvinces(String brandIndex);
        /**
         * The location lookups take different keys: provinces by brandIndex; cities and operators
         * by deviceIndex plus areaId; areas by deviceIndex, brandIndex and a zipCode.
         */
        void getRemoteDeviceBelongCities(String deviceIndex, String areaId);
        void getRemoteDeviceBelongAreas(String deviceIndex, String brandIndex, String zipCode);
        void getRemoteDeviceOperators(String deviceIndex, String areaId);
        void getRemoteDeviceBrands(String key, String categoryId);
        void getRemoteDeviceOperatorBrands(String deviceIndex, String areaId, String operatorId);
        /**
         * The three index lookups narrow by different id sets. InArea uses area and brand.
         * OfBrandInArea adds remoteId. OfBrand keeps brand and remoteId but drops the area.
         */
        void getSupportRemoteDeviceIndexsInArea(String deviceIndex, String areaId, String brandId);
        void getSupportRemoteDeviceIndexsOfBrandInArea(String deviceIndex, String areaId, String brandId, String remoteId);
        void getSupportRemoteDeviceIndexsOfBrand(String deviceIndex, String brandId, String remoteId);
        void getRemoteDeviceKeys(String deviceIndex, String deviceKey);
        /**
         * Names the remote by deviceIndex and brandIndex rather than by the uuid that
         * controlRemoteDeviceCommand uses, so no added device record is needed to call it.
         */
        void testRemoteDeviceCommand(String deviceIndex, String brandIndex, String deviceKey, String commandKey);
        /**
         * Rename and delete take the whole InfraredRemoteDevice plus the homeId. Their callbacks
         * hand back an InfraredRemoteDevice inside the Result.
         */
        void renameRemoteDevice(String homeId, InfraredRemoteDevice device, String deviceName);
        void addRemoteDevice(String homeId, InfraredRemoteDevice remoteDevice);
        void getRemoteDeviceList(String homeId);
        void controlRemoteDeviceCommand(String uuid, String commandKey, String name);
        void deleteRemoteDevice(String homeId, InfraredRemoteDevice remoteDevice);
        /**
         * Returns its list directly instead of through a View callback, so the caller gets the
         * items in the same call.
         */
        List<ControlItem> getRemoteDeviceControlItems(String deviceType);
        List<InfraredRemoteTestCommand> getRemoteDeviceTestCommands(String deviceType);
    }
}
