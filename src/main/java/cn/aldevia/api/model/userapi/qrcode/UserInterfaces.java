package cn.aldevia.api.model.userapi.qrcode;

import java.util.List;

/**
 * APP interfaces
 */
public class UserInterfaces {

    /**
     * APP interface categories
     */
    public List<UserInterfaceCategory> categories;
}
