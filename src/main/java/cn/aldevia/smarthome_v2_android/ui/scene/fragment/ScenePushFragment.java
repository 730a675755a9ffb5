/*
 * Lets the user edit the text a scene sends as a notification. newInstance stores the current text
 * in the arguments, and initView fills the input and wires the toolbar. save returns the trimmed
 * text as an OK result, and back returns a cancel result when there is a target fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.databinding.FragmentScenePushBinding;
import cn.aldevia.smarthome_v2_android.utils.KeyBoardUtils;

/**
 * Edits the text of the notification a scene sends; the text goes back to the target fragment
 * under "scenePush".
 */
public class ScenePushFragment extends BaseFragment {

    /**
     * The same key names both the argument and the result extra.
     */
    private static final String SCENE_PUSH = "scenePush";

    private FragmentScenePushBinding mBinding;

    public static ScenePushFragment newInstance(String push) {
        Bundle args = new Bundle();
        args.putString(SCENE_PUSH, push);
        ScenePushFragment fragment = new ScenePushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_push;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentScenePushBinding.bind(view);
        mBinding.toolbarSmartHome.setCenterText(R.string.execute_push_to_scene);
        mBinding.toolbarSmartHome.setRightItemText(R.string.common_save);
        mBinding.text1.setText(R.string.execute_push_to_scene);
        // Missing arguments, or an empty text, leave the input empty.
        String push = getArguments() != null ? getArguments().getString(SCENE_PUSH) : null;
        if (!TextUtils.isEmpty(push)) {
            mBinding.etInput.setText(push);
            // Puts the cursor after the prefilled text.
            mBinding.etInput.setSelection(push.length());
        }
        mBinding.toolbarSmartHome.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.toolbarSmartHome.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The text is trimmed, so input of only spaces counts as empty: a tip is shown and the
        // page stays open.
        String value = mBinding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            showTipMsg("请输入推送内容");
            return;
        }
        // Closes the keyboard before the result is sent, so it does not stay open after the page
        // finishes.
        KeyBoardUtils.closeKeyBoard(mBinding.etInput);
        Intent intent = new Intent();
        intent.putExtra(SCENE_PUSH, value);
        finishFragmentWithResultOK(intent);
    }

    @Override
    public boolean onBackPressed() {
        // With a target fragment, back sends RESULT_CANCELED with no data and consumes the event.
        // Without one it returns false, so the default back handling runs.
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }
}
