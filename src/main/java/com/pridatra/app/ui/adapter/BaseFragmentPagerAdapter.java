/*
 * Serves a fixed array of fragments, with optional titles, to a ViewPager through
 * FragmentPagerAdapter; when titles are given, the array must be at least as long as the fragment
 * array.
 */
package com.pridatra.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    Fragment[] fragments;
    String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public long getItemId(int position) {
        // The item id becomes part of the fragment's tag in the FragmentManager, so using the
        // instance hash keeps a different fragment at the same position from being mistaken for
        // the old one.
        return fragments[position].hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        return titles[position];
    }
}
