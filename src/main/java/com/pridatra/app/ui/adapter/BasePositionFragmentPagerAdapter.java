/*
 * Pages through a list of GameListFragment instances in a ViewPager, with optional titles and ids
 * equal to positions; the list is held by reference, so changes the caller makes show on the next
 * count or lookup.
 */
package com.pridatra.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridatra.app.ui.fragment.GameListFragment;

import java.util.List;

public class BasePositionFragmentPagerAdapter extends FragmentPagerAdapter {
    List<GameListFragment> fragments;
    String[] titles;

    public BasePositionFragmentPagerAdapter(FragmentManager fm, List<GameListFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // Because ids equal positions, a fragment already in the FragmentManager for a position is
        // reused even if the list now holds a different one there.
        return position;
    }
}
