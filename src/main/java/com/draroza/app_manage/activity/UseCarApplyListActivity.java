/*
 * Shows a paged list of car-use applications split into two tabs, where the first tab sends status
 * "0" and the second "50". Views are looked up in loadData, and initEvents then wires the
 * RecyclerView, adapter and refresh layout to them. The fields page, totalPages and status are
 * shared by every path that reloads: tab changes, pull-to-refresh, load-more and onStart. All of
 * these go through loadOrders, which refuses pages past totalPages before asking the presenter.
 * showOrders takes the result, recomputes totalPages and either replaces or appends to records.
 * Tapping a row opens UseCarApplyAty with that row's record.
 */
package com.draroza.app_manage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.ApplyCarOrderAdapter;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageApplyCarOrderListBean;
import com.draroza.app_manage.presenter.UseCarApplyListPresenter;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车申请列表页
 */
public class UseCarApplyListActivity extends BaseActivity<UseCarApplyListActivity, UseCarApplyListPresenter> implements View.OnClickListener {

    private TabLayout tabLayout;
    private MaterialRefreshLayout refreshLayout;
    private List<ManageApplyCarOrderListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * page is 1-based; totalPages starts at 1 so the very first request passes the bound check in
     * loadOrders.
     */
    private int page = 1, totalPages = 1;
    private LinearLayout noDataLayout;
    // "0" 进行中，"50" 已完成
    private String status = "0";
    private RecyclerView recyclerView;
    private ApplyCarOrderAdapter adapter;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usecar_apply_list;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 20 px of extra top padding on top of whatever the layout already defines.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + 20, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        adapter = new ApplyCarOrderAdapter(context, records);
        recyclerView.setAdapter(adapter);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout mf) {
                // onRefresh restarts from the first page, so showOrders replaces the list instead of
                // appending to it.
                page = 1;
                loadOrders(status);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout mf) {
                // onRefreshLoadMore asks for the next page. If that passes totalPages, loadOrders sends no
                // request and moves page back.
                page++;
                loadOrders(status);
            }
        });
        // Enables pull-up load-more, which drives onRefreshLoadMore.
        refreshLayout.setLoadMore(true);

        recyclerView.addOnItemTouchListener(new SingleTapListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The adapter position indexes the records field directly, so records must stay
                // the same list last passed to adapter.updateRecords.
                int position = holder.getAdapterPosition();
                ManageApplyCarOrderListBean.DataBean.RecordsBean recordsBean = records.get(position);
                Bundle bundle = new Bundle();
                // The record is passed under this string key, so the opened screen must read it
                // back with the same key.
                bundle.putSerializable("ManageApplyCarOrderListBean.DataBean.RecordsBean", recordsBean);
                launchActivity(UseCarApplyAty.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_name_title) {
            presenter.loadApplyUsers();
        } else if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_applyUseCar) {
            // Opens the same screen with no record in the bundle, unlike a row tap.
            launchActivity(UseCarApplyAty.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the page returns to the foreground, with the current status, from page 1.
        page = 1;
        loadOrders(status);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // These views must be assigned here before initEvents uses recyclerView and refreshLayout.
        tabLayout = findViewById(R.id.tab_layout);
        refreshLayout = findViewById(R.id.mrl_refresh);
        noDataLayout = findViewById(R.id.ll_noData);
        recyclerView = findViewById(R.id.recyclerView);

        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已完成");

        // Fixed mode gives both tabs equal width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));

        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_applyUseCar).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 maps to "0" and position 1 to "50"; any other position keeps the
                // current status.
                switch (position) {
                    case 0:
                        status = "0";
                        break;
                    case 1:
                        status = "50";
                        break;
                }
                // Switching tabs always restarts at page 1 so showOrders replaces the list rather
                // than mixing both statuses.
                page = 1;
                loadOrders(status);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animations. It posts to a Handler on the current
     * thread's looper, so the stop runs after the current callback returns, and the null check
     * covers refreshLayout not being assigned yet.
     */
    public void finishRefreshing() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Bounds page before requesting. With totalPages 3 and page 4, it shows the no-more-data
     * toast, sets page back to 3 and returns. With totalPages 0, meaning the last result was
     * empty, only page 1 is requested.
     */
    private void loadOrders(String status) {
        this.status = status;
        if (totalPages > 0) {
            if (totalPages < page) {
                dismissLoading();
                finishRefreshing();
                showToast("没有更多数据!");
                page = totalPages;
                return;
            }
        } else {
            if (page != 1) {
                dismissLoading();
                finishRefreshing();
                showToast("没有更多数据!");
                return;
            }
        }
        // Page and page size are sent as strings along with the status code.
        presenter.loadApplyOrderList(String.valueOf(page), String.valueOf(pageSize), status);
    }

    @Override
    protected UseCarApplyListPresenter createPresenter() {
        return new UseCarApplyListPresenter();
    }

    public void showOrders(ManageApplyCarOrderListBean.DataBean dataBean) {
        if (dataBean != null) {
            // totalPages is derived from the server's total count and pageSize through
            // getPageCount, and it bounds the next loadOrders call.
            totalPages = getPageCount(dataBean.getTotal(), pageSize);
            if (page == 1) {
                // On page 1 the field is replaced by the response list itself; later pages append
                // to it.
                records = dataBean.getRecords();
            } else {
                records.addAll(dataBean.getRecords());
            }
            // The empty-state layout is shown only when the combined list has no records. A null
            // dataBean leaves the list and the views untouched.
            if (records.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            adapter.updateRecords(records);
        }
    }
}
