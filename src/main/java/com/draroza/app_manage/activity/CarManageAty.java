/*
 * Hosts two tabbed pages of vehicle lists, enabled and disabled, each a CarListFragment built with
 * a status string. loadData wires the back and apply buttons, links the TabLayout to the ViewPager
 * and sets a pager adapter that pairs titles and fragments by index.
 */
package com.draroza.app_manage.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.MemberManagePagerAdapter;
import com.draroza.app_manage.fragment.CarListFragment;
import com.draroza.app_manage.presenter.CarManageActivityPresenter;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;

public class CarManageAty extends BaseActivity<CarManageAty, CarManageActivityPresenter> implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MemberManagePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.tv_applyUseCar) {
            launchActivity(UseCarApplyAty.class);
        }
    }

    @Override
    public void loadData() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_applyUseCar).setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // The link is made before the adapter exists; the tabs are filled from the adapter's
        // titles once it is set at the end of this method.
        tabLayout.setupWithViewPager(viewPager);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("已启用");
        titles.add("已禁用");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are matched by position, so "1" pairs with the first title and "2"
        // with the second; reordering one list without the other mislabels the tabs.
        fragments.add(new CarListFragment("1"));
        fragments.add(new CarListFragment("2"));
        pagerAdapter = new MemberManagePagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected CarManageActivityPresenter createPresenter() {
        return new CarManageActivityPresenter();
    }
}
