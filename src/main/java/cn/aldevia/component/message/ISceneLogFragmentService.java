/*
 * Creates the scene log fragment for a project id, with a header flag.
 */
package cn.aldevia.component.message;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.base.IFragmentService;

public interface ISceneLogFragmentService extends IFragmentService {

    Fragment newInstance(String projectId, boolean showHeader);
}
