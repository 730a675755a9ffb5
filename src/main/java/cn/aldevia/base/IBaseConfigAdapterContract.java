/*
 * Maps resource names to resource ids, with a separate lookup for tint; 0 means none.
 */
package cn.aldevia.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public interface IBaseConfigAdapterContract {

    @DrawableRes
    @ColorRes
    int getResourceId(String resName);

    /**
     * 图片着色
     */
    @DrawableRes
    @ColorRes
    int getResourceColorTint(String resName);
}
