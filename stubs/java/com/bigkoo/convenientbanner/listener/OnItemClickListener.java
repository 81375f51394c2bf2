// Stand-in for ConvenientBanner (banner view library, not served by a registry): told which banner page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
