/*
 * Caches each user's house/room list and house-info list as JSON in the "bench" shared-preferences
 * store, and supplies fallback values when nothing usable is cached. Each key is the current user
 * id followed by a fixed suffix, so each signed-in user has separate entries. getHousesAndRooms
 * falls back to one built-in house with one room, getHousesInfoList falls back to an empty list,
 * and getHouseAddressAndWeatherInfo reads no cache and returns blank values on every call.
 * HouseInterfaceWrapper writes these caches after successful cloud calls and reads them on
 * failure, and AccountNoAuthorizeHouseInterface only reads them.
 */
package com.aldevia.smartcloud.core.smartcloud.bench;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils;
import cn.aldevia.user.UserInfo;

import com.google.gson.reflect.TypeToken;
import com.aldevia.smartcloud.core.common.bean.HouseAddress;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeatherInfo;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.WeatherInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountNoAuthorizeDataUtils {

	/**
	 * Lazily created single instance; in this class only getInstance assigns it.
	 */
	public static AccountNoAuthorizeDataUtils sAccountNoAuthorizeDataUtils;
	private static final String SP_NAME = "bench";
	private static final String KEY_HOUSES_LIST = "housesList";
	private static final String KEY_HOUSES_INFO_LIST = "housesInfoList";

	private AccountNoAuthorizeDataUtils() {

	}

	/**
	 * Double-checked creation: the outer null test skips locking once the instance exists, and the
	 * inner test stops two threads that both passed the outer test from each building one.
	 */
	public static AccountNoAuthorizeDataUtils getInstance() {
		if (sAccountNoAuthorizeDataUtils == null) {
			synchronized (SP_NAME) {
				if (sAccountNoAuthorizeDataUtils == null) {
					sAccountNoAuthorizeDataUtils = new AccountNoAuthorizeDataUtils();
				}
			}
		}
		return sAccountNoAuthorizeDataUtils;
	}

	/**
	 * The named store is looked up on every call rather than held in a field.
	 */
	private XSharedPreferencesUtils getSpUtils() {
		return XSharedPreferencesUtils.getInstance(SP_NAME);
	}

	/**
	 * @return 当前user id
	 */
	private String getUserId() {
		// Starts empty, so with no UserInfo or a user id of 0 the keys become the bare suffix,
		// e.g. "housesList"; for user id 42 the key is "42housesList".
		String userId = "";
		UserInfo userInfo = UserInfo.getCurrentUserInfo();
		if (userInfo != null && userInfo.getUserId() != 0) {
			userId = String.valueOf(userInfo.getUserId());
		}
		return userId;
	}

	/**
	 * @return 获取缓存的家列表的key
	 */
	private String getHousesListKey() {
		return getUserId() + KEY_HOUSES_LIST;
	}

	/**
	 * @return 获取缓存的家列表信息的key
	 */
	private String getHousesInfoListKey() {
		return getUserId() + KEY_HOUSES_INFO_LIST;
	}

	/**
	 * 清除缓存
	 */
	public void clearCacheData() {
		// Removes only the current user's two entries; entries under other user ids stay in the
		// store.
		getSpUtils().remove(getHousesListKey());
		getSpUtils().remove(getHousesInfoListKey());
	}

	// ========== 缓存house和room的列表数据 ==========

	/**
	 * 缓存 house和room 列表数据
	 */
	public void saveHousesAndRooms(List<Houses> responses) {
		// The whole list is stored as one JSON string; the getter parses it back with a TypeToken
		// so the element type is kept.
		String json = XJSONUtils.objToJsonStr(responses);
		getSpUtils().put(getHousesListKey(), json);
	}

	/**
	 * @return 获取house和room 列表数据
	 */
	public List<Houses> getHousesAndRooms() {
		List<Houses> houses = null;
		String json = getSpUtils().getString(getHousesListKey(), "");
		// A missing key yields the "" default, so parsing is skipped and the default below
		// applies.
		if (!TextUtils.isEmpty(json)) {
			houses = XJSONUtils.jsonStrToObj(json, new TypeToken<List<Houses>>() {
			}.getType());
		}
		// Covers no entry, an empty JSON array and a parse that yields null.
		if (XObjectUtils.isEmpty(houses)) {
			Houses defaultHouses = new Houses();
			defaultHouses.setAdmin(false);
			defaultHouses.setRecommendRoomList(new ArrayList<>());
			defaultHouses.setHouseId(-1L);
			defaultHouses.setHouseName("我的家");
			HouseAddress houseAddress = new HouseAddress();
			houseAddress.setCity("");
			houseAddress.setDistrict("");
			houseAddress.setProvince("");
			defaultHouses.setHouseAddress(houseAddress);
			Room room = new Room();
			room.setRoomId(null);
			room.setRoomName("我的房间");
			room.setDeviceCount(0);
			room.setSeq(0);
			room.setDevices(new ArrayList<>());
			defaultHouses.setRoomList(Collections.singletonList(room));
			// The fallback is an immutable singleton list holding one house with id -1, one room
			// with a null id, and no devices.
			houses = Collections.singletonList(defaultHouses);
		}
		return houses;
	}

	// ========== 缓存house的列表信息(含天气/地址信息) ==========

	/**
	 * 缓存 house的列表信息(含天气/地址信息)
	 */
	public void saveHousesInfoList(List<HouseInfo> responses) {
		String json = XJSONUtils.objToJsonStr(responses);
		getSpUtils().put(getHousesInfoListKey(), json);
	}

	/**
	 * @return 获取house的列表信息(含天气/地址信息)
	 */
	public List<HouseInfo> getHousesInfoList() {
		List<HouseInfo> housesInfo = null;
		String json = getSpUtils().getString(getHousesInfoListKey(), "");
		if (!TextUtils.isEmpty(json)) {
			housesInfo = XJSONUtils.jsonStrToObj(json, new TypeToken<List<HouseInfo>>() {
			}.getType());
		}
		// Unlike the house list, the fallback here is an empty mutable list with no built-in
		// house, so the result is never null.
		if (XObjectUtils.isEmpty(housesInfo)) {
			housesInfo = new ArrayList<>();
		}
		return housesInfo;
	}

	// ========== house 天气 地址信息 ==========

	/**
	 * @return 获取 house 天气信息
	 */
	public HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo() {
		// Nothing is read from the store: every address text is blank, every weather number is 0
		// and every show flag is false.
		HouseAddressAndWeatherInfo houseAddressAndWeatherInfo = new HouseAddressAndWeatherInfo();
		houseAddressAndWeatherInfo.setProvince("");
		houseAddressAndWeatherInfo.setDistrict("");
		houseAddressAndWeatherInfo.setNation("");
		houseAddressAndWeatherInfo.setCity("");
		WeatherInfo weatherInfo = new WeatherInfo();
		weatherInfo.setTemperatureValue(0f);
		weatherInfo.setTemperatureShow(false);
		weatherInfo.setTemperatureShowText("");
		weatherInfo.setHumidityValue(0f);
		weatherInfo.setHumidityShow(false);
		weatherInfo.setHumidityShowText("");
		weatherInfo.setPm_2_5Value(0f);
		weatherInfo.setPM_2_5Show(false);
		weatherInfo.setPm_2_5ShowText("");
		houseAddressAndWeatherInfo.setWeatherInfo(weatherInfo);
		return houseAddressAndWeatherInfo;
	}

}
