/*
 * Fluent wrapper around an ARouter Postcard: build resolves a path, passing it first through an
 * optional IRoutePathInterceptor; the with* methods fill extras; navigation starts the target.
 * Title, animation type, request code and service id are written under fixed keys, and static
 * getters read them back in the target activity or fragment. Objects that cannot go in a Bundle
 * are kept in an in-memory registry, and only an int id travels in the extras. That id is removed
 * on its first read.
 */
package cn.aldevia.lib.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import cn.aldevia.lib.android.foundation.XIDGenerator;
import cn.aldevia.lib.android.foundation.XLog;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public class XRouter {

    private final Postcard postcard;

    public static final int ENTER_ANIM_TYPE_RI_LO = 0;
    public static final int ENTER_ANIM_TYPE_LI_RO = 1;
    public static final int ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN = 2;
    public static final int ENTER_ANIM_TYPE_SHARED_ELEMENT = 3;

    private static final String TAG = "XRouter";

    private static IRoutePathInterceptor sRoutePathInterceptor;

    /**
     * Lazy lookup under the class lock; when no interceptor is registered the field stays null, so
     * the lookup is tried again on every call.
     */
    private synchronized static IRoutePathInterceptor getRouteInterceptor() {
        if (sRoutePathInterceptor == null) {
            sRoutePathInterceptor = ARouter.getInstance().navigation(IRoutePathInterceptor.class);
        }
        return sRoutePathInterceptor;
    }

    /**
     * A null result from the interceptor keeps the original path, so an interceptor can handle
     * some paths and pass on the rest.
     */
    private static String interceptPath(String path) {
        if (getRouteInterceptor() == null) {
            return path;
        }
        String interceptPath = getRouteInterceptor().interceptPath(path);
        return interceptPath != null ? interceptPath : path;
    }

    public static void inject(Object object) {
        ARouter.getInstance().inject(object);
    }

    /**
     * Every path built this way goes through the interceptor; build(Postcard) wraps a postcard
     * that already exists and is not intercepted.
     */
    private XRouter(String path) {
        postcard = ARouter.getInstance().build(interceptPath(path));
    }

    private XRouter(Postcard postcard) {
        this.postcard = postcard;
    }

    public static XRouter build(String path) {
        return new XRouter(path);
    }

    public static XRouter build(Postcard postcard) {
        return new XRouter(postcard);
    }

    public Bundle getOptionsBundle() {
        return postcard.getOptionsBundle();
    }

    public int getEnterAnim() {
        return postcard.getEnterAnim();
    }

    public int getExitAnim() {
        return postcard.getExitAnim();
    }

    public IProvider getProvider() {
        return postcard.getProvider();
    }

    public XRouter setProvider(IProvider provider) {
        postcard.setProvider(provider);
        return this;
    }

    public boolean isGreenChannel() {
        return postcard.isGreenChannel();
    }

    public Object getTag() {
        return postcard.getTag();
    }

    public XRouter setTag(Object tag) {
        postcard.setTag(tag);
        return this;
    }

    public Bundle getExtras() {
        return postcard.getExtras();
    }

    public int getTimeout() {
        return postcard.getTimeout();
    }

    public XRouter setTimeout(int timeout) {
        postcard.setTimeout(timeout);
        return this;
    }

    public Uri getUri() {
        return postcard.getUri();
    }

    public XRouter setUri(Uri url) {
        postcard.setUri(url);
        return this;
    }

    @Deprecated
    public Object navigation() {
        return postcard.navigation();
    }

    public Object navigation(Context context) {
        return postcard.navigation(context);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return postcard.navigation(context, callback);
    }

    public void navigation(Activity leaseActivity, int requestCode) {
        postcard.navigation(leaseActivity, requestCode);
    }

    /**
     * this method return right result for StartActivityForResult
     *
     * @param leaseFragment Fragment context
     * @param requestCode  requestCode
     */
    public void navigation(Fragment leaseFragment, int requestCode) {
        // Logs a missing activity and returns without navigating.
        if (leaseFragment.getActivity() == null) {
            XLog.e(TAG, "Activity is null for fragment : " + leaseFragment.getClass().getSimpleName());
            return;
        }

        LogisticsCenter.completion(postcard);
        // completion fills the postcard's destination class from the route table. The intent
        // carries only the postcard's extras, not its flags, action or options.
        Intent intent = new Intent(leaseFragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());

        // The fragment starts the activity so that its own onActivityResult gets the result, which
        // postcard navigation from an activity would not give.
        leaseFragment.startActivityForResult(intent, requestCode);

        // The transition is worked out from the animation-type extra, not from withTransition. A
        // missing extra reads as 0, so the default is right-in/left-out. It must follow
        // startActivityForResult to apply to that launch.
        int animationType = intent.getIntExtra(RouterConstants.KEY_ENTER_ANIMATION, 0);
        leaseFragment.getActivity().overridePendingTransition(getTransitionEnterAnim(animationType), getTransitionExitAnim(animationType));
    }

    public void navigation(Activity mContext, int requestCode, NavigationCallback callback) {
        postcard.navigation(mContext, requestCode, callback);
    }

    public XRouter greenChannel() {
        postcard.greenChannel();
        return this;
    }

    public XRouter with(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public XRouter withFlags(int flag) {
        postcard.withFlags(flag);
        return this;
    }

    public XRouter addFlags(int flags) {
        postcard.addFlags(flags);
        return this;
    }

    public int getFlags() {
        return postcard.getFlags();
    }

    public XRouter withObject(String key, Object value) {
        postcard.withObject(key, value);
        return this;
    }

    public XRouter withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public XRouter withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public XRouter withShort(String key, short value) {
        postcard.withShort(key, value);
        return this;
    }

    public XRouter withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public XRouter withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public XRouter withDouble(String key, double value) {
        postcard.withDouble(key, value);
        return this;
    }

    public XRouter withByte(String key, byte value) {
        postcard.withByte(key, value);
        return this;
    }

    public XRouter withChar(String key, char value) {
        postcard.withChar(key, value);
        return this;
    }

    public XRouter withFloat(String key, float value) {
        postcard.withFloat(key, value);
        return this;
    }

    public XRouter withCharSequence(String key, CharSequence value) {
        postcard.withCharSequence(key, value);
        return this;
    }

    public XRouter withParcelable(String key, Parcelable value) {
        postcard.withParcelable(key, value);
        return this;
    }

    public XRouter withParcelableArray(String key, Parcelable[] value) {
        postcard.withParcelableArray(key, value);
        return this;
    }

    public XRouter withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        postcard.withParcelableArrayList(key, value);
        return this;
    }

    public XRouter withSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
        postcard.withSparseParcelableArray(key, value);
        return this;
    }

    public XRouter withIntegerArrayList(String key, ArrayList<Integer> value) {
        postcard.withIntegerArrayList(key, value);
        return this;
    }

    public XRouter withStringArrayList(String key, ArrayList<String> value) {
        postcard.withStringArrayList(key, value);
        return this;
    }

    public XRouter withCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
        postcard.withCharSequenceArrayList(key, value);
        return this;
    }

    public XRouter withSerializable(String key, Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    public XRouter withByteArray(String key, byte[] value) {
        postcard.withByteArray(key, value);
        return this;
    }

    public XRouter withShortArray(String key, short[] value) {
        postcard.withShortArray(key, value);
        return this;
    }

    public XRouter withCharArray(String key, char[] value) {
        postcard.withCharArray(key, value);
        return this;
    }

    public XRouter withFloatArray(String key, float[] value) {
        postcard.withFloatArray(key, value);
        return this;
    }

    public XRouter withCharSequenceArray(String key, CharSequence[] value) {
        postcard.withCharSequenceArray(key, value);
        return this;
    }

    public XRouter withBundle(String key, Bundle value) {
        postcard.withBundle(key, value);
        return this;
    }

    public XRouter withTransition(int enterAnim, int exitAnim) {
        postcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    public XRouter withOptionsCompat(ActivityOptionsCompat compat) {
        // The served ARouter takes the support-library type, so its bundle is stored as
        // Postcard.withOptionsCompat would store it.
        if (null != compat) {
            // Writes the bundle straight into Postcard's private optionsCompat field. A missing or
            // renamed field ends in IllegalStateException; a null compat leaves the options
            // unchanged.
            try {
                java.lang.reflect.Field field = Postcard.class.getDeclaredField("optionsCompat");
                field.setAccessible(true);
                field.set(postcard, compat.toBundle());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return postcard.toString();
    }

    public String getAction() {
        return postcard.getAction();
    }

    public XRouter withAction(String action) {
        postcard.withAction(action);
        return this;
    }

    /**
     * 将fragment的参数及其动画类型带入路由
     */
    public XRouter withFragmentArguments(Fragment fragment) {
        // Nothing is copied when the fragment has no arguments. The animation type is applied
        // again only when present, which turns it back into transition resources for the next
        // launch.
        if (fragment.getArguments() != null) {
            postcard.with(fragment.getArguments());
            int animationType = getAnimationType(fragment);
            if (animationType != -1) {
                this.withAnimationType(animationType);
            }
        }
        return this;
    }

    public XRouter withActivityBundles(Activity activity) {
        if (activity.getIntent() == null) {
            return this;
        }
        // Copies every extra of the current screen, including title, request code and animation
        // type, so a later with* call is needed to override any of them.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            postcard.with(bundle);
        }
        return this;
    }

    /**
     * 设置界面进出动画类型
     *
     * @param animationType 动画类型
     */
    public XRouter withAnimationType(int animationType) {
        // Example: type 2 gives slide_bottom_in and animation_none and stores 2 under the
        // animation key, so the next screen's XCoreActivity finishes with slide_bottom_out. An
        // unmapped type such as 3 gives resource 0 for both, but is still stored.
        XRouter leaseCoreRoute = this.withTransition(getTransitionEnterAnim(animationType), getTransitionExitAnim(animationType));
        leaseCoreRoute.withInt(RouterConstants.KEY_ENTER_ANIMATION, animationType);
        return leaseCoreRoute;
    }

    private int getTransitionEnterAnim(int animationType) {
        // 0 stands for no animation resource and is returned for any type without a case here.
        int resId = 0;
        switch (animationType) {
            case XRouter.ENTER_ANIM_TYPE_RI_LO:
                resId = R.anim.transition_right_in;
                break;
            case XRouter.ENTER_ANIM_TYPE_LI_RO:
                resId = R.anim.transition_left_in;
                break;
            case XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                resId = R.anim.slide_bottom_in;
                break;
            default:
                break;
        }

        return resId;
    }

    private int getTransitionExitAnim(int animationType) {
        // Each exit resource mirrors the enter one in getTransitionEnterAnim, so that the old
        // screen moves the opposite way.
        int resId = 0;
        switch (animationType) {
            case XRouter.ENTER_ANIM_TYPE_RI_LO:
                resId = R.anim.transition_left_out;
                break;
            case XRouter.ENTER_ANIM_TYPE_LI_RO:
                resId = R.anim.transition_right_out;
                break;
            case XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                resId = R.anim.animation_none;
                break;
            default:
                break;
        }

        return resId;
    }

    public static int getAnimationType(Activity activity) {
        // -1 means no type was set; the activity's intent must not be null.
        return activity.getIntent().getIntExtra(RouterConstants.KEY_ENTER_ANIMATION, -1);
    }

    public static int getAnimationType(Fragment fragment) {
        if (fragment.getArguments() == null) {
            return -1;
        }
        return fragment.getArguments().getInt(RouterConstants.KEY_ENTER_ANIMATION, -1);
    }

    public XRouter withTitle(String title) {
        postcard.withString(RouterConstants.KEY_TITLE, title);
        return this;
    }

    public static String getTitle(Activity activity) {
        return activity.getIntent().getStringExtra(RouterConstants.KEY_TITLE);
    }

    public static String getTitle(Fragment fragment) {
        if (fragment.getArguments() == null) {
            return null;
        }
        return fragment.getArguments().getString(RouterConstants.KEY_TITLE);
    }

    /**
     * Read back by XCoreFragment.getRequestCode, which falls back to -1 just as
     * getRequestCode(Fragment) here does.
     */
    public XRouter withRequestCode(int requestCode) {
        postcard.withInt(RouterConstants.KEY_REQUEST_CODE, requestCode);
        return this;
    }

    public static int getRequestCode(Fragment fragment) {
        if (fragment.getArguments() == null) {
            return -1;
        }
        return fragment.getArguments().getInt(RouterConstants.KEY_REQUEST_CODE, -1);
    }

    /**
     * 对象保存在内存中，Bundle中只传递其id
     */
    public XRouter withService(Object service) {
        // The object stays referenced by the static registry until getService reads it once, so a
        // target that never reads it keeps it in memory for the life of the process.
        postcard.withInt(RouterConstants.KEY_SERVICE_ID, ServiceHelper.getInstance().inject(service));
        return this;
    }

    public static <T> T getService(Class<? extends T> clazz, Activity activity) {
        try {
            // A missing extra reads as id 0. The lookup removes the entry, so a second call for
            // the same screen returns null; any exception is printed and null is returned.
            return (T) ServiceHelper.getInstance().getInject(activity.getIntent().getIntExtra(RouterConstants.KEY_SERVICE_ID, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getService(Class<? extends T> clazz, Fragment fragment) {
        try {
            Bundle bundle  = fragment.getArguments();
            if (bundle != null) {
                // Without arguments this returns null and leaves any registered object in place.
                return (T) ServiceHelper.getInstance().getInject(bundle.getInt(RouterConstants.KEY_SERVICE_ID, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 直接使用ARouter构建服务
     */
    public static <T> T getServiceByPath(Class<? extends T> clazz, String path) {
        // Navigating without a context on a provider route returns the provider instance; the cast
        // to T is unchecked.
        return (T) ARouter.getInstance().build(interceptPath(path)).navigation();
    }

    /**
     * Process-wide registry that maps generated int ids to objects for withService and getService;
     * both operations lock the single instance.
     */
    private static class ServiceHelper {

        private static ServiceHelper sServiceHelper = new ServiceHelper();

        public static ServiceHelper getInstance() {
            return sServiceHelper;
        }

        private XIDGenerator mXidGenerator;
        private SparseArray<Object> objects;

        private ServiceHelper() {
            this.mXidGenerator = new XIDGenerator(10086);
            this.objects = new SparseArray<>();
        }

        public int inject(Object object) {
            synchronized (this) {
                int id = mXidGenerator.next();
                // append is cheapest when ids rise, and it still inserts correctly when they do
                // not.
                objects.append(id, object);
                return id;
            }
        }

        // 取出后即移除
        public Object getInject(int id) {
            synchronized (this) {
                Object result = objects.get(id);
                objects.remove(id);
                return result;
            }
        }
    }
}
