// Stand-in for ConvenientBanner (banner view library, not served by a registry): makes the holder of a banner page from its layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
