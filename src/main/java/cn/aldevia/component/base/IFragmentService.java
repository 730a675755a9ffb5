/*
 * Component provider that returns a Fragment for a given tag string.
 */
package cn.aldevia.component.base;

import androidx.fragment.app.Fragment;

public interface IFragmentService extends IComponentProvider {

    Fragment getFragment(String tag);
}
