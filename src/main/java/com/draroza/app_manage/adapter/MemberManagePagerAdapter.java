/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager, with position i mapping
 * to fragments[i] and titles[i]. The page count comes from titles, so both lists need the same
 * length and order.
 */
package com.draroza.app_manage.adapter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draroza.app_manage.fragment.MemberListFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("LongLogTag")
public class MemberManagePagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public MemberManagePagerAdapter(FragmentManager fragmentManager, List<String> titles, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Logs every requested position. FragmentPagerAdapter asks for a fragment only when none
        // is already attached for that position.
        Log.e("MemberManageFragmentPagerAdapter", "----getItem: " + position);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (titles != null) {
            return titles.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to the PagerAdapter default, which reports every page as unchanged, so pages
        // already created are kept across notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
