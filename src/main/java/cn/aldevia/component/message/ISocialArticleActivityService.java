/*
 * Activity service that adds one method building an Intent for a given project id.
 */
package cn.aldevia.component.message;

import android.content.Intent;

import cn.aldevia.component.base.IActivityService;

public interface ISocialArticleActivityService extends IActivityService {

    /**
     * Intent for the social notice list of the given project.
     */
    Intent createTargetIntent(String projectId);
}
