/*
 * Connects MessageCenterActivity's three annotated view fields to views found in a layout by id,
 * and clears them again on unbind. Create it after the layout has been set, and call unbind at
 * most once.
 */
package cn.aldevia.smarthome_v2_android.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Looks up views under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_message_center, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_pager, "field 'mViewPager'", ControllableViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mToolbar'", CustomerToolBar.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind throws, because the target reference was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
    }
}
