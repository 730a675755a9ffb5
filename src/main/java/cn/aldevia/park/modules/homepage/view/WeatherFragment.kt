/*
 * Shows a home-page weather card. Indoor readings arrive as EventBus events, while outdoor weather
 * and air quality arrive through the presenter's view callbacks; any empty value is shown as a
 * placeholder. initView must run first. It copies binding views into the nullable fields that
 * later methods dereference, registers with EventBus and starts a FlipHandler message loop that
 * starts and stops four ViewFlippers. onDestroyView undoes this: it destroys the presenter,
 * unregisters and removes pending flip messages.
 */
package cn.aldevia.park.modules.homepage.view

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import cn.aldevia.base.fragment.BaseFragment
import cn.aldevia.base.utils.DateUtil
import cn.aldevia.base.viewbinding.viewBindingFragment
import cn.aldevia.park.R
import cn.aldevia.park.common.eventbus.IndoorEnvironmentEvent
import cn.aldevia.park.common.eventbus.RefreshWeatherEvent
import cn.aldevia.park.databinding.FragmentWeatherBinding
import cn.aldevia.park.modules.homepage.contract.WeatherContract
import cn.aldevia.park.modules.homepage.model.ParkAirQuality
import cn.aldevia.park.modules.homepage.model.ParkWeather
import cn.aldevia.park.modules.homepage.presenter.WeatherPresenterImpl

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherFragment: BaseFragment<WeatherPresenterImpl>(), WeatherContract.WeatherView {

    companion object {
        /**
         * Message codes for FlipHandler. START starts the flippers and STOP stops them.
         */
        private const val START_FLIPPING: Int = 0
        private const val STOP_FLIPPING: Int = 1
        /**
         * Shown whenever a reading is null or empty, and for outdoor values before the presenter
         * answers.
         */
        private const val NO_DATA = "--"
    }


    /**
     * Created in initView, and its queued messages are removed in onDestroyView.
     */
    private var mFlipHandler: FlipHandler? = null

    val binding by viewBindingFragment(FragmentWeatherBinding::bind)



    var mIvOutdoorWeather: ImageView? = null
    var mTvDate: TextView? = null
    var mTvIndoorTemp: TextView? = null
    var mTvIndoorHumidity: TextView? = null
    var mTvIndoorPM25: TextView? = null
    var mVfInOutDoor: ViewFlipper? = null


    var mTvOutdoorTemp: TextView? = null
    var mVfTemp: ViewFlipper? = null

    var mTvOutdoorHumidity: TextView? = null
    var mVfHumidity: ViewFlipper? = null


    var mTvOutdoorPm25: TextView? = null
    var mVfPm25: ViewFlipper? = null



    override
    fun initView(view: View?, savedInstanceState: Bundle?) {

        mIvOutdoorWeather = binding.ivOutdoorWeather
        mTvDate = binding.tvDate
        mTvIndoorTemp = binding.tvIndoorTemp
        mTvIndoorHumidity = binding.tvIndoorHumidity
        mTvIndoorPM25 = binding.tvIndoorPm25
        mVfInOutDoor = binding.vfInOutDoor

        mTvOutdoorTemp = binding.tvOutdoorTemp
        mVfTemp = binding.vfTemp

        mTvOutdoorHumidity = binding.tvOutdoorHumidity
        mVfHumidity = binding.vfHumidity

        mTvOutdoorPm25 = binding.tvOutdoorPm25
        mVfPm25 = binding.vfPm25

        mTvOutdoorPm25!!.text = NO_DATA
        mTvOutdoorTemp!!.text = NO_DATA
        mTvOutdoorHumidity!!.text = NO_DATA

        // Paired with the unregister in onDestroyView, so the bus holds this fragment only while
        // its view exists.
        EventBus.getDefault().register(this)
        mTvDate!!.text = DateUtil.getCurrentDate(DateUtil.dateFormatM_D) + " " +
                DateUtil.getWeekNumber(DateUtil.getCurrentDay2(), DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss)
        mFlipHandler = FlipHandler(this)
        // Posts the first START message, which begins the repeating start/stop cycle in
        // FlipHandler.
        mFlipHandler!!.sendEmptyMessage(START_FLIPPING)
        // The ?. call skips the fetch when there is no presenter. Results return through
        // showOutdoorWeather and showOutdoorAirQuality.
        mPresenter?.getWeather()
    }

    override
    fun createPresenter(): WeatherPresenterImpl {
        return WeatherPresenterImpl(this)
    }

    override
    fun getLayoutId(): Int {
        return R.layout.fragment_weather
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so the TextViews can be set directly.
     * TextUtils.isEmpty is true for null as well as "", and either case shows the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun setHouseInfo(event: IndoorEnvironmentEvent) {
        mTvIndoorPM25!!.text = if(TextUtils.isEmpty(event.pm25)) NO_DATA else event.pm25
        mTvIndoorTemp!!.text = if(TextUtils.isEmpty(event.temperature)) NO_DATA else event.temperature
        mTvIndoorHumidity!!.text = if(TextUtils.isEmpty(event.humidity)) NO_DATA else event.humidity
    }

    /**
     * Any RefreshWeatherEvent triggers a new fetch with the same callbacks as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWeatherEvent(event: RefreshWeatherEvent) {
        mPresenter?.getWeather()
    }

    override
    fun onResume() {
        super.onResume()
    }

    override
    fun onPause() {
        super.onPause()
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.onDestroy()
        EventBus.getDefault().unregister(this)
        // The loop only continues by re-posting from handleMessage, so clearing both codes stops
        // it.
        mFlipHandler!!.removeMessages(START_FLIPPING)
        mFlipHandler!!.removeMessages(STOP_FLIPPING)
    }


    private fun startFlipping(){
        mVfInOutDoor!!.startFlipping()
        mVfTemp!!.startFlipping()
        mVfHumidity!!.startFlipping()
        mVfPm25!!.startFlipping()
    }

    private fun stopFlipping(){
        mVfInOutDoor!!.stopFlipping()
        mVfTemp!!.stopFlipping()
        mVfHumidity!!.stopFlipping()
        mVfPm25!!.stopFlipping()
    }



    override
    fun showOutdoorWeather(parkWeather: ParkWeather) {
        // Returns without change if initView has not assigned the outdoor views yet.
        if(mTvOutdoorTemp == null || mTvOutdoorHumidity == null){
            return
        }
        mTvOutdoorTemp!!.text = if(TextUtils.isEmpty(parkWeather.temperature)) NO_DATA else parkWeather.temperature
        mTvOutdoorHumidity!!.text = if(TextUtils.isEmpty(parkWeather.humidity)) NO_DATA else parkWeather.humidity
        // Stays as the unknown icon unless a keyword below matches.
        var iconResId: Int = R.drawable.icon_weather_unknown
        if(parkWeather.weatherState == null){
            iconResId = R.drawable.icon_weather_unknown
        }else{
            val weatherState = parkWeather.weatherState
            // Keywords are tested in this order and the first match wins. A description containing
            // keywords of two branches gets the earlier branch's icon.
            if(weatherState!!.contains("晴")) {
                iconResId = R.drawable.icon_weather_sun
            } else if(weatherState.contains("多云") || weatherState.contains("阴")){
                iconResId = R.drawable.icon_weather_wind
            } else if(weatherState.contains("风")){
                iconResId = R.drawable.icon_weather_windy
            } else if(weatherState.contains("雨")){
                iconResId = R.drawable.icon_weather_rains
            } else if(weatherState.contains("雾") || weatherState.contains("霾")){
                iconResId = R.drawable.icon_weather_haze
            }else if(weatherState.contains("沙")){
                iconResId = R.drawable.icon_weather_sand
            }else if(weatherState.contains("雪")){
                iconResId = R.drawable.icon_weather_snowflake
            }else{
                iconResId = R.drawable.icon_weather_unknown
            }

        }
        if(parkWeather.weatherState != null) {
            // Logs the raw description, which helps explain which icon was chosen.
            Log.d("WeatherFragment", "showOutdoorWeather: " + parkWeather.weatherState)
        }
        mIvOutdoorWeather!!.setImageResource(iconResId)
    }

    override
    fun showOutdoorAirQuality(parkAirQuality: ParkAirQuality) {
        if(mTvOutdoorPm25 == null){
            return
        }
        mTvOutdoorPm25!!.text = if(TextUtils.isEmpty(parkAirQuality.pm25)) NO_DATA else parkAirQuality.pm25
    }


    /**
     * The no-argument Handler uses the Looper of the thread that creates it; initView creates it,
     * so flipper calls run on that thread.
     */
    class FlipHandler(fragment: WeatherFragment) : Handler(){

        /**
         * Weak so that queued messages do not keep the fragment alive. Once the reference is
         * cleared, handleMessage returns without posting again, ending the loop.
         */
        var mWeakReference: WeakReference<WeatherFragment> = WeakReference<WeatherFragment>(fragment)

        override
        fun handleMessage(msg: Message) {
            when(msg.what) {
                START_FLIPPING -> {
                    if (mWeakReference.get() == null) {
                        return
                    }
                    mWeakReference.get()!!.startFlipping()
                    // Trace: at 0 ms START starts flipping and queues STOP for 3000 ms. At 3000 ms
                    // STOP stops flipping and posts START at once, which restarts flipping and
                    // queues the next STOP for about 6000 ms.
                    sendEmptyMessageDelayed(STOP_FLIPPING, 3000)
                }
                STOP_FLIPPING -> {
                    if (mWeakReference.get() == null) {
                        return
                    }
                    mWeakReference.get()!!.stopFlipping()
                    // Posted without delay, so the stopped phase lasts only until the queue
                    // handles this START.
                    sendEmptyMessage(START_FLIPPING)
                }
                else -> {
                }
            }
        }
    }

}
