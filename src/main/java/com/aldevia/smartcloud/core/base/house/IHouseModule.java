/*
 * Declares the asynchronous house and room operations. Each method returns an XObservable, and no
 * signature carries a checked exception, so results reach the caller through the returned stream.
 * Calls that yield no data are typed XObservable<Object>. Several signatures differ from
 * IHouseInterface. Management transfer takes an account and a type, and a separate call creates a
 * transfer and yields a QRCodeHousesTransfer. The member calls take houseAuthID or authToken, and
 * getHousesAndRooms also has a no-argument form.
 */
package com.aldevia.smartcloud.core.base.house;

import cn.aldevia.lib.android.rx.XObservable;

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
import com.aldevia.smartcloud.core.common.bean.QRCodeHousesTransfer;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;

import java.util.List;

public interface IHouseModule {

    /**
     * 获取房屋列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    XObservable<List<HouseInfo>> getHousesInfoList(int pageIndex, int pageSize);

    XObservable<CreateHouse> createHouse(String name);

    XObservable<ModifyHouseName> modifyHouseName(Long id, String name);

    XObservable<DelUserHouses> deleteUserHouse(Long id);

    XObservable<HouseDetail> getHouseDetail(Long houseId, boolean isWithMember);

    XObservable<ShareHouse> shareHouse(Long houseId);

    /**
     * Account and type are both plain Strings, and nothing in the signature limits which type
     * values are accepted.
     */
    XObservable<Object> housesManagerTransferCommon(Long houseId, String account, String type);

    /**
     * Unlike housesManagerTransferCommon, this call yields data: a QRCodeHousesTransfer built from
     * the authToken together with a title and a description.
     */
    XObservable<QRCodeHousesTransfer> createHousesTransferCommon(Long houseId, String authToken, String title, String desc);

    /**
     * The house's transfer records. HousesTransferSuccessEvent is posted only when the newest
     * record hands the house over from userPin, the admin's pin.
     */
    XObservable<List<HousesManagerRecords>> housesManagerTransferRecords(Long houseId, String userPin);

    /**
     * The member is identified by houseAuthID alone, with no houseId beside it.
     */
    XObservable<Object> delHouseMember(Long houseAuthID);

    XObservable<ModifyHouseMemberInfo> modifyHouseMemberInfo(Long houseId, String authToken);

    XObservable<JoinHouse> joinHouse(String token);

    XObservable<AbortHouse> userAbortHouse(Long houseId, Long houseMemberID);

    /**
     * Completion is the only signal here, since the emitted Object carries no typed result.
     */
    XObservable<Object> saveHouseAddressAndWeatherConfig(HouseAddressAndWeather houseAddressAndWeather);

    XObservable<HouseAddressAndWeatherInfo> getHouseAddressAndWeatherInfo(Long houseId);

    XObservable<DistrictCode> getDistrictCodeByLngAndLat(double lng, double lat);

    XObservable<List<Provinces>> getAllCityDistrictCodes();

    /**
     * The no-argument overload takes no house filter, while the one below narrows the request to a
     * single houseId.
     */
    XObservable<List<Houses>> getHousesAndRooms();

    XObservable<List<Houses>> getHousesAndRooms(Long houseId);

    XObservable<CreateRoom> createRoom(Long houseId, String region, List<Device> devices);

    XObservable<EditRoom> editRoom(Long houseId, Long regionId, String region, List<Device> devices);

    XObservable<Object> deleteRoom(Long houseId, Long regionId);

    /**
     * The order to store travels as a list of RoomListSeq entries for one house.
     */
    XObservable<Object> saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeqs);

    XObservable<List<Room>> getHousesRoomList(Long houseId);
}
