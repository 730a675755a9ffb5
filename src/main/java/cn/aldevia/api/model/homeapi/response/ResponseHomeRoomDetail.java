package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeRoom;

/**
 * 获取房间详情
 */

public class ResponseHomeRoomDetail extends HomeRoom {
}
