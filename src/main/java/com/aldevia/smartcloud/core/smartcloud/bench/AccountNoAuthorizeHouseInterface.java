/*
 * IHouseInterface used when there is no authorized account. Only the three reads that can be
 * answered locally (houses with rooms, the house-info list, and address/weather) return data,
 * taken from AccountNoAuthorizeDataUtils. Every other method throws CloudException with
 * EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE, so callers get cached or default data for those reads and a
 * single error code for everything else.
 */
package com.aldevia.smartcloud.core.smartcloud.bench;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.base.house.IHouseInterface;
import com.aldevia.smartcloud.core.common.bean.AbortHouse;
import com.aldevia.smartcloud.core.common.bean.CreateHouse;
import com.aldevia.smartcloud.core.common.bean.CreateRoom;
import com.aldevia.smartcloud.core.common.bean.DelUserHouses;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DistrictCode;
import com.aldevia.smartcloud.core.common.bean.EditRoom;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeatherInfo;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.JoinHouse;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseMemberInfo;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseName;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.List;

/**
 * 无账号情况下的HouseInterface
 */
public class AccountNoAuthorizeHouseInterface implements IHouseInterface {

	/**
	 * userId is ignored, because the cache is keyed by the current UserInfo; the result is that
	 * user's cached list or the single built-in house.
	 */
	@Override
	public List<Houses> getHousesAndRooms(Long userId) throws CloudException {
		return AccountNoAuthorizeDataUtils.getInstance().getHousesAndRooms();
	}

	/**
	 * pageNum and pageSize are ignored, and the whole cached list is returned; it may be empty but
	 * is never null.
	 */
	@Override
	public List<HouseInfo> getHousesInfoList(int pageNum, int pageSize) throws CloudException {
		return AccountNoAuthorizeDataUtils.getInstance().getHousesInfoList();
	}

	/**
	 * From here on, each method except getHouseAddressAndWeatherInfo throws the same error code
	 * and has no side effects, so a caller can branch on that one code.
	 */
	@Override
	public CreateHouse createHouse(String houseName) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	/**
	 * House detail is not cached anywhere in this class, so there is no local answer.
	 */
	@Override
	public HouseDetail getHouseDetail(Long houseId, boolean needHouseInfo) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	/**
	 * Throws even though the cached house list holds rooms; rooms are not looked up per house
	 * here.
	 */
	@Override
	public List<Room> getHousesRoomList(Long houseId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public ShareHouse shareHouse(Long houseId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public JoinHouse joinHouse(String shareCode) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	/**
	 * houseId is ignored; blank address and zeroed weather are returned instead of an exception.
	 */
	@Override
	public HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo(Long houseId) throws CloudException {
		return AccountNoAuthorizeDataUtils.getInstance().getHouseAddressAndWeatherInfo();
	}

	/**
	 * Writes are not applied to the local cache either; renaming, room edits and member changes
	 * all throw.
	 */
	@Override
	public ModifyHouseName modifyHouseName(Long houseId, String houseName) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public CreateRoom createRoom(Long houseId, String roomName, List<Device> includeDevices) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public EditRoom editRoom(Long houseId, Long roomId, String roomName, List<Device> devices) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void deleteRoom(Long houseId, Long roomId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public AbortHouse userAbortHouse(Long houseId, Long code) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public DelUserHouses deleteUserHouse(Long houseId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void delHouseMember(Long recordId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public ModifyHouseMemberInfo modifyHouseMemberInfo(Long recordId, String nickname) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeq) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void housesManagerTransfer(Long houseId, String receiverUid) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void housesManagerTransferCommon(Long houseId, String callFrom) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public List<HousesManagerRecords> getHousesManagerTransferRecords(Long houseId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	/**
	 * No province or district data is held locally, so both code lookups throw.
	 */
	@Override
	public List<Provinces> getAllCityDistrictCodes() throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public DistrictCode getDistrictCodeByLngAndLat(double longitude, double latitude) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	/**
	 * Saving the address/weather config also throws, and the cached values stay unchanged.
	 */
	@Override
	public void saveHouseAddressAndWeatherConfig(HouseAddressAndWeather houseAddressAndWeather) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

}
