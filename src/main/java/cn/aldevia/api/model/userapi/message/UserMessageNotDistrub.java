package cn.aldevia.api.model.userapi.message;

/**
 * Not distrub setting
 */
public class UserMessageNotDistrub {
    /**
     * The receive flag here means do-not-disturb, not message receipt.
     */
    public int type;

    /**
     * true是免打扰
     */
    public boolean receive;
}
