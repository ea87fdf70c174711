/*
 * Shows a keyword-filtered list of orders that loads page by page, with pull-to-refresh and
 * load-more. A load starts when the tab becomes visible, or when it starts while visible with no
 * load queued. Either case posts message 1 to handler, which resets pageNum to 1 and calls
 * requestData. The refresh listeners change pageNum and call the same method, which either refuses
 * a page past totalPages or asks the presenter for it. onDataLoaded takes a loaded page, updates
 * totalPages and replaces or extends records. A tapped row only asks the presenter to load that
 * order by id, and openOrderInfo opens the detail screen with given order data.
 */
package com.draroza.app_manage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.OrderAdapter;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.activity.OrderManageActivity;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.app_manage.presenter.OrderManageFragmentPresenter;
import com.draroza.lib_apublic.base.BaseFragment;
import com.draroza.lib_apublic.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: OrderManageFragment<br>
 */
public class OrderManageFragment extends BaseFragment<OrderManageFragment, OrderManageFragmentPresenter, OrderManageActivity> {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Made visible after a load only when the records list is empty, and hidden otherwise.
     */
    private View noDataView;
    private OrderAdapter adapter;
    /**
     * Message 1 reloads from page 1, so a tab shown again lists each order once. While the
     * presenter is still null it retries every 50 ms. When it sends, it clears loadRequested so a
     * later onStart can load again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (presenter != null) {
                        loadRequested = false;
                        pageNum = 1;
                        requestData(keyword);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 50);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The search filter sent with every page request. The constructor sets it, initView reads it
     * again from the arguments, and requestData stores it again.
     */
    public String keyword = "";
    /**
     * onUserVisibleChanged sets this before queueing message 1, and onStart skips its own load
     * while it is set. A tab that turns visible and starts before the message is handled therefore
     * queues one reload, not two.
     */
    private boolean loadRequested = false;

    /**
     * The number of rows asked for per request, also used to turn the total row count into
     * totalPages.
     */
    private int pageSize = 20;
    /**
     * The 1-based page to request. It is reset to 1 for a fresh load and raised by load-more.
     */
    private int pageNum = 1;
    /**
     * Taken from the last response and starts at 1, so the first request of page 1 passes the
     * check in requestData.
     */
    private int totalPages = 1;
    /**
     * The adapter is built on this same list. Page 1 replaces the reference and later pages append
     * to it, and onDataLoaded hands the current list to the adapter each time.
     */
    private List<ManageOrderInfoListBean.DataBean.RecordsBean> records = new ArrayList<>();

    /**
     * For the system, which re-creates the page with this constructor and gives back the
     * arguments; initView reads keyword from them.
     */
    public OrderManageFragment() {
    }

    /**
     * The keyword is kept in the arguments as well as the field, so a copy re-created through the
     * no-arg constructor gets it back in initView.
     */
    public OrderManageFragment(String keyword) {
        super();
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    /**
     * Stops both the refresh and the load-more animations from a post on the calling thread's
     * message queue. The null check covers calls made before initView has bound the layout.
     */
    public void finishRefresh() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_runnable;
    }

    @Override
    protected OrderManageFragmentPresenter createPresenter() {
        return new OrderManageFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        // Precondition: arguments must be present here, which the keyword constructor guarantees
        // by calling setArguments.
        keyword = getArguments().getString("keyword");
        recyclerView = view.findViewById(R.id.rcv_content);
        refreshLayout = view.findViewById(R.id.mrl_refresh);
        noDataView = view.findViewById(R.id.ll_noData);
        initRecyclerView();
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        // Only becoming visible starts a load, and hiding does nothing. The spinner shows at once,
        // even if the handler must still wait for the presenter.
        if (visible) {
            showLoading();
            loadRequested = true;
            handler.sendEmptyMessage(1);
        }
    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds 20 pixels on top of the top padding the layout already defines.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + 20, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        // 设置adapter
        adapter = new OrderAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Restarting at page 1 makes onDataLoaded replace the list instead of appending a
                // duplicate first page.
                pageNum = 1;
                requestData(keyword);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Moves ahead first, and requestData moves pageNum back when it passes totalPages.
                pageNum++;
                requestData(keyword);
            }
        });
        refreshLayout.setLoadMore(true);

        // 点击事件
        recyclerView.addOnItemTouchListener(new SingleTapListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                // The position is NO_POSITION while the row's data is changing, so records.get is
                // skipped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ManageOrderInfoListBean.DataBean.RecordsBean bean = records.get(position);
                // Only fetches the order's details here; opening the detail screen is left to
                // openOrderInfo.
                presenter.loadOrderInfo(bean.getId());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads when the page starts while already visible, unless a visibility change has already
        // queued a load.
        if (isUserVisible() && !loadRequested) {
            showLoading();
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Worked example: with totalPages 3, a load-more from page 3 makes pageNum 4. Because 3 < 4,
     * it shows the toast, sets pageNum back to 3 and sends no request. When totalPages is 0 or
     * less, only page 1 may be requested, so refresh still works while load-more is refused.
     */
    private void requestData(String keyword) {
        this.keyword = keyword;
        if (totalPages > 0) {
            if (totalPages < pageNum) {
                dismissLoading();
                finishRefresh();
                showToast("没有更多数据!");
                pageNum = totalPages;
                return;
            }
        } else {
            if (pageNum != 1) {
                dismissLoading();
                finishRefresh();
                showToast("没有更多数据!");
                return;
            }
        }
        presenter.loadOrderList(String.valueOf(pageNum), String.valueOf(pageSize), keyword);
    }

    public void openOrderInfo(ManageOrderInfoBean.DataBean data) {
        Bundle bundle = new Bundle();
        // putSerializable requires ManageOrderInfoBean.DataBean to implement Serializable.
        bundle.putSerializable("ManageOrderInfoBean.DataBean", data);
        launchActivity(OrderInfoActivity.class, bundle);
    }

    /**
     * bean must not be null, and a non-null data must carry a pagination. When data is null the
     * list, totalPages and the empty view stay as they were.
     */
    public void onDataLoaded(ManageOrderInfoListBean bean) {
        ManageOrderInfoListBean.DataBean data = bean.getData();
        if (data != null) {
            totalPages = getPageCount(data.getPagination().getTotal(), pageSize);
            LogUtils.debug("OrderManageFragment", "maxPage:::::" + totalPages);
            LogUtils.debug("OrderManageFragment", "mPage:::::" + pageNum);

            // pageNum still holds the page that was requested, so page 1 replaces the list and any
            // later page appends to it.
            if (pageNum == 1) {
                records = data.getRecords();
            } else {
                records.addAll(data.getRecords());
            }

            if (records.size() > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

            adapter.setRecords(records);
        }
    }
}
