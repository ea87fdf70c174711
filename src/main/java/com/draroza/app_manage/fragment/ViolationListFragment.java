/*
 * Shows a violation list filtered by a keyword and a begin and end time, loaded page by page with
 * pull-to-refresh and load-more. A load starts when the tab becomes visible, or when it starts
 * while visible with no load queued. Either case posts message 1 to handler, which resets pageNum
 * to 1 and calls requestData. The refresh listeners change pageNum and call the same method, which
 * refuses a page past totalPages or asks the presenter for it. onDataLoaded takes a loaded page,
 * updates totalPages and replaces or extends records. Tapping a row opens the detail screen at
 * once with that row's record.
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
import com.draroza.app_manage.adapter.ViolationAdapter;
import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.app_manage.activity.ViolationInfoActivity;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageViolationListBean;
import com.draroza.app_manage.presenter.ViolationListPresenter;
import com.draroza.lib_apublic.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: ViolationListFragment<br>
 */
public class ViolationListFragment extends BaseFragment<ViolationListFragment, ViolationListPresenter, NoRulesManageAty> {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private View noDataView;
    private ViolationAdapter adapter;
    /**
     * Message 1 reloads from page 1, so a tab shown again lists each violation once. While the
     * presenter is still null it re-posts itself every 50 ms. Once the request goes out it clears
     * loadRequested, so a later onStart may load again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (presenter != null) {
                        loadRequested = false;
                        pageNum = 1;
                        requestData(keyword, beginTime, endTime);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 50);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The three filters are sent together with every request. The constructor sets them, initView
     * reads them again from the arguments, and requestData stores them again.
     */
    private String keyword = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * onUserVisibleChanged sets this before queueing message 1, and onStart skips its own load
     * while it is set. This stops a double reload when the page becomes visible and starts before
     * the message is handled.
     */
    private boolean loadRequested = false;

    private int pageNum = 1;
    /**
     * Taken from the last response and starts at 1, so the first page-1 request passes the check
     * in requestData.
     */
    private int totalPages = 1;
    private int pageSize = 20;
    /**
     * The adapter is built on this same list. Page 1 replaces the reference and later pages append
     * to it.
     */
    private List<ManageViolationListBean.DataBean.RecordsBean> records = new ArrayList<>();

    /**
     * For the system, which re-creates the page with this constructor and gives back the
     * arguments; initView reads the filter from them.
     */
    public ViolationListFragment() {
    }

    /**
     * All three filters also go into the arguments, so a copy re-created through the no-arg
     * constructor gets them back in initView.
     */
    public ViolationListFragment(String keyword, String beginTime, String endTime) {
        super();
        this.keyword = keyword;
        this.beginTime = beginTime;
        this.endTime = endTime;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_runnable;
    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds 25 pixels on top of the top padding the layout already defines.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + 25, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        // 设置adapter
        adapter = new ViolationAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Page 1 makes onDataLoaded replace the list instead of appending to it.
                pageNum = 1;
                requestData(keyword, beginTime, endTime);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Moves ahead first, and requestData moves pageNum back when it passes totalPages.
                pageNum++;
                requestData(keyword, beginTime, endTime);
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
                Bundle bundle = new Bundle();
                // The list row itself is passed as a Serializable extra, so no second fetch is
                // needed.
                bundle.putSerializable("ManageViolationListBean.DataBean.RecordsBean", records.get(position));
                launchActivity(ViolationInfoActivity.class, bundle);
            }
        });
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (isUserVisible() && !loadRequested) {
            showLoading();
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Stops both animations from a post on the calling thread's queue. The null check covers calls
     * made before initView.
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
    protected ViolationListPresenter createPresenter() {
        return new ViolationListPresenter();
    }

    @Override
    public void initView(View view) {
        // Precondition: arguments must be present, which the three-filter constructor guarantees.
        keyword = getArguments().getString("keyword");
        beginTime = getArguments().getString("beginTime");
        endTime = getArguments().getString("endTime");
        recyclerView = view.findViewById(R.id.rcv_content);
        refreshLayout = view.findViewById(R.id.mrl_refresh);
        noDataView = view.findViewById(R.id.ll_noData);
        initRecyclerView();
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        if (visible) {
            showLoading();
            loadRequested = true;
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Worked example: with totalPages 2, a load-more from page 2 makes pageNum 3. Because 2 < 3,
     * it shows the toast, sets pageNum back to 2 and sends no request. When totalPages is 0 or
     * less, only page 1 may be requested.
     */
    private void requestData(String keyword, String beginTime, String endTime) {
        this.keyword = keyword;
        this.beginTime = beginTime;
        this.endTime = endTime;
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
        presenter.loadViolationList(String.valueOf(pageNum), String.valueOf(pageSize), keyword, beginTime, endTime);
    }

    /**
     * A null data leaves the list, totalPages and the empty view as they were. A non-null data
     * must carry a pagination.
     */
    public void onDataLoaded(ManageViolationListBean.DataBean data) {
        if (data != null) {
            totalPages = getPageCount(data.getPagination().getTotal(), pageSize);

            if (pageNum == 1) {
                records = data.getRecords();
            } else {
                records.addAll(data.getRecords());
            }

            // The empty view is shown only when the list is empty after this page.
            if (records.size() > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

            adapter.setRecords(records);
        }
    }
}
