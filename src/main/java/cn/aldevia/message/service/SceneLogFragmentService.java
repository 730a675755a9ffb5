/*
 * Lets other modules create the scene log fragment for a project, with or without its header,
 * through SceneLogFragment.newInstance.
 */
package cn.aldevia.message.service;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.message.ISceneLogFragmentService;
import cn.aldevia.message.view.SceneLogFragment;

/**
 * 情景日志Fragment
 */
public class SceneLogFragmentService implements ISceneLogFragmentService {
    @Override
    public Fragment newInstance(String projectId, boolean showHeader) {
        return SceneLogFragment.newInstance(projectId,showHeader);
    }

    @Override
    public Fragment getFragment(String projectId) {
        // Lookup always returns null here; fragments only come from newInstance.
        return null;
    }
}
