/*
 * Provides a default adapter whose two lookups return 0, plus helpers that turn a looked-up id
 * into a color or a drawable. Subclasses override getResourceId so the helpers return real
 * resources.
 */
package cn.aldevia.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.aldevia.base.utils.CommonUtil;

public class BaseConfigAdapter implements IBaseConfigAdapterContract {

    @Override
    public int getResourceId(String resName) {
        return 0;
    }

    @Override
    public int getResourceColorTint(String resName) {
        return 0;
    }

    public int getResourceAsColor(String resName, @ColorInt int defaultColor) {
        int resId = getResourceId(resName);
        // 0 means no resource. For example, an unknown name with defaultColor red returns red
        // without calling CommonUtil.
        return resId != 0 ? CommonUtil.getColor(resId) : defaultColor;
    }

    public int getResourceAsColorWithDefaultTransparent(String resName) {
        return getResourceAsColor(resName, Color.TRANSPARENT);
    }

    @Nullable
    public Drawable getResourceAsDrawable(String resName) {
        int resId = getResourceId(resName);
        return CommonUtil.getDrawable(resId);
    }
}
