/*
 * Shows the violation management screen: a header titled 违章管理 above four swipeable tabs. Each tab
 * is backed by a ViolationListFragment built with its own three string arguments. This class only
 * wires titles to fragments and creates the presenter.
 */
package com.draroza.app_manage.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarManagePagerAdapter;
import com.draroza.app_manage.fragment.ViolationListFragment;
import com.draroza.app_manage.presenter.NoRulesManagePresenter;
import com.draroza.app_manage.view.HeadLayout;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 违章管理
 */
public class NoRulesManageAty extends BaseActivity<NoRulesManageAty,NoRulesManagePresenter> {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CarManagePagerAdapter tabAdapter;
    private HeadLayout headLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_norulesmanage;
    }

    @Override
    public void loadData() {
        headLayout = findViewById(R.id.appTopBar);
        headLayout.setTitle("违章管理");
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Linking the tab bar before the adapter is set lets it pick up the titles once the
        // adapter is attached.
        tabLayout.setupWithViewPager(viewPager);
        //每个页面的title
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未受理");
        titles.add("受理中");
        titles.add("已处理");
        titles.add("无订单匹配");
        List<ViolationListFragment> fragments = new ArrayList<>();

        // Fragments match titles by index, so the order of these four calls must follow the four
        // titles above.
        fragments.add(new ViolationListFragment("0","0","1"));
        fragments.add(new ViolationListFragment("1","0","1"));
        fragments.add(new ViolationListFragment("1","1","1"));
        fragments.add(new ViolationListFragment("0","0","2"));
        tabAdapter = new CarManagePagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(tabAdapter);
        // With exactly four pages and a limit of 4, every tab's fragment stays alive while
        // swiping.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected NoRulesManagePresenter createPresenter() {
        return new NoRulesManagePresenter();
    }
}
