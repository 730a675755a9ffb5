/*
 * Edits a weather condition held in a WeatherState: the user picks a weather status and a city,
 * and the result goes back to an earlier screen. initView reads the state from the arguments,
 * shows its current values, seeds a CityDialogUtils with its codes and asks the presenter for the
 * status list, which returns through setMeteorologyStatus. Taps on the status text open a bottom
 * sheet list whose item clicks reach onItemClick, and taps on the city text open the city dialog,
 * whose choice reaches onCitySelect. Both write into the shared mWeatherState or the three code
 * fields, and saveData copies everything into the state before navigating back.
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
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.AutoSceneCitySelect;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.MeteoAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.MeteorologyContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.Meteorology;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.MeteorologyPresenter;
import cn.aldevia.smarthome_v2_android.utils.CityDialogUtils;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Serves as the listener for the city dialog, as the presenter's view, and as the item click
 * listener for the status list inside the bottom sheet.
 */
public class MeteorologyFragment extends BaseFragment<MeteorologyPresenter> implements
        CityDialogUtils.onCitySelectListener, MeteorologyContract.View, BaseQuickAdapter.OnItemClickListener {

    public static final int REQUEST_CODE = 0;
    private static final String WEATHER = "weather";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    /**
     * Condition being edited; the pickers change it in place and saveData sends it back. Once
     * initView gets past its argument check it is never null.
     */
    private WeatherState mWeatherState;
    /**
     * Selected city codes, seeded from the incoming state and replaced by onCitySelect; they reach
     * mWeatherState only in saveData.
     */
    private String mCountryCode;
    private String mProvinceCode;
    private String mCityCode;
    private CityDialogUtils mCityDialogUtils;
    /**
     * Stays null until setMeteorologyStatus runs, and showStatusDialog does nothing while it is
     * null.
     */
    private List<Meteorology> mMeteList;
    /**
     * Built on the first status tap and reused after that.
     */
    private CocoaDialog mCocoaDialog;

    public MeteorologyFragment() {
    }

    /**
     * Stores the state under the key initView reads back; a null state is allowed and makes
     * initView start from an empty WeatherState.
     */
    public static MeteorologyFragment newInstance(WeatherState weatherState) {
        MeteorologyFragment fragment = new MeteorologyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("weatherState", weatherState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meteorology;
    }

    @Override
    protected MeteorologyPresenter createPresenter() {
        return new MeteorologyPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments the method returns before the loading indicator, city dialog and
        // presenter request are set up.
        if (getArguments() == null) return;
        mWeatherState = (WeatherState) getArguments().getSerializable("weatherState");
        if (mWeatherState != null) {
            mTvStatus.setText(mWeatherState.getValueDesc());
            mTvCity.setText(mWeatherState.getCity());
        } else {
            // An empty state lets the code below and the pickers call the state without null
            // checks.
            mWeatherState = new WeatherState();
        }
        // Hidden again in setMeteorologyStatus once the list arrives.
        showLoading();
        // Hands the dialog the incoming state's codes; the fragment is registered to receive the
        // picked city.
        mCityDialogUtils = new CityDialogUtils(getActivity(), mWeatherState.getCountryCode(), mWeatherState.getProvinceCode(), mWeatherState.getCityCode());
        mCityDialogUtils.setOnCitySelectListener(this);
        mCountryCode = mWeatherState.getCountryCode();
        mProvinceCode = mWeatherState.getProvinceCode();
        mCityCode = mWeatherState.getCityCode();
        getPresenter().getMeteorologyStatus();
    }

    @Override
    public boolean onBackPressed() {
        // Handled only when a target fragment is set; otherwise false leaves the back press to the
        // caller.
        if (getTargetFragment() != null) {
            // A result with code 0 and no data goes to the target only when the state already has
            // a type name; either way the screen closes without saving edits.
            if (!TextUtils.isEmpty(mWeatherState.getTypeName())) {
                setFragmentResult(getTargetRequestCode(), 0, null);
            }
            finishFragment();
            return true;
        }
        return false;
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_status, R.id.tv_city})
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
                // When showDialog returns false, a loading tip is shown instead.
                if (!mCityDialogUtils.showDialog()) {
                    showTipMsg("正在加载城市数据...");
                }
                break;
        }
    }

    @Override
    public void onCitySelect(AutoSceneCitySelect autoSceneCitySelect) {
        // Only the displayed name and the code fields change here; mWeatherState keeps its old
        // city until saveData.
        mTvCity.setText(autoSceneCitySelect.getName());
        mCountryCode = autoSceneCitySelect.getCountryCode();
        mProvinceCode = autoSceneCitySelect.getProvinceCode();
        mCityCode = autoSceneCitySelect.getCityCode();
    }

    @Override
    public void setMeteorologyStatus(List<Meteorology> meteorologyList) {
        // Hides the indicator shown in initView and keeps the list for the status dialog. While
        // the status text is still empty the first entry becomes the default: for a first item
        // with code 7, the text shows its value and the state's value becomes "7". A status shown
        // from the incoming state is kept.
        hideLoading();
        this.mMeteList = meteorologyList;
        if (mMeteList != null && mMeteList.size() > 0 && TextUtils.isEmpty(mTvStatus.getText().toString())) {
            Meteorology meteorology = mMeteList.get(0);
            mTvStatus.setText(meteorology.getValue());
            mWeatherState.setValue(String.valueOf(meteorology.getCode()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Called by the MeteoAdapter inside the status dialog, so the item is a Meteorology; its
        // code is stored as a string in the state's value.
        Meteorology item = (Meteorology) adapter.getItem(position);
        if (item != null) {
            mTvStatus.setText(item.getValue());
            mWeatherState.setValue(String.valueOf(item.getCode()));
        }
        // The dialog closes even when no item is found at the position.
        mCocoaDialog.dismiss();
    }

    private void showStatusDialog() {
        // Does nothing until the status list has arrived.
        if (mMeteList == null) return;
        // The view, adapter and dialog are built once, around the list held at the first tap, and
        // reused for later taps.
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
            // Clicks in the list reach this fragment's onItemClick.
            adapter.setOnItemClickListener(this);
        }
        //显示对话框
        mCocoaDialog.show();
    }

    private void saveData() {
        // Without a target fragment nothing is saved.
        if (getTargetFragment() == null) return;
        // Marks the condition as a phenomenon-code check compared with "=", whatever type it had
        // before.
        mWeatherState.setType(SHWeatherEnum.WeatherIndex.PHENOMENON_CODE);
        mWeatherState.setCompareType("=");
        // If no city was picked on this screen, these fields still hold the codes the passed-in
        // state held.
        mWeatherState.setCountryCode(mCountryCode);
        mWeatherState.setProvinceCode(mProvinceCode);
        mWeatherState.setCityCode(mCityCode);
        // The city name comes from the displayed text, trimmed.
        mWeatherState.setCity(mTvCity.getText().toString().trim());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("weatherState", mWeatherState);
        intent.putExtras(bundle);
        // Returns the updated state in the intent extras under the same key newInstance uses,
        // through the base class's navigation-with-result helper with SceneConditionTypeFragment.
        navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);

    }

}
