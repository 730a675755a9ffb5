/*
 * Router implementation that returns a new ServicePageFragment on every call. The tag argument
 * plays no part in the result.
 */
package cn.aldevia.service.router;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.service.IServicePageFragmentService;
import cn.aldevia.service.view.ServicePageFragment;

public class ServicePageFragmentService implements IServicePageFragmentService {
    @Override
    public Fragment getFragment(String tag) {
        return ServicePageFragment.newInstance();
    }
}
