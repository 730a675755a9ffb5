// Stand-in for the support library's Fragment (not served), whose type the served ARouter 1.5.2 checks for fragment routes; AndroidX fragments are not of this type.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    /**
     * Empty body, so the arguments are dropped, unlike the support library's Fragment, which keeps
     * them for getArguments.
     */
    public void setArguments(Bundle args) {
    }
}
