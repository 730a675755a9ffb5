/*
 * Component provider that supplies an Intent for starting its target screen.
 */
package cn.aldevia.component.base;

import android.content.Intent;

public interface IActivityService extends IComponentProvider {

    Intent createTargetIntent();
}
