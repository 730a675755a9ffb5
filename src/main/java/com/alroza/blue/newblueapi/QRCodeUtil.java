package com.alroza.blue.newblueapi;

/**
 * 生成对应命令
 */
public class QRCodeUtil {


    private static boolean isPremission() {

        return LeProxy.getInstance().getAppKey();
    }

    /**
     * 重新构建二维码
     *
     * @param identityStr        读取的有效字段
     * @param Signature          签名
     * @param visitorPwd         二维码密码
     * @param startTimeStampStr  开始时间
     * @param endTimeStampStr    结束时间
     * @param ControlPowerStr    控制时间
     * @param Q2_type            读取到的userkeys也就是q2值
     * @param LadderTimeStampStr 电梯时间
     * @param newTimeStampStr    新时间戳
     * @param useCountsVer       访问次数校验位，新规则接口响应中返回。二维码规则中使用次数。(无次数限制为 10)
     * @param macAddress         予以支持的电梯的mac地址
     * @return 返回构建后的二维码
     */
    public static String createNewQRcode(String identityStr, String Signature, String visitorPwd,
                                         String startTimeStampStr, String endTimeStampStr, String ControlPowerStr,
                                         String Q2_type, String LadderTimeStampStr, String newTimeStampStr,
                                         String useCountsVer, String macAddress) {
        if (!isPremission()) {
            return "";
        }
        return BlueCommandBuilder.buildLongFrame(identityStr, Signature, visitorPwd, startTimeStampStr, endTimeStampStr,
                ControlPowerStr, Q2_type, LadderTimeStampStr, newTimeStampStr, useCountsVer, macAddress);
    }

    /**
     * 生成二维码
     *
     * @param identityStr        读取的有效字段
     * @param Signature          签名
     * @param visitorPwd         二维码密码
     * @param Q2_type            读取到的userkeys也就是q2值
     * @param startTimeStampStr  开始时间
     * @param endTimeStampStr    结束时间
     * @param ControlPowerStr    控制楼层
     * @param LadderTimeStampStr 电梯暂停
     * @return 返回构建后的二维码
     */
    public static String produceQRCode(String identityStr, String Signature, String visitorPwd, String Q2_type,
                                       String startTimeStampStr, String endTimeStampStr, String ControlPowerStr,
                                       String LadderTimeStampStr) {
        if (!isPremission()) {
            return "";
        }
        // q1类型由q2类型决定
        String Q1_type = "".equals(Q2_type) || "".equals(Q2_type) ? "" : "";
        return BlueCommandBuilder.buildPayloadCommand(identityStr, Signature, visitorPwd, Q1_type, startTimeStampStr, endTimeStampStr,
                ControlPowerStr, LadderTimeStampStr);
    }

    /**
     * 访客二维码
     *
     * @param QRCode             电梯原生二维码
     * @param startTimeStampStr  开始时间
     * @param endTimeStampStr    结束时间
     * @param LadderTimeStampStr 电梯暂停
     * @return 返回计算的结果
     */
    public static String produceQRCodeForNewRule(String QRCode, String startTimeStampStr,
                                                 String endTimeStampStr, String LadderTimeStampStr) {
        if (!isPremission()) {
            return "";
        }
        return BlueCommandBuilder.buildKeyedFrame(QRCode, startTimeStampStr, endTimeStampStr, LadderTimeStampStr);
    }


    /**
     * 产生二维码开门
     *
     * @param QRCode 二维码
     * @return hex数据
     */
    public static String produceQRCodeForSettingElevatorOpen(String QRCode) {
        if (!isPremission()) {
            return "";
        }
        return BlueCommandBuilder.buildPasswordCommand(QRCode.toUpperCase(), "", "", "");
    }

    /**
     * 设置电梯密码
     *
     * @param QRCode          二维码
     * @param looksRecord     视为
     * @param BluToothAddress mac地址
     * @return hex数据
     */

    public static String produceQRCodeForSettingElevatorPsw(String QRCode, String looksRecord, String BluToothAddress) {
        if (!isPremission()) {
            return "";
        }
        return BlueCommandBuilder.buildPasswordCommand(QRCode.toUpperCase(), looksRecord, BluToothAddress, "");
    }

    /**
     * 还原二维码
     *
     * @param QRCode 二维码
     * @param keyStr 还原所用的字段
     * @return 还原后的内容
     */
    public static String reverseQRCode(String QRCode, String keyStr) {
        if (!isPremission()) {
            return "";
        }
        return BlueCommandBuilder.reverseFrame(QRCode, keyStr);
    }

}
