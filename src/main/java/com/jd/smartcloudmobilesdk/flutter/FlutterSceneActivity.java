/*
 * Hosts a Flutter screen opened at the scene-page route, shown as a fragment inside this
 * activity's container. On creation it asks for fine location permission, and on destroy it
 * unregisters XLocationUtils. navigateTo swaps fragments into the container and can add them to
 * the back stack; subclasses may pick a different container.
 */
package com.jd.smartcloudmobilesdk.flutter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.FragmentUtil;
import cn.aldevia.lib.android.foundation.utils.XLocationUtils;

public class FlutterSceneActivity extends BaseActivity {

    public static void enter(BaseActivity activity) {
        Intent intent = new Intent(activity, FlutterSceneActivity.class);
        activity.startActivityRILO(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is made as soon as the activity is created, before the Flutter
        // scene is used.
        requestLocationPermissions();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the location utilities when the activity ends, after the base class has
        // done its own teardown.
        XLocationUtils.unregister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flutter;
    }

    @Override
    protected void initView() {
        findViewById(R.id.toolbar_left_image).setOnClickListener(v -> finishActivityLIRO());
        Fragment fragment = JDSmartFlutter.createFlutterFragment("SHRouter://flutterPage/scene_page");
        // The first fragment is not put on the back stack, so there is no empty container to pop
        // back to.
        navigateTo(fragment, false);
    }

    @Override
    protected BasePresenter<? extends BaseContract.BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean handlerBackPressed() {
        finishActivityLIRO();
        return true;
    }


    private void requestLocationPermissions() {
        PermissionRequestBuilder.newInstance(this)
                .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }


    /**
     * This overload adds the fragment to the back stack, so Back returns to the previous fragment.
     */
    public void navigateTo(Fragment fragment) {
        navigateTo(fragment, true);
    }

    public void navigateTo(Fragment fragment, boolean addToBackStack) {
        // A null fragment is silently ignored and the container keeps its current content.
        if (fragment != null) {
            FragmentUtil.navigateTo(fragment, getSupportFragmentManager(), navigateToContainerId(), true, addToBackStack);
        }
    }

    /**
     * Subclasses can override this to place fragments into a different view.
     */
    protected @IdRes
    int navigateToContainerId() {
        return R.id.container;
    }
}
