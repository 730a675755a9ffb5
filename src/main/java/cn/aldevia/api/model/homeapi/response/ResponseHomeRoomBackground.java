package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.homeapi.HomeRoomBackground;

/**
 * 服务器预设的房间背景图片
 */

public class ResponseHomeRoomBackground extends BaseListResponse<HomeRoomBackground> {
}
