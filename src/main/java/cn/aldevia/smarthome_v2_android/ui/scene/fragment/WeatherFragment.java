/*
 * Lets the user pick a weather condition for a scene, either from a list or by jumping straight to
 * the matching detail page. If a WeatherState argument is present, initView skips the list and
 * opens the detail page for that state's type. Otherwise it fills the RecyclerView with the
 * default weather icons, and a tap opens the detail page through the activity's
 * showHideWithTarget. The chosen state comes back through onActivityResult and goes to the
 * optional OnWeatherStateSelectListener.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.WeatherNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.WeatherIcon;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class WeatherFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Key for the argument bundle and also for the Serializable extra read back in
     * onActivityResult.
     */
    public static final String WEATHER_STATE = "weatherState";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WeatherState mWeatherState;
    private OnWeatherStateSelectListener onWeatherStateSelectListener;

    /**
     * The empty bundle makes getArguments non-null, but mWeatherState stays null, so initView
     * builds the selection list.
     */
    public static WeatherFragment newInstance() {
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-null state makes initView open that state's detail page at once instead of showing the
     * list.
     */
    public static WeatherFragment newInstance(WeatherState weatherState) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEATHER_STATE, weatherState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_select_weather;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must be read before the null check below, because that check alone decides
        // between edit mode and list mode.
        if (getArguments() != null) {
            mWeatherState = (WeatherState) getArguments().getSerializable(WEATHER_STATE);
        }

        if (mWeatherState != null) {
            // PM25, TEMP and HUMIDITY map to environment types 4, 5 and 6, the same codes
            // onItemClick uses. Any other type opens nothing and leaves the RecyclerView without
            // an adapter.
            switch (mWeatherState.getType()) {
                case PHENOMENON_CODE:
                    // Same four-argument call as the two-argument helper, but with 0 in the slot
                    // where that helper passes the type.
                    getActivityAsFragmentActivity().showHideWithTarget(MeteorologyNewFragment.newInstance(mWeatherState), this,
                            0, false);
                    break;
                case PM25:
                    showHideWithTarget(4, mWeatherState);
                    break;
                case TEMP:
                    showHideWithTarget(5, mWeatherState);
                    break;
                case HUMIDITY:
                    showHideWithTarget(6, mWeatherState);
                    break;
                default:
                    break;
            }
        } else {
            // List mode: no state was passed in, so the user picks a weather type from the default
            // icons.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            WeatherNewAdapter adapter = new WeatherNewAdapter();
            adapter.setNewData(WeatherIcon.getDefaultWeatherIconList());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            adapter.setOnItemClickListener(this);


        }
    }

    @OnClick(R.id.toolbar_left_item)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left_item) {
            finishFragment();
        }
    }

    public interface OnWeatherStateSelectListener {
        void onWeatherStateSelect(WeatherState weatherState);
    }

    /**
     * Results arrive here whether or not a listener is set. With no listener, the result is
     * dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (onWeatherStateSelectListener != null) {
            if (data == null) {
                onWeatherStateSelectListener.onWeatherStateSelect(null);// 返回时表示没有选择任何东西
            } else {
                // Reads the extra under the same WEATHER_STATE key that the arguments use.
                WeatherState weatherState = (WeatherState) data.getSerializableExtra(WEATHER_STATE);
                onWeatherStateSelectListener.onWeatherStateSelect(weatherState);
            }
        }
    }

    /**
     * The result target is this fragment's own target when it has one, otherwise this fragment,
     * and getTargetRequestCode is passed on, so the result can reach whoever opened this screen.
     */
    private void showHideWithTarget(int type) {
        EnvironmentNewFragment envfrag = EnvironmentNewFragment.newInstance(type, null);
        getActivityAsFragmentActivity().showHideWithTarget(
                getTargetFragment() != null ? getTargetFragment() : this,
                envfrag, getTargetRequestCode());
    }

    /**
     * Opens the environment page with a preset state, passing the type itself in the third
     * argument slot.
     */
    private void showHideWithTarget(int type, WeatherState state) {
        EnvironmentNewFragment environmentFragment = EnvironmentNewFragment.newInstance(type, state);
        getActivityAsFragmentActivity().showHideWithTarget(environmentFragment, this, type, false);
    }

    public void setOnWeatherStateSelectListener(OnWeatherStateSelectListener onWeatherStateSelectListener) {
        this.onWeatherStateSelectListener = onWeatherStateSelectListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter item must be a WeatherIcon, or this cast throws.
        int type = ((WeatherIcon) adapter.getItem(position)).type;
        // item types 1..3 open the environment page (4 = PM2.5, 5 = temperature, 6 = humidity), 4 opens the meteorology page
        switch (type) {
            case 1:
                showHideWithTarget(4);
                break;
            case 2:
                showHideWithTarget(5);
                break;
            case 3:
                showHideWithTarget(6);
                break;
            // Opens the meteorology page with no preset state, routing the result the same way as
            // the one-argument helper. Types outside 1 to 4 do nothing.
            case 4:
                getActivityAsFragmentActivity().showHideWithTarget(
                        getTargetFragment() != null ? getTargetFragment() : this,
                        MeteorologyNewFragment.newInstance(null), getTargetRequestCode());
                break;
        }
    }
}
