/*
 * Shows an air detector's readings as a list of rows. init wraps the device in an AirDetector,
 * attaches an adapter fed from mAirDetectorItems and builds the rows once. Status updates only
 * change the AirDetector's state; the rows are rebuilt from that state when widgetChangeObserver
 * runs. Each rebuild asks for PM2.5, formaldehyde, CO2, temperature and humidity in that order. It
 * drops any reading the device does not report, so the list holds between zero and five rows.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.AirDetectorAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.AirDetector;
import cn.aldevia.smarthome_v2_android.ui.device.model.AirDetectorItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.ArrayList;
import java.util.List;

public class AirDetectorDetailFragment extends BaseDefaultNativeDetailFragment {
    /**
     * Handed to the adapter in init and then refilled in place by updateAirDetectorItems, followed
     * by notifyDataSetChanged.
     */
    private final List<AirDetectorItem> mAirDetectorItems = new ArrayList<>();
    @BindView(R.id.rv_air_detector)
    RecyclerView mRvAirDetector;

    private AirDetector mAirDetector;

    private AirDetectorAdapter mAdapter;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_air_detector_detail;
    }

    @Override
    protected void init() {
        // Every reading shown in the list is taken from this wrapper.
        mAirDetector = new AirDetector(getDevice());
        mAdapter = new AirDetectorAdapter();
        mAdapter.setNewData(mAirDetectorItems);
        mRvAirDetector.setLayoutManager(new LinearLayoutManager(getActivity()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.default_divider_color).build();
        mRvAirDetector.addItemDecoration(decoration);
        mRvAirDetector.setAdapter(mAdapter);
        // First fill, done after the adapter is attached so the notify reaches it.
        initAirDetectorItems();
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute deviceAttribute) {
        // Changes only the model's values; the visible rows stay as they are until
        // initAirDetectorItems runs again.
        mAirDetector.initPropertyState(mAirDetector.getSHBaseDevice().getProductId(), deviceAttribute);
    }

    @Override
    protected void widgetChangeObserver() {
        initAirDetectorItems();
    }

    private void initAirDetectorItems(){
        // Skips rebuilding if this is called before init has created the adapter.
        if(mAdapter != null){
            // Passing null makes a fresh item for each row, and the argument order here fixes the
            // row order on screen.
            AirDetectorItem pm25 = initAirDetectorItemData(null, mAirDetector, "PM25");
            AirDetectorItem formaldehyde = initAirDetectorItemData(null, mAirDetector, "Formaldehyde");
            AirDetectorItem co2 = initAirDetectorItemData(null, mAirDetector, "CO2");
            AirDetectorItem temp = initAirDetectorItemData(null, mAirDetector, "CurrentTemperature");
            AirDetectorItem humidity = initAirDetectorItemData(null, mAirDetector, "CurrentHumidity");
            updateAirDetectorItems(pm25, formaldehyde, co2, temp, humidity);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null items are skipped, so a device reporting only PM25 and CO2 gets exactly two rows.
     */
    private void updateAirDetectorItems(AirDetectorItem... items){
        mAirDetectorItems.clear();
        if(items != null) {
            for (AirDetectorItem item : items) {
                if (item != null) {
                    mAirDetectorItems.add(item);
                }
            }
        }
    }

    // returns null when the device doesn't report the given property
    private AirDetectorItem initAirDetectorItemData(AirDetectorItem item, AirDetector detector, String airType){
        if(!detector.hasProperty(airType)){
            return null;
        }

        if(item == null){
            item = new AirDetectorItem("", "", "");
        }
        // The warning flag is set before the switch, so it applies to every reading that yields a
        // row.
        item.setWarning(detector.isWarningLevel(airType));
        switch (airType){
            case "PM25":
                item.setName("PM2.5浓度");
                item.setValue(String.valueOf(detector.getPm25()));
                item.setUnit("μg/m3");
                item.setColorRes(R.color.color_7AD477);
                // The extra rating label appears only when the detector gives a non-empty level
                // name; otherwise the row shows just value and unit.
                if(!TextUtils.isEmpty(detector.getPM25LevelName())) {
                    item.setValuationName("空气质量");
                    item.setValuationLevel(detector.getPM25LevelName());
                }
                break;
            case "CO2":
                item.setName("二氧化碳浓度");
                item.setValue(String.valueOf(detector.getCo2()));
                item.setUnit("ppm");
                item.setColorRes(R.color.color_8EBA5F);
                if(!TextUtils.isEmpty(detector.getCO2LevelName())) {
                    item.setValuationName("浓度等级");
                    item.setValuationLevel(detector.getCO2LevelName());
                }
                break;
            case "CurrentTemperature":
                item.setName("温度");
                item.setValue(String.valueOf(detector.getCurrentTemp()));
                item.setUnit("°C");
                item.setColorRes(R.color.color_43B087);
                break;
            case "CurrentHumidity":
                item.setName("湿度");
                item.setValue(String.valueOf(detector.getCurrentHumidity()));
                item.setUnit("%");
                item.setColorRes(R.color.color_0A84FF);
                break;
            case "Formaldehyde":
                // Formaldehyde needs both hasProperty and hasFormaldehyde to be true; otherwise no
                // row is made.
                if(detector.hasFormaldehyde()) {
                    item.setName("甲醛浓度");
                    item.setValue(String.valueOf(detector.getFormaldehyde()));
                    item.setUnit("mg/m3");
                    item.setColorRes(R.color.color_6094F0);
                    if(!TextUtils.isEmpty(detector.getFormaldehydeLevelName())) {
                        item.setValuationName("浓度等级");
                        item.setValuationLevel(detector.getFormaldehydeLevelName());
                    }
                }else{
                    item = null;
                }
                break;
            default:
                // Any type name other than these five gives null and therefore no row.
                item = null;
        }

        return item;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }
}
