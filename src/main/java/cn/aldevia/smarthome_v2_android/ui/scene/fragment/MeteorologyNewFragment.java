/*
 * Edits the same weather condition through a two-row settings list: a city row and a weather
 * status row, each showing its current choice as the row's remark. initView reads the WeatherState
 * argument, builds the rows and adapter, fills the remarks from the state, seeds the city dialog
 * and asks the presenter for the status list, which arrives in setMeteorologyStatus. Row taps
 * reach onItemClick, which opens the city dialog or a bottom sheet of statuses; choices update the
 * row items, the three code fields and mWeatherState, and each change to a row is followed by
 * notifyDataSetChanged. The toolbar's right item runs saveData, which writes the condition back
 * and navigates with the result.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.AutoSceneCitySelect;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.MeteoAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.WeatherSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.MeteorologyContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.Meteorology;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SettingItem;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.MeteorologyPresenter;
import cn.aldevia.smarthome_v2_android.utils.CityDialogUtils;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the city dialog, serves as the presenter's view and handles row taps of the settings
 * list; the status bottom sheet uses its own listener.
 */
public class MeteorologyNewFragment extends BaseFragment<MeteorologyPresenter> implements
        CityDialogUtils.onCitySelectListener, MeteorologyContract.View, BaseQuickAdapter.OnItemClickListener {

    public static final int REQUEST_CODE = 0;
    private static final String WEATHER = "weather";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.rv_setting)
    RecyclerView mRvSetting;

    private WeatherState mWeatherState;
    private String mCountryCode;
    private String mProvinceCode;
    private String mCityCode;
    private CityDialogUtils mCityDialogUtils;
    private List<Meteorology> mMeteList;
    private CocoaDialog mCocoaDialog;
    /**
     * The two rows, city first and status second, built by initSettingItems.
     */
    private List<SettingItem> mSettingItems;
    private WeatherSettingAdapter mAdapter;
    /**
     * String resource ids used both as row labels and as the key onItemClick uses to tell the rows
     * apart.
     */
    private static final int ITEM_DETECT_CITY_RES = R.string.scene_weather_detect_city;
    private static final int ITEM_METE_STATE_RES = R.string.mete_state;

    /**
     * Kept so the pickers can change a row's remark in place before notifying the adapter.
     */
    private SettingItem mCitySettingItem;
    private SettingItem mMeteStateItem;

    public MeteorologyNewFragment() {
    }

    /**
     * Uses the same argument key initView reads; a null state makes initView start from an empty
     * WeatherState.
     */
    public static MeteorologyNewFragment newInstance(WeatherState weatherState) {
        MeteorologyNewFragment fragment = new MeteorologyNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("weatherState", weatherState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meteorology_new;
    }

    @Override
    protected MeteorologyPresenter createPresenter() {
        return new MeteorologyPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // No arguments means no rows, adapter, city dialog or status request are set up.
        if (getArguments() == null) return;
        mWeatherState = (WeatherState) getArguments().getSerializable("weatherState");
        // Must run before the adapter takes the list and before the remarks are written below.
        initSettingItems();
        mAdapter = new WeatherSettingAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewData(mSettingItems);
        mRvSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSetting.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.default_divider_color)
                        .build());
        mRvSetting.setAdapter(mAdapter);
        // Only this branch copies the codes; with an empty state they stay null until a city is
        // picked.
        if (mWeatherState != null) {
            mMeteStateItem.setItemRemark(mWeatherState.getValueDesc());
            mCitySettingItem.setItemRemark(mWeatherState.getCity());
            mCountryCode = mWeatherState.getCountryCode();
            mProvinceCode = mWeatherState.getProvinceCode();
            mCityCode = mWeatherState.getCityCode();
            // The adapter already holds the rows, so it is told to redraw them with the new
            // remarks.
            mAdapter.notifyDataSetChanged();
        } else {
            mWeatherState = new WeatherState();
        }
        // Cleared by setMeteorologyStatus.
        showLoading();
        // The dialog gets the state's codes, and this fragment receives the picked city.
        mCityDialogUtils = new CityDialogUtils(getActivity(), mWeatherState.getCountryCode(), mWeatherState.getProvinceCode(), mWeatherState.getCityCode());
        mCityDialogUtils.setOnCitySelectListener(this);
        getPresenter().getMeteorologyStatus();

    }

    @Override
    public boolean onBackPressed() {
        // Handled only with a target fragment; otherwise false leaves the back press to the
        // caller.
        if (getTargetFragment() != null) {
            if (!TextUtils.isEmpty(mWeatherState.getTypeName())) {
                // Sends code 0 with no data only when the state has a type name, then closes
                // without saving.
                setFragmentResult(getTargetRequestCode(), 0, null);
            }
            finishFragment();
            return true;
        }
        return false;
    }

    /**
     * Handles toolbar taps; taps on the rows arrive through onItemClick instead.
     */
    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                onBackPressed();
                break;
            case R.id.toolbar_right_item:
                saveData();
                break;
            case R.id.tv_status:
                showStatusDialog();
                break;
            case R.id.tv_city:
                if (!mCityDialogUtils.showDialog()) {
                    showTipMsg("正在加载城市数据...");
                }
                break;
        }
    }

    @Override
    public void onCitySelect(AutoSceneCitySelect autoSceneCitySelect) {
        // Updates the city row and the code fields; mWeatherState gets them only in saveData.
        mCitySettingItem.setItemRemark(autoSceneCitySelect.getName());
        mCountryCode = autoSceneCitySelect.getCountryCode();
        mProvinceCode = autoSceneCitySelect.getProvinceCode();
        mCityCode = autoSceneCitySelect.getCityCode();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMeteorologyStatus(List<Meteorology> meteorologyList) {
        hideLoading();
        this.mMeteList = meteorologyList;
        // Fills the status row with the first list entry when it has no remark yet: a first item
        // with code 7 sets the remark to its value and the state's value to "7", while a status
        // from the incoming state is kept.
        if (mMeteList != null && mMeteList.size() > 0 && TextUtils.isEmpty(mMeteStateItem.getItemRemark())) {
            Meteorology meteorology = mMeteList.get(0);
            mMeteStateItem.setItemRemark(meteorology.getValue());
            mWeatherState.setValue(String.valueOf(meteorology.getCode()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are matched by the label resource they were built with, so the row order in
        // initSettingItems can change without breaking this.
        SettingItem item = mAdapter.getItem(position);
        if (item == null) return;
        if (item.getTextRes() == ITEM_DETECT_CITY_RES) {
            // When showDialog returns false, a loading tip is shown instead.
            if (!mCityDialogUtils.showDialog()) {
                showTipMsg("正在加载城市数据...");
            }
        } else if (item.getTextRes() == ITEM_METE_STATE_RES) {
            showStatusDialog();
        }

    }

    /**
     * Remarks start blank so setMeteorologyStatus may fill the status row later; both items are
     * also kept in fields for direct updates.
     */
    private void initSettingItems() {
        mSettingItems = new ArrayList<>();
        mCitySettingItem = new SettingItem(ITEM_DETECT_CITY_RES, "");
        mMeteStateItem = new SettingItem(ITEM_METE_STATE_RES, "");
        mSettingItems.add(mCitySettingItem);
        mSettingItems.add(mMeteStateItem);
    }

    private void showStatusDialog() {
        // Nothing happens until the status list has arrived.
        if (mMeteList == null) return;
        // Built on the first tap around the list held then, and reused for later taps.
        if (mCocoaDialog == null) {
            //创建view
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list, null);
            //初始化view
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            RecyclerView rvCustom = (RecyclerView) view.findViewById(R.id.rv_custom);

            tvTitle.setText(R.string.select_meteo_state);
            rvCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCustom.addItemDecoration(new DividerItemDecoration(getActivity()));
            MeteoAdapter adapter = new MeteoAdapter(mMeteList);
            rvCustom.setAdapter(adapter);
            //创建对话框
            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)

                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)//设置dialog 的宽度
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)//设置dialog 的高度
                    .setCustomContentView(view)//设置dialog  contentView
                    .setCustomGravity(Gravity.BOTTOM)//设置dialog 的重力位置（控制 gravity属性）
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                    .build();
            // A separate listener is needed because the fragment's own onItemClick handles the
            // settings rows. A chosen status sets the row remark and stores the item's code as a
            // string in the state's value.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Meteorology item = (Meteorology) adapter.getItem(position);
                    if (item != null) {
                        mMeteStateItem.setItemRemark(item.getValue());
                        mWeatherState.setValue(String.valueOf(item.getCode()));
                        mAdapter.notifyDataSetChanged();
                    }
                    // Closes the sheet even when no item is found.
                    mCocoaDialog.dismiss();
                }
            });
        }
        //显示对话框
        mCocoaDialog.show();
    }

    private void saveData() {
        // Without a target fragment nothing is saved.
        if (getTargetFragment() == null) return;
        // Overwrites the condition type and comparison, marking it as a phenomenon-code equality
        // check.
        mWeatherState.setType(SHWeatherEnum.WeatherIndex.PHENOMENON_CODE);
        mWeatherState.setCompareType("=");
        // Codes not picked on this screen keep the values the incoming state held.
        mWeatherState.setCountryCode(mCountryCode);
        mWeatherState.setProvinceCode(mProvinceCode);
        mWeatherState.setCityCode(mCityCode);
        // The city name is taken from the city row's remark.
        mWeatherState.setCity(mCitySettingItem.getItemRemark());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("weatherState", mWeatherState);
        intent.putExtras(bundle);
        // Returns the state in the intent extras under the argument key, through the base class's
        // navigation-with-result helper with SceneConditionTypeFragment.
        navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);

    }

}
