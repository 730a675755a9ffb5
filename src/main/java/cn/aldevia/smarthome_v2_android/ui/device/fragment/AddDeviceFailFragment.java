/*
 * Shows a failure page built entirely from arguments: an image, a title, a tip and a button label.
 * initView applies a default wherever an argument is missing or empty. The button only finishes
 * this fragment, which returns to the previous step. There is no presenter, because nothing here
 * talks to the server.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.databinding.FragmentPairDeviceFailBinding;

/**
 * Shown when a device could not be found or added: an image, a title, the reasons and a retry
 * button that goes back to the previous step.
 */
public class AddDeviceFailFragment extends BaseFragment {

    private static final String KEY_IMAGE = "KEY_IMAGE";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_TIP = "KEY_TIP";
    private static final String KEY_BUTTON_TEXT = "KEY_BUTTON_TEXT";

    /**
     * The short form uses the standard failure image and a null title, so the default title
     * resource is shown.
     */
    public static AddDeviceFailFragment newInstance(String productId, String tip, String buttonText) {
        return newInstance(productId, R.drawable.img_fail_n, null, tip, buttonText);
    }

    public static AddDeviceFailFragment newInstance(String productId, @DrawableRes int imageRes, String title, String tip, String buttonText) {
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, imageRes);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TIP, tip);
        args.putString(KEY_BUTTON_TEXT, buttonText);
        AddDeviceFailFragment fragment = new AddDeviceFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_device_fail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        FragmentPairDeviceFailBinding binding = FragmentPairDeviceFailBinding.bind(view);
        // An empty Bundle stands in for missing arguments, so every read below returns its default
        // or null instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        binding.toolbarSmartHome.setCenterText(R.string.add_device);
        initToolbarAsFinishFragment(binding.toolbarSmartHome);
        // The second argument is the fallback used when the key is absent.
        binding.ivIcon.setImageResource(args.getInt(KEY_IMAGE, R.drawable.img_fail_n));
        String title = args.getString(KEY_TITLE);
        // Both null and "" fall back to the default title string.
        binding.tvAddFailed.setText(TextUtils.isEmpty(title) ? getString(R.string.smart_cloud_gateway_child_add_fail_title) : title);
        binding.tvText.setText(args.getString(KEY_TIP));
        // The SN-entry link is always hidden on this page.
        binding.tvAddDeviceInputSn.setVisibility(View.GONE);
        String buttonText = args.getString(KEY_BUTTON_TEXT);
        // An empty or null label keeps the button text set in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            binding.btnRetry.setText(buttonText);
        }
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }
}
