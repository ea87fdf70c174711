/*
 * Order management screen with two modes. Normally a tab strip over a ViewPager shows four
 * OrderManageFragment pages, each built with a status filter. Search mode hides them and shows a
 * RecyclerView instead: typing is debounced through searchHandler, loadOrders asks the presenter
 * for one page, and onOrderListLoaded replaces or extends the records depending on currentPage.
 * Pull to refresh restarts at page 1, pull up advances one page, and tapping a row asks the
 * presenter for that order, which arrives in openOrderInfo and opens OrderInfoActivity.
 */
package com.draroza.app_manage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.R2;
import com.draroza.app_manage.adapter.OrderAdapter;
import com.draroza.app_manage.adapter.MemberManagePagerAdapter;
import com.draroza.app_manage.fragment.OrderManageFragment;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.app_manage.presenter.OrderManagePresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.base.BaseFragment;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理页面
 */
public class OrderManageActivity extends BaseActivity<OrderManageActivity, OrderManagePresenter> implements View.OnClickListener {
    /**
     * Filled by OrderManageActivity_ViewBinding. tab_layout being GONE is also how the back
     * handling tells that search mode is on.
     */
    @BindView(R2.id.view_pager)
    ViewPager view_pager;
    @BindView(R2.id.tab_layout)
    TabLayout tab_layout;

    ImageView screenModeIcon; // 搜索入口

    EditText searchEditText;
    TextView closeSearchView; // 关闭搜索
    private View listDataLayout; // 列表展示界面
    // 订单记录列表
    private RecyclerView contentRecyclerView;
    private MaterialRefreshLayout refreshLayout; // 刷新控件
    // 订单展示数据
    private List<ManageOrderInfoListBean.DataBean.RecordsBean> orderRecords = new ArrayList<>();
    private OrderAdapter orderListAdapter; // 数据适配器
    private View noDataView; // 没有数据图片
    /**
     * Message 1 is the search debounce. afterTextChanged drops any pending 1 and posts a new one,
     * so a search runs 1.5 s after the last keystroke and always starts from page 1. While a
     * request is in flight it waits, so the newest text is still searched.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                LogUtils.debug("OrderManageActivity", "handler:::::::::::::::::::::::::::::::");
                if (loading) {
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                currentPage = 1;
                loadOrders();
            }
        }
    };
    /**
     * One-based page of the search results; maxPage comes from the response total, and loading
     * stays true from sending a request until onOrderListLoaded.
     */
    private int currentPage = 1; // 当前页面
    private int maxPage = 1; // 最大页数
    private int pageSize = 20; // 页面大小
    private boolean loading = false; // 加载标识

    /**
     * For example, if maxPage is 3 and a pull up moves currentPage to 4, the toast shows and
     * currentPage goes back to 3, so the next pull up tries 4 again.
     */
    private void loadOrders() {
        if (maxPage > 0) {
            if (maxPage < currentPage) {
                hideLoading();
                stopRefreshing();
                showToast("没有更多数据!");
                currentPage = maxPage;
                return;
            }
        } else if (currentPage != 1) {
            hideLoading();
            stopRefreshing();
            showToast("没有更多数据!");
            return;
        }
        String searchInput = searchEditText.getText().toString();
        // Empty search text sends no request and only stops the spinners, so the list keeps its
        // last contents.
        if (StringUtils.isEmpty(searchInput)) {
            stopRefreshing();
            return;
        }
        // The flag is cleared only in onOrderListLoaded.
        if (loading) return;
        loading = true; // 防止重复执行
        presenter.loadOrderList(String.valueOf(currentPage), String.valueOf(pageSize), searchInput);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordermanage_new;
    }

    @Override
    protected void initEvents() {

        // 初始化recycle
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(layoutManager);
        // Adds 20 px to whatever top padding the layout gives the list.
        contentRecyclerView.setPadding(contentRecyclerView.getPaddingLeft(), contentRecyclerView.getPaddingTop() + 20,
                contentRecyclerView.getPaddingRight(), contentRecyclerView.getPaddingBottom());

        orderListAdapter = new OrderAdapter(this, orderRecords);
        contentRecyclerView.setAdapter(orderListAdapter);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 刷新的时候应该从头刷新
                currentPage = 1;
                loadOrders();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // 加载更多数据
                ++currentPage;
                loadOrders();
            }
        });
        refreshLayout.setLoadMore(true);

        contentRecyclerView.addOnItemTouchListener(new SingleTapListener(contentRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The adapter position indexes orderRecords, which is the same list last passed to
                // setRecords; the details come back through openOrderInfo.
                int position = viewHolder.getAdapterPosition();
                ManageOrderInfoListBean.DataBean.RecordsBean record = orderRecords.get(position);
                presenter.loadOrderInfo(record.getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_screen_mode) {
            setSearchMode(true);

        } else if (id == R.id.tv_close) {
            setSearchMode(false);

        } else if (id == R.id.rl_back) {
            // In search mode the back button leaves search instead of closing the screen.
            if (tab_layout.getVisibility() == View.GONE) {
                setSearchMode(false);
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same while in search mode and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (tab_layout.getVisibility() == View.GONE) {
                setSearchMode(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void loadData() {
        super.loadData();

        tab_layout.setupWithViewPager(view_pager);
        List<String> stringsList = new ArrayList<>();
        stringsList.add("全部");
        stringsList.add("待整备");
        stringsList.add("还车申请");
        stringsList.add("进行中");

        List<BaseFragment> fragmentList = new ArrayList<>();
        // Each fragment gets the status string for its tab, "-1" for the 全部 tab, in the same order
        // as the titles above; the two lists must stay aligned.
        fragmentList.add(new OrderManageFragment("-1"));
        fragmentList.add(new OrderManageFragment("32"));
        fragmentList.add(new OrderManageFragment("33"));
        fragmentList.add(new OrderManageFragment("0"));

        MemberManagePagerAdapter adapter = new MemberManagePagerAdapter(getSupportFragmentManager(), stringsList, fragmentList);
        view_pager.setAdapter(adapter);
        // A limit of 4 keeps every one of the four pages alive when switching tabs.
        view_pager.setOffscreenPageLimit(4);

        screenModeIcon = findViewById(R.id.iv_screen_mode);
        screenModeIcon.setOnClickListener(this);

        searchEditText = findViewById(R.id.et_search);
        closeSearchView = findViewById(R.id.tv_close);
        closeSearchView.setOnClickListener(this);
        listDataLayout = findViewById(R.id.layout_listdata);
        contentRecyclerView = findViewById(R.id.rcv_content);
        refreshLayout = findViewById(R.id.mrl_refresh);
        noDataView = findViewById(R.id.ll_noData);

        findViewById(R.id.rl_back).setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending search before reposting means only the last keystroke
                // within 1.5 s triggers a query.
                if (searchHandler.hasMessages(1)) {
                    searchHandler.removeMessages(1);
                }
                searchHandler.sendEmptyMessageDelayed(1, 1500);
            }
        });
    }

    /**
     * Posts to the current thread's looper, so both finish calls run after the current callback
     * returns; the null check covers calls made before loadData has found the view.
     */
    public void stopRefreshing() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(); //结束下拉刷新...
                    refreshLayout.finishRefreshLoadMore(); //结束上拉刷新...
                }
            }
        });
    }

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter();
    }

    /**
     * Uses the key that OrderInfoActivity reads, with no request code, so nothing comes back here.
     */
    public void openOrderInfo(ManageOrderInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageOrderInfoBean.DataBean", dataBean);
        launchActivity(OrderInfoActivity.class, bundle);
    }

    public void onOrderListLoaded(ManageOrderInfoListBean orderInfoListBean) {
        // Cleared before any checks, so even a null or empty response unblocks the next search.
        loading = false; // 无论是什么都可以恢复加载状态了

        if (orderInfoListBean != null) {
            ManageOrderInfoListBean.DataBean data = orderInfoListBean.getData();
            if (data == null) {
                return;
            }
            // The page count is recomputed on every response from the total and pageSize 20, which
            // is what loadOrders later checks against.
            maxPage = getPageCount(data.getPagination().getTotal(), pageSize);

            LogUtils.debug("OrderManageActivity", "maxPage:::::" + maxPage);
            LogUtils.debug("OrderManageActivity", "mPage:::::" + currentPage);

            // 数据加载
            if (currentPage == 1) {
                orderRecords = data.getRecords();
            } else {
                orderRecords.addAll(data.getRecords());
            }
            if (orderRecords.size() > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
            // 数据加载完成后，设置数据
            orderListAdapter.setRecords(orderRecords);
        }
    }

    /**
     * 设置展示模式，true 搜索，false 普通查询
     *
     * @param searchMode
     */
    private void setSearchMode(boolean searchMode) {
        // Search mode swaps the tabs and pager for the search box and result list, and opens the
        // soft keyboard on the box.
        if (searchMode) {
            screenModeIcon.setVisibility(View.GONE);
            tab_layout.setVisibility(View.GONE);
            // 搜索框的显示，关闭按钮的显示
            searchEditText.setVisibility(View.VISIBLE);
            closeSearchView.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.GONE);
            listDataLayout.setVisibility(View.VISIBLE);
            // 键盘展示
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(searchEditText, 0);

        } else {
            // 隐藏输入框和关闭按钮
            searchEditText.setVisibility(View.GONE);
            closeSearchView.setVisibility(View.GONE);
            listDataLayout.setVisibility(View.GONE);
            view_pager.setVisibility(View.VISIBLE);
            screenModeIcon.setVisibility(View.VISIBLE);
            tab_layout.setVisibility(View.VISIBLE);
            // 清空数据
            searchEditText.setText("");
            orderRecords.clear();
            orderListAdapter.setRecords(orderRecords);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

}
