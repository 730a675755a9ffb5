/*
 * Gives the component layer an Intent for the community notice list of one project, built from the
 * message module's application context.
 */
package cn.aldevia.message.service;

import android.content.Intent;

import cn.aldevia.component.message.ISocialArticleActivityService;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.view.SocialServiceActivity;

/**
 * 社区公告
 */
public class SocialArticleActivityService implements ISocialArticleActivityService {
    @Override
    public Intent createTargetIntent(String projectId) {
        return SocialServiceActivity.buildIntent(MessageAppDelegate.getInstance().getApplicationContext(), projectId);
    }

    @Override
    public Intent createTargetIntent() {
        // The no-argument form always returns null, since the notice list needs a project id.
        return null;
    }
}
