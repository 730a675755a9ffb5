/*
 * Source-only marker annotation with no members, so it leaves nothing in compiled classes.
 */
package cn.aldevia.lib.android.core.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnimationType {
}
