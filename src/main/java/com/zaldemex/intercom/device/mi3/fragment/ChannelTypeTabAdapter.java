/*
 * Gives a ViewPager2 a fixed array of fragments supplied by the caller: the page count is the
 * array's length and page n is the fragment at index n.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the channel-type tabs: one fragment per tab, in the given order.
 */
public class ChannelTypeTabAdapter extends FragmentStateAdapter {

    private final Fragment[] fragments;

    public ChannelTypeTabAdapter(@NonNull FragmentActivity activity, Fragment[] fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the caller's own instance at that index; ViewPager2 asks only for positions
        // below getItemCount.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
