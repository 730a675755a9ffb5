/*
 * Activity provider whose Intent takes a house id; the no-argument form is deprecated.
 */
package cn.aldevia.component.base;

import android.content.Intent;

public interface ISceneLogActivityService extends IActivityService {

    @Deprecated
    @Override
    Intent createTargetIntent();

    Intent createTargetIntent(String houseId);
}
