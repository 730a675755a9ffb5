/*
 * Collects shared constants for the Bluetooth command layer: protocol strings and numeric
 * prefixes, integer status codes grouped by service, and three mutable static fields. Within the
 * int codes each service mostly owns a block of a hundred: the base value names the request and
 * small offsets name its outcomes. Nothing here holds logic, so changing a value changes every
 * caller that compares against it.
 */
package com.alroza.blue.newblueapi;

/**
 * 提供固定字符串
 */

public class Conf {

    /**
     * Byte length for a checksum; Utils.SumCheck takes its length as an argument, so this value
     * applies only where a caller passes it.
     */
    public static final int CHECK_LENGTH = 5;

    public static final String DATA_ERROR = "";
    public static final String CHECK_ERROR = "";

    public static final String READ_INFO = "";
    public static final String SET_TIME = "";
    public static final String SET_PSW = "";
    /**
     * Utils uses XMT in several roles: appended after each MAC byte pair, as the SimpleDateFormat
     * pattern, as the pad prefix for short keys and passwords, and as the failure return; editing
     * it changes all of them at once.
     */
    public static final String XMT = "";
    public static final String JT = "";
    public static final String L3 = "017";//江苏三型专线电梯
    public static final String L4 = "146";//江苏四型专线电梯
    public static final String OPEN = "";

    /**
     * Kept as strings so the leading zero of Q1 survives; as an int it would read 22.
     */
    public static final String Q1 = "022";
    public static final String Q2 = "141";
    public static final String WUYE_CLOSE = "";

    public static final String REG_USER_INFO = "";
    public static final String RES_SZCZ = "";
    public static final String RES_LYKG = "";
    public static final String RES_WYZC = "";
    public static final String RES_HFJL_ING = "";
    public static final String RES_GXXX = "";
    public static final String RES_GSGX = "";
    public static final String RES_DQJL = "";
    public static final String RES_DQJL_ING = "";
    public static final String RES_SCXX = "";
    public static final String RES_SCJM = "";
    public static final String RES_JMXX = "";
    public static final String RES_JMJS = "";
    public static final String RES_XGMM = "";
    public static final String RE_REG_USER_INFO = "重复注册用户信息";
    public static final String RES_GJSJ = "";
    public static final String RES_GJSJ_ING_1 = "";
    public static final String RES_GJSJ_ING_2 = "";
    public static final String RES_GJSJ_ING_3 = "";
    public static final String RES_GJSJ_ING_4 = "";
    public static final String BLE_RECORD = "";
    public static final String CARD_RECORD = "card";
    public static final String REG_YHZC = "指静脉用户注册";
    public static final String NEED_UPDATE_TIME="";
    public static final String SET_TIME_PSW_STR="设置时间和密码";
    public static final String SET_TIME_PSW_SUCESSE="设置密码和时间后";
    public static final String SUCESSE="";
    public static final String FAIL="";
    public static final String SET_TIME_SCRIT_STR="";
    public static final String NO_SUPPORT_REG="该设备不支持注册用户信息";
    public static final String UPDATE_FAILE="信息没有变更，不需要更新";
    public static final String PSW_ERROR="";
    public static final String HOST_QRCORD_VALIDATE="30";//主机端开启二维码验证
    public static final String unShowQRcord="1";//不显示佣金
    public static final String showQRcord="2";//显示佣金
    /**
     * Two-digit strings, so the leading zero stays part of the value.
     */
    public static  final String XMT_01="01";
    public static  final String XMT_02="02";
    public static  final String XMT_L1="";
    public static  final String XMT_L2="";
    public static  final String XMT_U="";
    public static  final String XMT_L3="";
    public static  final String XMT_L4="";
    public static  final String XMT_M1="";

    /**
     * Unlike the finals around them, these three fields are shared by every caller in the process
     * and can be reassigned by any of them.
     */
    public static  boolean SET_KEY =false;
    public static  String STATE_PACKAGE ="";
    public static  String STATE_DATA_KEY ="";
    /**
     * 电梯服务相关命令
     */
    public static  final int DISCONNECT=101800;//断开连接
    /**
     * The ladder block opens at 100300; success, timeout and failure are the base plus 1, 2 and 3.
     */
    public static  final int STATE_DATA_LADDER=100300;//发送连接电梯
    public static  final int  STATE_RESULT_LADDER_SUCCESS=100301;//发送连接电梯成功
    public static  final int STATE_RESULT_LADDER_TIMEOUT=100302;//发送电梯连接超时
    public static  final int STATE_RESULT_LADDER_FAIL=100303;//发送电梯连接超时失败
    /**
     * The direct-connect block repeats the pattern at 100800. DISCONNECT, declared first in this
     * group, lives at 101800, so grouping follows the comments, not numeric order.
     */
    public static  final int STATE_DIRECTLY_LADDER=100800;//直接连接电梯
    public static  final int STATE_DIRECTLY_LADDER_SUCCESS=100801;//直接连接电梯
    public static  final int STATE_DIRECTLY_LADDER_fail=100802;//直接连接电梯

    /**
     * 取水服务相关命令
     */
    public static  final int STATE_DATA_TAKE=100400;//发送连接取水
    /**
     * Take-water outcomes are 100401 and 100402; stop and load extend the same block to 100403 and
     * 100404, so the next free value here is 100405.
     */
    public static  final int  STATE_RESULT_TAKE_SUCCESS=100401;//发送取水成功
    public static  final int  STATE_RESULT_TAKE_FAIL=100402;//发送取水成功失败
    public static  final int STOP_DATA_TAKE=100403;//发送停止取水
    public static  final int LOAD_DATA_TAKE=100404;//发送加载取水


    /**
     * 点名服务相关命令
     */
    public static  final int STATE_DATA_REGISTERED=100200;//发送签到
    /**
     * Same base, +1, +2 layout as the other request blocks.
     */
    public static  final int  STATE_RESULT_REGISTERED_SUCCESS=100201;//发送签到成功
    public static  final int  STATE_RESULT_REGISTERED_FAIL=100202;//发送签到失败

    /**
     * 丢包检测检测相关
     */
    public static  final int STATE_DATA_LOSS=100500;//发送丢包检测
    /**
     * The loss-check block follows that layout at 100500.
     */
    public static  final int  STATE_RESULT_LOSS_SUCCESS=100501;//准备工作完成，开始检测
    public static  final int  STATE_RESULT_LOSS_FAIL=100502;//蓝牙错误，不能检测

    /**
     * 固件升级相关
     */
    public static  final int STATE_UPDATE=100600;//升级固件状态

    /**
     * 删除静脉相关
     */
    public static  final int STATE_DELETE=100700;//删除用户
    public static  final int STATE_DELETE_SUCCESS=100701;//删除信息成功
    public static  final int STATE_DELETE_FAIL=100702;//删除信息失败

    /**
     * 更新二维码和佣金相关
     */
    public static  final int  SET_EQUIPMENT=100900;//设置佣金信息
    public static  final int  SET_EQUIPMENT_SUCCESS=100901;//设置佣金信息成功
    public static  final int SET_EQUIPMENT_FAIL=100902;//设置佣金信息失败
    /**
     * Elevator info takes 101400, and its four update kinds step by ten, from 101410 to 101440,
     * rather than by one.
     */
    public static  final int  GET_ELEVATOR_INFO=101400;//获取电梯信息信息
    public static  final int ELEVATOR_UPDATE_1=101410;//电梯passwork信息修改
    public static  final int ELEVATOR_UPDATE_2=101420;//电梯门锁信息修改
    public static  final int ELEVATOR_UPDATE_3=101430;//电梯楼层信息修改
    public static  final int ELEVATOR_UPDATE_4=101440;//电梯时间密码信息修改

    /**
     * 系统开关更新
     */
    public static  final int SET_SYSTEM_SWIF=101000;//设置系统二维码图佣金信息
    public static  final int SET_SYSTEM_SWIF_SUCCESS=101001;//设置系统二维码图佣金信息成功
    public static  final int SET_SYSTEM_SWIF_FAIL=101002;//设置系统二维码图佣金信息失败

    /**
     * 发送时间和密码相关
     */
    public static  final int PSW_OPEN_ELEVATOR=101300;//发送二维码开门
    /**
     * This code sits at 102400 and NEW_READ_RECORD at 107200, far from PSW_OPEN_ELEVATOR's 101300,
     * so codes in one group need not share a hundred.
     */
    public static  final int NEW_PSW_OPEN_ELEVATOR=102400;//重新安排时间发送的二维码
    public static  final int NEW_READ_RECORD=107200;//重新读取新访客信息

    public static  final int SET_TIME_SCRIT=101600;//发送时间设置
    public static  final int SEND_PRIVATE_SCRIT=101700;//发送私有协议

    /**
     * 注册用户
     */
    public static  final int SET_REGISTER=101900;
    /**
     * The new-registration variant is the base plus ten, as with the elevator update codes.
     */
    public static  final int SET_NEW_REGISTER=101910;

    /**
     * 用户信息更新
     */
    public static  final int  USER_INFO_UPDATE=102000;//用户信息更新
    /**
     * Although grouped here, BLU_OPEN_CLOSE takes 102300, after USER_DEL's 102100 and SETTING's
     * 102200 below.
     */
    public static  final int  BLU_OPEN_CLOSE=102300;//蓝牙开启或者关闭

    /**
     * 删除用户
     */
    public static  final int  USER_DEL=102100;//用户信息删除
    public static  final int  SETTING=102200;//系统设置

    /**
     * 更新用户2访客密码
     */
    public static  final int UPDATE_Q2_PWD=102500;//更新访客密码

    /**
     * 静脉仪注册用户
     */
    public static  final int  VEIN_REGISTER=105000;//注册用户
    /**
     * Vein codes step by a hundred from 105000 rather than by one.
     */
    public static  final int  VEIN_USER_DEL=105100;//删除用户
    public static  final int  VEIN_USER_UPDATE=105200;//用户信息更新
    /**
     * 设置不一致
     */
    public static  final int UNSUPPORT_ANSY_TYPE=101500;

    /**
     * 物业静脉仪相关
     */
    public static  final int WY_VEIN_REGISTER=107000;//注册业主信息
    /**
     * Property vein codes take 107000 and 107100; 107200 is already used by NEW_READ_RECORD, so a
     * new code here cannot reuse it.
     */
    public static  final int WY_VEIN_TRANSFER=107100;//转发二维码

}
