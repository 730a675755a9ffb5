/*
 * Fragment page display contract: it supplies a layout id, takes its page action together with a
 * Bundle, binds to a fragment's content view and is told of each resume with a first-resume flag.
 */
package cn.aldevia.component.display;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface IBaseFragmentPageDisplay<T extends IPageAction> extends IPageDisplay {

    int getLayoutId();

    void initPageAction(T pageAction, Bundle bundle);

    void initView(Context context, Fragment fragment, View contentView);

    void onPageResume(boolean isFirstResume);

}
