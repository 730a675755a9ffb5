/*
 * Hands the component layer a new MineNewFragment on each call, ignoring the url.
 */
package cn.aldevia.mine.minepage.service;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.mine.minepage.view.MineNewFragment;

public class MinePageFragmentService implements IMineFragmentService {
    @Override
    public Fragment getFragment(String url) {
        return MineNewFragment.newInstance();
    }
}
