/*
 * Gives the component layer an Intent for the scene log page of one project, built from the
 * context returned by CommonUtil.getContext().
 */
package cn.aldevia.message.service;

import android.content.Intent;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.component.base.ISceneLogActivityService;
import cn.aldevia.message.view.SceneLogActivity;

/**
 * 情景日志Activity
 */
public class SceneLogActivityService implements ISceneLogActivityService {
    @Override
    public Intent createTargetIntent(String projectId) {
        return SceneLogActivity.buildIntent(CommonUtil.getContext(),projectId);
    }

    @Override
    public Intent createTargetIntent() {
        // The no-argument form always returns null; a scene log Intent needs a project id.
        return null;
    }
}
