/*
 * Contract for one step of the device configuration flow and its neighbouring steps.
 */
package com.aldevia.smartcloud.ui.device.config;

import androidx.fragment.app.Fragment;

public interface ConfigState {
    Fragment ownerSelf();
    Fragment previousState();
    Fragment nextState();
}
