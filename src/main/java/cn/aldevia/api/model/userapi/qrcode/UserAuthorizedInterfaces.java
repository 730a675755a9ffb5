package cn.aldevia.api.model.userapi.qrcode;

import java.util.List;

/**
 * Authorized interface categories
 */
public class UserAuthorizedInterfaces {

    /**
     * Authorized interface category IDs
     */
    public List<String> categories;

}
