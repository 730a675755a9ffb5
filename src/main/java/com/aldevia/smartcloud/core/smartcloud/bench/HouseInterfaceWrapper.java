/*
 * Wraps another IHouseInterface and forwards each call to it first. Most methods pass straight
 * through, but the two list reads and the weather read catch CloudException and fall back to
 * AccountNoAuthorizeDataUtils. getHousesAndRooms and getHousesInfoList write each fresh result to
 * that cache, and the latter also records the default house via AuthorizeDataUtils. getHouseDetail
 * replaces each member with a copy whose avatar and nickname come from locally stored
 * JDUserAvatarDao rows.
 */
package com.aldevia.smartcloud.core.smartcloud.bench;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.base.house.IHouseInterface;
import com.aldevia.smartcloud.core.bridge.database.UserAvatarRepository;
import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao;
import com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity;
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
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.JoinHouse;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseMemberInfo;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseName;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;

import java.util.ArrayList;
import java.util.List;

public class HouseInterfaceWrapper implements IHouseInterface {

	/**
	 * Wrapped implementation that receives every call first.
	 */
	private final IHouseInterface mHouseInterface;

	/**
	 * The DAO is fetched from the repository on each use rather than held.
	 */
	private JDUserAvatarDao getJdUserAvatarDao() {
		return UserAvatarRepository.getInstance().jdUserAvatarDao();
	}

	public HouseInterfaceWrapper(IHouseInterface houseInterface) {
		mHouseInterface = houseInterface;
	}

	@Override
	public List<Houses> getHousesAndRooms(Long userId) throws CloudException {
		// Null means "no fresh data", so the finally block loads the cache after a CloudException
		// or a null result.
		List<Houses> housesList = null;
		try {
			housesList = mHouseInterface.getHousesAndRooms(userId);
			// Runs only when the delegate returns normally, so the cache always holds the last
			// fresh result.
			AccountNoAuthorizeDataUtils.getInstance().saveHousesAndRooms(housesList);
		} catch (CloudException e) {
			// The CloudException is swallowed: the caller gets the cached list or the single
			// built-in house instead.
			e.printStackTrace();
		} finally {
			if (housesList == null) {
				housesList = AccountNoAuthorizeDataUtils.getInstance().getHousesAndRooms();
			}
		}
		return housesList;
	}

	@Override
	public List<HouseInfo> getHousesInfoList(int pageNum, int pageSize) throws CloudException {
		List<HouseInfo> houseInfoList = null;
		try {
			houseInfoList = mHouseInterface.getHousesInfoList(pageNum, pageSize);
			AccountNoAuthorizeDataUtils.getInstance().saveHousesInfoList(houseInfoList);
			// The default house id is recorded only from a fresh list, never from the cached
			// fallback below.
			AuthorizeDataUtils.getInstance().saveDefaultHousesID(houseInfoList);
		} catch (CloudException e) {
			e.printStackTrace();
		} finally {
			if (houseInfoList == null) {
				// The fallback is the cached list or an empty list, so this never returns null.
				houseInfoList = AccountNoAuthorizeDataUtils.getInstance().getHousesInfoList();
			}
		}
		return houseInfoList;
	}

	/**
	 * Pass-through: the delegate's result and any CloudException reach the caller unchanged, with
	 * no cache involved.
	 */
	@Override
	public CreateHouse createHouse(String houseName) throws CloudException {
		return mHouseInterface.createHouse(houseName);
	}

	@Override
	public HouseDetail getHouseDetail(Long houseId,boolean needHouseInfo) throws CloudException {
		// No fallback here: a CloudException from the delegate propagates to the caller.
		HouseDetail houseDetail = mHouseInterface.getHouseDetail(houseId, needHouseInfo);
		List<HouseMember> memberList = houseDetail.getMemberList();
		// Collects every member uid so that all avatar rows load in one DAO query.
		List<String> jdPinList = Stream.of(memberList).map(HouseMember::getUid).toList();
		List<JDUserAvatarEntity> userAvatarEntities = getJdUserAvatarDao().loadAllByIds(jdPinList);
		List<HouseMember> memberList2 = new ArrayList<>();
		Stream.of(memberList).forEach(member -> {
			HouseMember copyInstance = member.copy();
			if (copyInstance != null && !TextUtils.isEmpty(copyInstance.getUid())) {
				// indexOf compares using JDUserAvatarEntity.equals against an entity built from
				// the uid alone, so whether a row matches depends on how that equals compares.
				int index = userAvatarEntities.indexOf(new JDUserAvatarEntity(copyInstance.getUid()));
				if (index != -1) {
					JDUserAvatarEntity entity = userAvatarEntities.get(index);
					if (entity != null) {
						// When a row matches, the avatar URL is always replaced, with "" if the
						// row has none; the nickname is replaced only when the stored name is
						// non-empty, so otherwise the cloud nickname is kept.
						copyInstance.setHeadUrl(TextUtils.isEmpty(entity.getAvatarUrl()) ? "" : entity.getAvatarUrl());
						if (!TextUtils.isEmpty(entity.getName())) {
							copyInstance.setNickname(entity.getName());
						}
					}
				}
				// A member whose copy is null or has an empty uid is dropped from the new list.
				memberList2.add(copyInstance);
			}
		});
		// Copies are used only when no member was dropped; e.g. 3 members with one blank uid give
		// 2 copies, and the original list is kept with no avatars applied.
		if (memberList.size() == memberList2.size()) {
			houseDetail.setMemberList(memberList2);
		}
		return houseDetail;
	}

	@Override
	public List<Room> getHousesRoomList(Long houseId) throws CloudException {
		return mHouseInterface.getHousesRoomList(houseId);
	}

	@Override
	public ShareHouse shareHouse(Long houseId) throws CloudException {
		return mHouseInterface.shareHouse(houseId);
	}

	@Override
	public JoinHouse joinHouse(String shareCode) throws CloudException {
		return mHouseInterface.joinHouse(shareCode);
	}

	@Override
	public HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo(Long houseId) throws CloudException {
		// A non-null delegate result is returned at once; after a CloudException or a null result,
		// the finally block substitutes the blank address and zeroed weather, so this never
		// returns null.
		HouseAddressAndWeatherInfo houseAddressAndWeatherInfo = null;
		try {
			houseAddressAndWeatherInfo = mHouseInterface.getHouseAddressAndWeatherInfo(houseId);
			if (houseAddressAndWeatherInfo != null) {
				return houseAddressAndWeatherInfo;
			}
		} catch (CloudException e) {
			e.printStackTrace();
		} finally {
			if (houseAddressAndWeatherInfo == null) {
				houseAddressAndWeatherInfo = AccountNoAuthorizeDataUtils.getInstance().getHouseAddressAndWeatherInfo();
			}
		}
		return houseAddressAndWeatherInfo;
	}

	/**
	 * All the remaining methods forward unchanged, and their exceptions propagate with no
	 * fallback.
	 */
	@Override
	public ModifyHouseName modifyHouseName(Long houseId, String houseName) throws CloudException {
		return mHouseInterface.modifyHouseName(houseId, houseName);
	}

	@Override
	public CreateRoom createRoom(Long houseId, String roomName, List<Device> includeDevices) throws CloudException {
		return mHouseInterface.createRoom(houseId, roomName, includeDevices);
	}

	@Override
	public EditRoom editRoom(Long houseId, Long roomId, String roomName, List<Device> devices) throws CloudException {
		return mHouseInterface.editRoom(houseId, roomId, roomName, devices);
	}

	@Override
	public void deleteRoom(Long houseId, Long roomId) throws CloudException {
		mHouseInterface.deleteRoom(houseId, roomId);
	}

	@Override
	public AbortHouse userAbortHouse(Long houseId, Long code) throws CloudException {
		return mHouseInterface.userAbortHouse(houseId, code);
	}

	@Override
	public DelUserHouses deleteUserHouse(Long houseId) throws CloudException {
		return mHouseInterface.deleteUserHouse(houseId);
	}

	@Override
	public void delHouseMember(Long recordId) throws CloudException {
		mHouseInterface.delHouseMember(recordId);
	}

	@Override
	public ModifyHouseMemberInfo modifyHouseMemberInfo(Long recordId, String nickname) throws CloudException {
		return mHouseInterface.modifyHouseMemberInfo(recordId, nickname);
	}

	@Override
	public void saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeq) throws CloudException {
		mHouseInterface.saveRoomListSeq(houseId, roomListSeq);
	}

	@Override
	public void housesManagerTransfer(Long houseId, String receiverUid) throws CloudException {
		mHouseInterface.housesManagerTransfer(houseId, receiverUid);
	}

	@Override
	public void housesManagerTransferCommon(Long houseId, String callFrom) throws CloudException {
		mHouseInterface.housesManagerTransferCommon(houseId, callFrom);
	}

	@Override
	public List<HousesManagerRecords> getHousesManagerTransferRecords(Long houseId) throws CloudException {
		return mHouseInterface.getHousesManagerTransferRecords(houseId);
	}

	@Override
	public List<Provinces> getAllCityDistrictCodes() throws CloudException {
		return mHouseInterface.getAllCityDistrictCodes();
	}

	@Override
	public DistrictCode getDistrictCodeByLngAndLat(double longitude, double latitude) throws CloudException {
		return mHouseInterface.getDistrictCodeByLngAndLat(longitude, latitude);
	}

	/**
	 * Only the delegate is called, so no local address or weather value is updated here.
	 */
	@Override
	public void saveHouseAddressAndWeatherConfig(HouseAddressAndWeather houseAddressAndWeather) throws CloudException {
		mHouseInterface.saveHouseAddressAndWeatherConfig(houseAddressAndWeather);
	}

}
