/*
 * Feeds a ViewPager with a caller-supplied list of ViolationListFragment pages and their tab
 * titles, both kept by reference. The page count comes from the fragment list alone, so titles
 * must have at least as many entries as fragments, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.draroza.app_manage.adapter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.draroza.app_manage.fragment.ViolationListFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("LongLogTag")
public class CarManagePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private ArrayList<String> titles;
    private List<ViolationListFragment> fragments;

    public CarManagePagerAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<String> titles, List<ViolationListFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("CarManageFragmentPagerAdapter", "----getItem: " + position);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
