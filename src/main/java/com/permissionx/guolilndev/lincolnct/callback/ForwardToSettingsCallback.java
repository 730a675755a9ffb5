package com.permissionx.guolilndev.lincolnct.callback;

import com.permissionx.guolilndev.lincolnct.request.ForwardScope;

import java.util.List;

public interface ForwardToSettingsCallback {

    /**
     * Gets the denied permissions when forwarding to settings is offered.
     */
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);

}
