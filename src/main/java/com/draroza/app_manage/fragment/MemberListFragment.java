/*
 * Shows a paged list of members filtered by type and opens a member's detail page on tap. Requests
 * go through MemberManageFragmentPresenter: loadUsers checks page against maxPage and asks the
 * presenter for that page, a tap asks it for one user, and showUserList and openUserInfo take
 * results. Message 1 starts a page-1 load once the tab is visible, retrying every 50 ms until the
 * presenter exists. page, maxPage, loading and userList are shared by the refresh callbacks, the
 * lifecycle hooks and showUserList.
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
import com.draroza.app_manage.adapter.UserListAdapter;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.presenter.MemberManageFragmentPresenter;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MemberListFragment extends BaseFragment<MemberListFragment, MemberManageFragmentPresenter, MemberManageAty> {

    private MaterialRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private UserListAdapter adapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // wait until the presenter has been attached
                if (presenter != null) {
                    // Clears loading before the load so a later onStart can start a load again,
                    // and reloads from page 1 so a tab shown again lists each member once.
                    loading = false;
                    page = 1;
                    loadUsers(type);
                } else {
                    handler.sendEmptyMessageDelayed(1, 50);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sent as the filter with every page request. The constructor and initView overwrite this
     * default.
     */
    public String type = "1";

    /**
     * True from a visibility change until message 1 runs, so onStart does not queue a second load.
     */
    private boolean loading = false;
    /**
     * Page to request next, counted from 1; load-more raises it before loadUsers checks it.
     */
    private int page = 1;
    /**
     * Last page from the latest response; it starts at 1 so the first page-1 request goes through.
     */
    private int maxPage = 1;
    private int pageSize = 20;
    /**
     * Backs the adapter and the tap lookup. On page 1 showUserList swaps in the response's own
     * records list, which later pages then extend.
     */
    private List<ManageUserInfoListBean.DataBean.RecordsBean> userList = new ArrayList<>();

    /**
     * For the system, which re-creates the page with this constructor and gives back the
     * arguments; initView reads type from them.
     */
    public MemberListFragment() {
    }

    /**
     * Stores type in the arguments too, so initView can restore it when the page is re-created
     * through the empty constructor.
     */
    public MemberListFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Posts the stop to the calling thread's looper; the null check covers a call before initView
     * has found the layout.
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

    /**
     * Needs the views from initView. Taps are caught by a touch listener on the RecyclerView
     * instead of through the adapter.
     */
    protected void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserListAdapter(getActivity(), userList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadUsers(type);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadUsers(type);
            }
        });
        refreshLayout.setLoadMore(true);

        recyclerView.addOnItemTouchListener(new SingleTapListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                // NO_POSITION comes back for a holder no longer tied to an adapter item, so the
                // tap is ignored instead of indexing userList.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ManageUserInfoListBean.DataBean.RecordsBean record = userList.get(position);
                presenter.loadUserInfo(record.getId());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isUserVisible() && !loading) {
            showLoading();
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Example: with maxPage 2, a load-more that raises page to 3 shows the no-more-data toast,
     * stops the indicators and sets page back to 2 with no request.
     */
    private void loadUsers(String type) {
        this.type = type;
        // stop when the requested page lies past the last known page
        if (maxPage > 0) {
            if (maxPage < page) {
                dismissLoading();
                finishRefresh();
                showToast("没有更多数据!");
                page = maxPage;
                return;
            }
        } else if (page != 1) {
            dismissLoading();
            finishRefresh();
            showToast("没有更多数据!");
            return;
        }
        presenter.loadUserInfoList(String.valueOf(page), String.valueOf(pageSize), type);
    }

    @Override
    public void initView(View parentView) {
        // getArguments must be non-null, which holds when the page was built with the one-argument
        // constructor or re-created with its arguments.
        type = getArguments().getString("type");
        recyclerView = parentView.findViewById(R.id.rcv_content);
        refreshLayout = parentView.findViewById(R.id.mrl_refresh);
        emptyView = parentView.findViewById(R.id.ll_noData);
        initRecycler();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        // Unlike the home tab, the load is queued with no delay; the handler still waits for the
        // presenter.
        if (isVisibleToUser) {
            showLoading();
            loading = true;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_runnable;
    }

    @Override
    protected MemberManageFragmentPresenter createPresenter() {
        return new MemberManageFragmentPresenter();
    }

    public void openUserInfo(ManageUserInfoBean.DataBean value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageUserInfoBean.DataBean", value);
        launchActivity(UserInfoActivity.class, bundle);
    }

    /**
     * Ignores a response whose data object is null. Example: after a first page of 20, a second
     * page of 20 appends to give 40 entries, and the adapter is handed the current list each time.
     */
    public void showUserList(ManageUserInfoListBean value) {
        ManageUserInfoListBean.DataBean dataBean = value.getData();
        if (dataBean != null) {
            maxPage = getPageCount(dataBean.getPagination().getTotal(), pageSize);
            if (page == 1) {
                userList = dataBean.getRecords();
            } else {
                userList.addAll(dataBean.getRecords());
            }
            if (userList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.updateUsers(userList);
        }
    }
}
