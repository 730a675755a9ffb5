package com.aldevia.smartcloud.cloud.response;

import com.aldevia.smartcloud.cloud.CloudResult;

import java.util.List;

/**
 * Binds CloudResult's type parameter to List<HousesBean> without adding members.
 */
public class HousesAndRoomsRsp extends CloudResult<List<HousesBean>> {


}
