// Stand-in for the Flutter engine (not served): a view shown until Flutter draws.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Flutter's interface also declares transitionToFlutter, absent here.
 */
public interface SplashScreen {
    View createSplashView(Context context, Bundle savedInstanceState);
}
