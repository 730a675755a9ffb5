/*
 * Connects AutoSceneFragment's fields to views in its layout and routes clicks and the linkage
 * switch to the fragment, using ButterKnife. The constructor looks up each view by id, casts it to
 * the field's type, assigns it to the fragment, and installs listeners on five views that it keeps
 * in its own fields. unbind must run only once after binding: it nulls every bound field and
 * removes each listener, so the fragment no longer holds views and the views no longer call back
 * into the fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AutoSceneFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private AutoSceneFragment target;

    /**
     * The five views that received listeners, kept so unbind can detach exactly those: view7663 is
     * the linkage switch, view7611 the delete button, view7455 the change-icon button, view6239
     * and view6243 the toolbar's left and right items.
     */
    private View view7663;
    private View view7611;
    private View view7455;
    private View view6239;
    private View view6243;

    public AutoSceneFragment_ViewBinding(final AutoSceneFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the view is found once,
        // cast for the field, then remembered for unbind.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that error message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
        target.mEtSceneName = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'mEtSceneName'", EditText.class);
        target.mTvTriggerTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene_trigger_title, "field 'mTvTriggerTitle'", TextView.class);
        target.mTvTriggerTip = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene_trigger_tip, "field 'mTvTriggerTip'", TextView.class);
        target.mRvTrigger = Utils.findRequiredViewAsType(source, R.id.recycler_view_condition, "field 'mRvTrigger'", RecyclerView.class);
        target.groupTrigger = Utils.findRequiredView(source, R.id.group_auto_scene_trigger_group, "field 'groupTrigger'");
        target.mTvLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene_limit_title, "field 'mTvLimitTitle'", TextView.class);
        target.mTvLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene_limit_tip, "field 'mTvLimitTip'", TextView.class);
        target.mRvLimit = Utils.findRequiredViewAsType(source, R.id.recycler_view_once, "field 'mRvLimit'", RecyclerView.class);
        target.groupLimit = Utils.findRequiredView(source, R.id.group_auto_scene_condition_group, "field 'groupLimit'");
        target.mTvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_scene_action_title, "field 'mTvActionTitle'", TextView.class);
        target.mRvAction = Utils.findRequiredViewAsType(source, R.id.recycler_view_action, "field 'mRvAction'", RecyclerView.class);
        target.mGroupHomeShow = Utils.findRequiredView(source, R.id.group_home_show, "field 'mGroupHomeShow'");
        target.mSwitchHomeShow = Utils.findRequiredViewAsType(source, R.id.switch_home_show, "field 'mSwitchHomeShow'", Switch.class);
        target.mGroupEnable = Utils.findRequiredView(source, R.id.group_enable, "field 'mGroupEnable'");
        target.mTvLinkageState = Utils.findRequiredViewAsType(source, R.id.tv_linkage_state, "field 'mTvLinkageState'", TextView.class);
        // The linkage switch gets a checked-change listener that forwards the button and its new
        // state to the fragment's onCheckedChanged.
        view = Utils.findRequiredView(source, R.id.switch_linkage, "field 'mSwitchLinkage' and method 'onCheckedChanged'");
        target.mSwitchLinkage = Utils.castView(view, R.id.switch_linkage, "field 'mSwitchLinkage'", Switch.class);
        view7663 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cib_auto_scene_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.cib_auto_scene_delete, "field 'mBtnDelete'", CommonIconButton.class);
        view7611 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished with
        // the previous one, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click targets call the same onViewClicked, so the fragment must branch
                // on v.getId() to tell the delete, change-icon and toolbar items apart.
                target.onViewClicked(v);
            }
        });
        target.groupManualIcon = Utils.findRequiredView(source, R.id.group_auto_scene_manual_icon, "field 'groupManualIcon'");
        target.mIvScene = Utils.findRequiredViewAsType(source, R.id.iv_scene, "field 'mIvScene'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_icon, "field 'mBtnChangeIcon' and method 'onViewClicked'");
        target.mBtnChangeIcon = Utils.castView(view, R.id.btn_change_icon, "field 'mBtnChangeIcon'", TextView.class);
        view7455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar items have no field on the fragment; only their clicks are bound, so they
        // are stored here solely to be released in unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
        view6239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
        view6243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so a second call finds null and throws
        // instead of clearing twice.
        AutoSceneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding on to the old view tree after its
        // view is gone.
        target.mToolBar = null;
        target.mEtSceneName = null;
        target.mTvTriggerTitle = null;
        target.mTvTriggerTip = null;
        target.mRvTrigger = null;
        target.groupTrigger = null;
        target.mTvLimitTitle = null;
        target.mTvLimitTip = null;
        target.mRvLimit = null;
        target.groupLimit = null;
        target.mTvActionTitle = null;
        target.mRvAction = null;
        target.mGroupHomeShow = null;
        target.mSwitchHomeShow = null;
        target.mGroupEnable = null;
        target.mTvLinkageState = null;
        target.mSwitchLinkage = null;
        target.mBtnDelete = null;
        target.groupManualIcon = null;
        target.mIvScene = null;
        target.mBtnChangeIcon = null;

        ((CompoundButton) view7663).setOnCheckedChangeListener(null);
        view7663 = null;
        view7611.setOnClickListener(null);
        view7611 = null;
        view7455.setOnClickListener(null);
        view7455 = null;
        view6239.setOnClickListener(null);
        view6239 = null;
        view6243.setOnClickListener(null);
        view6243 = null;
    }
}
