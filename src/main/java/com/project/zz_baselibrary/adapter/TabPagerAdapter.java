/*
 * Supplies a fixed list of BL_Fragment pages to a FragmentPagerAdapter. The page count is the list
 * size and each index returns the fragment at that index, so the list must be non-null.
 */
package com.project.zz_baselibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.project.zz_baselibrary.common.extend.BL_Fragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<BL_Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<BL_Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list rather than creating a new one.
        return fragments.get(position);
    }
}
