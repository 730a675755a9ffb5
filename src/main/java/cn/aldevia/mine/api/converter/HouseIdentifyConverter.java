/*
 * Converts an API house certificate into a HouseIdentify by remapping the API status code to the
 * model's status and copying the other fields across. For cancelled and exited certificates it
 * first overwrites the reason on the API object itself, so the caller's input object is changed as
 * well. The reverse conversion returns null.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.HouseCertificate;
import cn.aldevia.mine.house.model.HouseIdentify;

public class HouseIdentifyConverter extends EntityConverter<HouseCertificate, HouseIdentify> {
    @Override
    public HouseIdentify convert(HouseCertificate apiHouseIdentify) {
        HouseIdentify identify = new HouseIdentify();
        int status;
        // Status map: 1 stays 1, -1 and -3 become 2, -2 becomes 3, and any other code becomes 0;
        // e.g. -3 gives 2 plus a fixed reason text.
        switch (apiHouseIdentify.status){
            case 1:
                status = 1;
                break;
            case -1:
                status = 2;
                break;
            case -2:
                status = 3;
                // Written back into the input so that the unpassReason copy below picks it up,
                // replacing any reason sent by the server.
                apiHouseIdentify.unpassReason = "用户主动取消认证";
                break;
            case -3:
                status = 2;
                apiHouseIdentify.unpassReason = "已退出房屋";
                break;
            default:
                status = 0;
        }
        identify.setStatus(status);
        identify.setId(apiHouseIdentify.id);
        identify.setPhone(apiHouseIdentify.phone);
        identify.setHouseId(apiHouseIdentify.houseId);
        identify.setProjectId(apiHouseIdentify.projectId);
        identify.setHouseId(apiHouseIdentify.houseId);
        identify.setUserId(apiHouseIdentify.userId);
        identify.setUsername(apiHouseIdentify.username);
        identify.setHouseFullName(apiHouseIdentify.houseFullName);
        // For codes -2 and -3 this carries the fixed text set in the switch; for other codes it
        // carries the server's reason as received.
        identify.setUnpassReason(apiHouseIdentify.unpassReason);
        identify.setCertificateId(apiHouseIdentify.certificateId);
        identify.setCertificateType(apiHouseIdentify.certificateType);
        identify.setCreateTime(apiHouseIdentify.createTime);
        identify.setUpdateTime(apiHouseIdentify.updateTime);
        return identify;
    }

    @Override
    public HouseCertificate reconvert(HouseIdentify entity) {
        return null;
    }

}
