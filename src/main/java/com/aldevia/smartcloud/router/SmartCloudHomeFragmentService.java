/*
 * Supplies the home screen to the router: getFragment ignores the requested class name and returns
 * SmartCloudHomeFragment.getInstance().
 */
package com.aldevia.smartcloud.router;

import androidx.fragment.app.Fragment;

import cn.aldevia.smarthome_v2_android.router.HomeFragmentService;

import com.aldevia.smartcloud.ui.home.SmartCloudHomeFragment;

public class SmartCloudHomeFragmentService extends HomeFragmentService {

    @Override
    public Fragment getFragment(String className) {
        return SmartCloudHomeFragment.getInstance();
    }
}
