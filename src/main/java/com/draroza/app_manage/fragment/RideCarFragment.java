/*
 * Management dashboard with three parts. Four tappable blocks show vehicle, user-authentication,
 * order and violation counts, and each opens its management screen. A horizontal list of four
 * shortcuts opens further screens. Below them, five task tabs show one task page each, with a
 * count badge on each tab. initView binds the views, builds the lists and asks the presenter for
 * statistics, and each time the page becomes visible it asks again. The answer comes in through
 * showStatistics. The requesting flag is set before a request and cleared in showStatistics, which
 * keeps a second statistics request from going out while one is outstanding. Tab badges are filled
 * separately by showTaskNumbers.
 */
package com.draroza.app_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.MemberManagePagerAdapter;
import com.draroza.app_manage.adapter.TopCarAdapter;
import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.app_manage.activity.EndOrderAty;
import com.draroza.app_manage.activity.MeetSendAty;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.app_manage.activity.OrderManageActivity;
import com.draroza.app_manage.activity.RepairManageActivity;
import com.draroza.app_manage.activity.UseCarApplyListActivity;
import com.draroza.app_manage.listener.TapAndLongPressListener;
import com.draroza.app_manage.model.NameCountHolder;
import com.draroza.app_manage.net.entity.ManageStatisticsBean;
import com.draroza.app_manage.presenter.ManageStatisticsPresenter;
import com.draroza.app_manage.view.TackTabLayout;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.base.BaseFragment;
import com.draroza.lib_apublic.net.entity.TaskNumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: RideCarFragment<br>
 */
public class RideCarFragment extends BaseFragment<RideCarFragment, ManageStatisticsPresenter, BaseActivity> implements View.OnClickListener {

    /**
     * The horizontal row of shortcut entries whose taps are handled in initTopClickListener.
     */
    private RecyclerView topRecyclerView;
    private AppBarLayout appBarLayout;
    /** 顶部的标签 */
    private TackTabLayout tabLayout;
    /** 顶部的标签页 */
    private ViewPager viewPager;
    /** 顶部列表适配器 */
    private TopCarAdapter topAdapter;
    /** tab适配器 */
    private MemberManagePagerAdapter pagerAdapter;
    /** 车辆数 */
    private TextView carNumText;
    /**
     * The online and offline vehicle counts that showStatistics fills.
     */
    private TextView carRunNumText;
    private TextView carUseNumText;
    /**
     * Total users, uploaded count and no-identity count, in that order, as showStatistics fills
     * them.
     */
    private TextView authenticationNumText;
    private TextView authenticationNoNumText;
    private TextView authenticationIngNumText;
    /**
     * The ordering, confirmed-order and return-apply counts, in that order, as showStatistics
     * fills them.
     */
    private TextView orderNumText;
    private TextView orderRunNumText;
    private TextView orderPayNumText;
    /** 违章总数 */
    private TextView violationNumText;
    /** 未处理违章数 */
    private TextView violationNoNumText;
    /** 已处理违章数 */
    private TextView violationIngNum;
    /** 无订单违章数 */
    private TextView violationNoOrderNum;

    /** 正在请求中 */
    private boolean requesting = false;

    /**
     * Binds the thirteen count views and makes this fragment the click listener of the four
     * blocks. onClick tells the blocks apart by view id.
     */
    private void bindViews(View view) {
        carNumText = view.findViewById(R.id.tv_car_num);
        carRunNumText = view.findViewById(R.id.tv_carrun_num);
        carUseNumText = view.findViewById(R.id.tv_caruse_num);
        authenticationNumText = view.findViewById(R.id.tv_authentication_num);
        authenticationNoNumText = view.findViewById(R.id.tv_authentication_no_num);
        authenticationIngNumText = view.findViewById(R.id.tv_authentication_ing_num);
        orderNumText = view.findViewById(R.id.tv_order_num);
        orderRunNumText = view.findViewById(R.id.tv_orderrun_num);
        orderPayNumText = view.findViewById(R.id.tv_orderpay_num);
        violationNumText = view.findViewById(R.id.tv_violation_num);
        violationNoNumText = view.findViewById(R.id.tv_violation_no_num);
        violationIngNum = view.findViewById(R.id.tv_violation_ing_num);
        violationNoOrderNum = view.findViewById(R.id.tv_violation_nooder_num);

        view.findViewById(R.id.ll_layout_car).setOnClickListener(this);
        view.findViewById(R.id.ll_layout_authentication).setOnClickListener(this);
        view.findViewById(R.id.ll_layout_order).setOnClickListener(this);
        view.findViewById(R.id.ll_layout_violation).setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        // Binding comes first so that showStatistics has its text views once a result arrives.
        bindViews(view);
        
        appBarLayout = view.findViewById(R.id.appBarLayout);
        topRecyclerView = view.findViewById(R.id.rcv_top2);
        viewPager = view.findViewById(R.id.vp_content);
        tabLayout = view.findViewById(R.id.tab);

        // 初始化recyclerView
        initLists();
        // 初始化顶部列表的点击事件
        initTopClickListener();
        
        // Does nothing if the presenter is not yet created. onUserVisibleChanged requests again
        // when the page is shown.
        requestStatistics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_ridecar;
    }

    /**
     * Returns at once when there is no presenter or a request is outstanding. requesting stays
     * true until showStatistics runs, so no second request goes out before that.
     */
    public void requestStatistics() {
        if (presenter != null) {
            if (requesting) {
                return;
            }

            requesting = true;
            presenter.loadStatistics();
        }
    }

    /**
     * titles and fragments must stay the same length and in the same order. Index i in both is tab
     * i, and it is also badge i in showTaskNumbers.
     */
    protected void initLists() {
        ArrayList<String> titles = new ArrayList<String>();
        List<Fragment> fragments = new ArrayList<>();

        // 初始化顶部列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal, so the four shortcut entries sit side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);

        // The top list holds four entries, in the order of the positions initTopClickListener serves.
        ArrayList<NameCountHolder> holders = new ArrayList<>();
        holders.add(new NameCountHolder("用车申请", R.drawable.ic_shenqing));
        holders.add(new NameCountHolder("维修保养", R.drawable.ic_weixiu));
        holders.add(new NameCountHolder("结束订单", R.drawable.ic_jieshu));
        holders.add(new NameCountHolder("接车送车", R.drawable.ic_jiesong));
        topAdapter = new TopCarAdapter(getActivity(), holders);
        topRecyclerView.setAdapter(topAdapter);

        titles.add("还车任务");
        titles.add("认证任务");
        titles.add("整备任务");
        titles.add("取车上门任务");
        titles.add("还车上门任务");

        // 标签对应的Fragment
        fragments.add(new HomeRunnableFragment("0", "33"));
        fragments.add(new HomeRunnableFragment("2", "1"));
        fragments.add(new HomeRunnableFragment("0", "32"));
        fragments.add(new HomeRunnableFragment("1", "1"));
        fragments.add(new HomeRunnableFragment("1", "2"));
        // tab适配器
        pagerAdapter = new MemberManagePagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // 绑定到tabLayout
        tabLayout.setupTabs(viewPager, titles);
        // With five pages and a limit of 5, every page lies within reach of any current page. For
        // example, from tab 0 the tabs 1 to 4 are all within 5, so none is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    private void initTopClickListener() {
        // 顶部列表点击事件
        topRecyclerView.addOnItemTouchListener(new TapAndLongPressListener(topRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position maps straight to the holder list order: 0 is the first entry
                // added in initLists, and so on up to 3.
                int position = vh.getLayoutPosition();
                switch (position) {
                    case 0:
                        launchActivity(UseCarApplyListActivity.class);
                        break;
                    case 1:
                        launchActivity(RepairManageActivity.class);
                        break;
                    case 2:
                        launchActivity(EndOrderAty.class);
                        break;
                    case 3:
                        launchActivity(MeetSendAty.class);
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each block's id selects the management screen to open, and other ids are ignored.
        int id = view.getId();
        if (id == R.id.ll_layout_car) {// 车辆管理
            launchActivity(CarManageAty.class);
        } else if (id == R.id.ll_layout_authentication) {// 认证管理
            launchActivity(MemberManageAty.class);
        } else if (id == R.id.ll_layout_order) {// 订单管理
            launchActivity(OrderManageActivity.class);
        } else if (id == R.id.ll_layout_violation) {// 违章管理
            launchActivity(NoRulesManageAty.class);
        }
    }

    @Override
    protected ManageStatisticsPresenter createPresenter() {
        return new ManageStatisticsPresenter();
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        if (visible) {
            requestStatistics();
        }
    }

    /**
     * Clears requesting before anything else, even when data is null, so the next visibility
     * change can request again. Each missing section shows zeros for its own views only. A null
     * data sets all thirteen counts to 0.
     */
    public void showStatistics(ManageStatisticsBean.DataBean data) {
        requesting = false;
        if (data != null) {
            ManageStatisticsBean.DataBean.VehicleStatBean vehicleStatBean = data.getVehicleStat();
            if (vehicleStatBean != null) {
                carNumText.setText(String.valueOf(vehicleStatBean.getTatolVehicleNum()));
                carRunNumText.setText(String.valueOf(vehicleStatBean.getOnOnlineVehicleNum()));
                carUseNumText.setText(String.valueOf(vehicleStatBean.getOffOnlineVehicleNum()));
            } else {
                carNumText.setText("0");
                carRunNumText.setText("0");
                carUseNumText.setText("0");
            }

            ManageStatisticsBean.DataBean.UserStatBean userStatBean = data.getUserStat();
            if (userStatBean != null) {
                authenticationNumText.setText(String.valueOf(userStatBean.getTatolUserNum()));
                authenticationNoNumText.setText(String.valueOf(userStatBean.getUploadedNum()));
                authenticationIngNumText.setText(String.valueOf(userStatBean.getNoIdentityNum()));
            } else {
                authenticationNumText.setText("0");
                authenticationNoNumText.setText("0");
                authenticationIngNumText.setText("0");
            }

            ManageStatisticsBean.DataBean.OrderStatBean orderStatBean = data.getOrderStat();
            if (orderStatBean != null) {
                orderNumText.setText(String.valueOf(orderStatBean.getOrdering()));
                orderRunNumText.setText(String.valueOf(orderStatBean.getConfirmeOrder()));
                orderPayNumText.setText(String.valueOf(orderStatBean.getReturnApplyOrder()));
            } else {
                orderNumText.setText("0");
                orderRunNumText.setText("0");
                orderPayNumText.setText("0");
            }

            ManageStatisticsBean.DataBean.ViolayionStatBean violayionStatBean = data.getViolayionStat();
            if (violayionStatBean != null) {
                violationNumText.setText(String.valueOf(violayionStatBean.getTatolViolayionNum()));
                violationNoNumText.setText(String.valueOf(violayionStatBean.getUndisposedNum()));
                violationIngNum.setText(String.valueOf(violayionStatBean.getDisposedNum()));
                violationNoOrderNum.setText(String.valueOf(violayionStatBean.getNoViolayionNum()));
            } else {
                violationNumText.setText("0");
                violationNoNumText.setText("0");
                violationIngNum.setText("0");
                violationNoOrderNum.setText("0");
            }
        } else {
            carNumText.setText("0");
            carRunNumText.setText("0");
            carUseNumText.setText("0");
            authenticationNumText.setText("0");
            authenticationNoNumText.setText("0");
            authenticationIngNumText.setText("0");
            orderNumText.setText("0");
            orderRunNumText.setText("0");
            orderPayNumText.setText("0");
            violationNumText.setText("0");
            violationNoNumText.setText("0");
            violationIngNum.setText("0");
            violationNoOrderNum.setText("0");
        }
    }

    public void showTaskNumbers(TaskNumBean.DataBean data) {
        // Badge index i belongs to tab i in the order built in initLists. data must not be null.
        // Before the view exists there are no tabs: the counts come again with the REFRESH_NUM
        // that each task page sends once its list has loaded.
        if (tabLayout == null) {
            return;
        }
        // These five badge calls match, in index order, the five titles built in initLists.
        tabLayout.setBadgeText(0, data.getReturnCarTask());
        tabLayout.setBadgeText(1, data.getIdentityTask());
        tabLayout.setBadgeText(2, data.getPrepareCarTask());
        tabLayout.setBadgeText(3, data.getGiveCarTask());
        tabLayout.setBadgeText(4, data.getRecoveryCarTask());
    }
}
