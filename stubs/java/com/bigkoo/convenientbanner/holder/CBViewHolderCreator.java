// Stand-in for ConvenientBanner (not served): names the page layout and makes a Holder for each page view.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
