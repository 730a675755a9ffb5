/*
 * Builds a StateListDrawable one state entry at a time through a fluent transaction.
 * beginTransaction opens a DrawableTransaction bound to the helper. The transaction's add...State
 * calls collect state attributes, and setDrawable and the tint setters choose and color the image.
 * endTransaction then adds one entry to the helper's shared StateListDrawable and returns the
 * helper so the next transaction can follow. createDrawable returns that same drawable once all
 * entries are in.
 */
package cn.aldevia.base.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class StateListDrawableHelper {
    /**
     * This one drawable is shared by every transaction from this helper; createDrawable returns
     * this very instance, not a copy.
     */
    StateListDrawable stateListDrawable = new StateListDrawable();

    public DrawableTransaction beginTransaction() {
        return new DrawableTransaction(this);
    }

    public StateListDrawable createDrawable() {
        return stateListDrawable;
    }

    public static class DrawableTransaction {
        private List<Integer> stateList = new ArrayList<>();
        private Drawable drawable;
        private int drawableRes;
        private int colorTint;
        private StateListDrawableHelper drawableHelper;

        private DrawableTransaction(StateListDrawableHelper drawableHelper) {
            this.drawableHelper = drawableHelper;
        }

        public DrawableTransaction addEnabledState(boolean isEnable) {
            // A negative attribute id means the state must be off; e.g.
            // addEnabledState(false).addPressedStated(true) gives {-state_enabled, state_pressed}.
            stateList.add(isEnable ? android.R.attr.state_enabled : -android.R.attr.state_enabled);
            return this;
        }

        public DrawableTransaction addSelectedState(boolean isEnable) {
            stateList.add(isEnable ? android.R.attr.state_selected : -android.R.attr.state_selected);
            return this;
        }

        public DrawableTransaction addCheckedState(boolean isEnable) {
            stateList.add(isEnable ? android.R.attr.state_checked : -android.R.attr.state_checked);
            return this;
        }

        public DrawableTransaction addPressedStated(boolean isEnable) {
            stateList.add(isEnable ? android.R.attr.state_pressed : -android.R.attr.state_pressed);
            return this;
        }

        /**
         * In endTransaction, a nonzero resource id wins over a Drawable passed to the other
         * overload.
         */
        public DrawableTransaction setDrawable(int res) {
            drawableRes = res;
            return this;
        }

        public DrawableTransaction setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * The color id is resolved right away. A color of 0 counts as no tint in endTransaction,
         * so fully transparent black cannot be applied as a tint.
         */
        public DrawableTransaction setColorTintRes(int colorRes) {
            this.colorTint = CommonUtil.getColor(colorRes);
            return this;
        }

        public DrawableTransaction setColorTint(int colorTint) {
            this.colorTint = colorTint;
            return this;
        }

        public StateListDrawableHelper endTransaction() {
            // With no states added the array is empty, and StateListDrawable matches an empty
            // array in every state.
            int[] states = new int[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                states[i] = stateList.get(i);
            }

            if (drawableRes != 0) {
                drawable = ContextCompat.getDrawable(BaseApplication.getInstance().getApplication(), drawableRes);
            }

            // If neither a drawable nor a resource was set, no entry is added and the helper comes
            // back unchanged. StateListDrawable uses the first entry whose states match, so
            // transactions with narrower state sets must end before broader ones, and an
            // empty-state entry belongs last.
            if (drawable != null) {
                if (colorTint != 0) {
                    // mutate gives this drawable its own state, so tinting it leaves other
                    // drawables loaded from the same resource unchanged.
                    drawable = drawable.mutate();
                    // A GradientDrawable's fill color is replaced outright instead of being
                    // tinted.
                    if (drawable instanceof GradientDrawable) {
                        ((GradientDrawable) drawable).setColor(colorTint);
                    } else {
                        DrawableCompat.setTint(drawable, colorTint);
                    }
                }
                //Drawable src数组里面的下标决定了state preference
                drawableHelper.stateListDrawable.addState(states, drawable);
            }

            return drawableHelper;
        }
    }
}
