/*
 * Runs the member management screen, with two tabbed member lists and a keyword search mode that
 * replaces the tabs with a paged result list. Text typed into the search box is debounced through
 * searchHandler, which resets to page 1 and calls requestPage. Pull-to-refresh and load-more also
 * go through requestPage, which checks page bounds, an empty keyword and an in-flight request
 * before asking the presenter for a page. The response comes back in onUserListLoaded, which
 * clears the requesting flag, recomputes totalPages and either replaces or extends userRecords.
 * loadData must bind the views before initEvents uses them.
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

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.MemberManagePagerAdapter;
import com.draroza.app_manage.adapter.UserListAdapter;
import com.draroza.app_manage.fragment.MemberListFragment;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.presenter.MemberManagePresenter;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 会员管理
 */
public class MemberManageAty extends BaseActivity<MemberManageAty,MemberManagePresenter> implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MemberManagePagerAdapter tabAdapter;
    ImageView screenModeButton;
    EditText searchInput;
    TextView closeButton;

    private RecyclerView recyclerView;
    private View listDataLayout;
    private View noDataView;

    private UserListAdapter userListAdapter;
    /**
     * Rows shown by userListAdapter and read by position on an item tap; page 1 replaces this
     * reference and later pages append to it.
     */
    private List<ManageUserInfoListBean.DataBean.RecordsBean> userRecords = new ArrayList<>();
    private MaterialRefreshLayout refreshLayout;

    //当前页
    private int currentPage = 1;

    //总页数
    private int totalPages = 1;

    //页码大小
    private int pageSize = 20;

    // 规避重复点击
    private  boolean requesting = false;

    /**
     * Message 1 is the delayed search trigger. It always restarts from page 1, and waits while a
     * request is in flight so that the newest text is still searched.
     */
    private Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==1){
                LogUtils.log("MemberManageAty","handler:::::::::::::::::::::::::::::::");
                if (requesting) {
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                currentPage = 1;
                requestPage();
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membermanage;
    }

    @Override
    protected void initEvents() {
        // Relies on loadData having already assigned recyclerView and refreshLayout, since both
        // are only looked up there.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 20 pixels to the existing top padding and leaves the other three sides unchanged.
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop()+20,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
        userListAdapter = new UserListAdapter(MemberManageAty.this, userRecords);
        recyclerView.setAdapter(userListAdapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down always restarts from page 1, so onUserListLoaded replaces the list
                // instead of appending to it.
                currentPage = 1;
                requestPage();
            }
            //上拉加载
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // This may step past the last page. requestPage then reports no more data and
                // steps back. While a request is in flight the page stays, so none is skipped.
                if (!requesting) {
                    currentPage++;
                    requestPage();
                }
            }
        });
        // Turns on the pull-up gesture that drives onRefreshLoadMore.
        refreshLayout.setLoadMore(true);
        recyclerView.addOnItemTouchListener(new SingleTapListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes userRecords directly, so the adapter must show the
                // same list in the same order.
                int position = vh.getAdapterPosition();
                ManageUserInfoListBean.DataBean.RecordsBean bean = userRecords.get(position);
                // Only the record id goes to the presenter, so full details are loaded by it
                // rather than taken from the list row.
                presenter.loadUserInfo(bean.getId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_screen_mode){
            setSearchMode(true);
        }else if(id == R.id.tv_close){
            setSearchMode(false);
        }else if(id == R.id.rl_back){
            //判断列表状态
            if( tabLayout.getVisibility()== View.GONE){
                // A hidden tab bar means search mode is open, so back first closes the search
                // instead of leaving the screen.
                setSearchMode(false);
            }else{
                finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断列表状态
            if( tabLayout.getVisibility()== View.GONE){
                // The back key is consumed only in search mode; otherwise the default handling
                // runs.
                setSearchMode(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadData() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Linking before the adapter is set lets the tab bar take its titles from the pager
        // adapter once it is attached.
        tabLayout.setupWithViewPager(viewPager);
        List<String>titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("未认证");
        List<MemberListFragment> fragments = new ArrayList<>();
        // Fragments pair with titles by index, so the fragment built with "1" backs the first
        // title and the one built with "0" backs the second.
        fragments.add(new MemberListFragment("1"));
        fragments.add(new MemberListFragment("0"));
        tabAdapter = new MemberManagePagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(tabAdapter);
        // A limit of 4 is above the two pages here, so neither fragment is destroyed while swiping
        // between them.
        viewPager.setOffscreenPageLimit(4);
        //二级页搜索
        screenModeButton= findViewById(R.id.iv_screen_mode);
        screenModeButton.setOnClickListener(this);
        //搜索
        searchInput = findViewById(R.id.et_search);
        //关闭
        closeButton = findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);

        //数据列表
        listDataLayout = findViewById(R.id.layout_listdata);
        recyclerView = findViewById(R.id.rcv_content);
        refreshLayout = findViewById(R.id.mrl_refresh);
        noDataView = findViewById(R.id.ll_noData);
        findViewById(R.id.rl_back).setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending search and restarts a 1500 ms wait, so typing
                // quickly fires only one search, 1.5 s after the last keystroke.
                if(searchHandler.hasMessages(1))
                {
                    searchHandler.removeMessages(1);
                }
                searchHandler.sendEmptyMessageDelayed(1,1500);
            }
        });
    }

    public void finishRefresh() {

        // Posting defers the stop until the current message finishes; calling both finish methods
        // ends whichever of refresh or load-more was running.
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

    private void requestPage(){

        //当前页是不是为最后一页
        //刷新时:页码不能超过最后一页
        //加载更多：页面不能最后一页

        if (totalPages > 0) {
            // Example: with totalPages 3, load-more moves currentPage from 3 to 4, so this branch
            // shows the toast and sets it back to 3.
            if (totalPages < currentPage) {
                hideLoading();
                finishRefresh();
                showToast("没有更多数据!");
                currentPage = totalPages;
                return;
            }
        } else {
            // With no known page count, only page 1 may be requested.
            if (currentPage != 1) {
                hideLoading();
                finishRefresh();
                showToast("没有更多数据!");
                return;
            }
        }
        String keyword = searchInput.getText().toString();
        // An empty keyword never reaches the presenter; only the refresh indicator is stopped.
        if(StringUtils.isEmpty(keyword)){
            finishRefresh();
            return;
        }
        //规避重复点击
        if(requesting){
            return;
        }
        // Set before the call and cleared only in onUserListLoaded; while it is set, load-more
        // keeps its page and the debounced search retries every 500 ms.
        requesting = true;
        // Page and size are sent as strings, e.g. "2" and "20" for the second page.
        presenter.loadUserInfoList(String.valueOf(currentPage),String.valueOf(pageSize),keyword);


    }
    @Override
    protected MemberManagePresenter createPresenter() {
        return new MemberManagePresenter();
    }

    public void openUserInfo(ManageUserInfoBean.DataBean bean){
        Bundle bundle = new Bundle();
        // UserInfoActivity has to read the bean back under this same key.
        bundle.putSerializable("ManageUserInfoBean.DataBean",bean);
        launchActivity(UserInfoActivity.class,bundle);
    }


    public void onUserListLoaded(ManageUserInfoListBean bean) {
        // Cleared before the null checks, so that an empty response still unblocks later requests.
        requesting = false;
        if(bean != null){
            ManageUserInfoListBean.DataBean data = bean.getData();
            if(data != null){
                //统计页数
                totalPages = getPageCount(data.getPagination().getTotal(),pageSize);
                if (currentPage == 1){
                    // Page 1 swaps in the new list, while later pages append; e.g. page 2 adds up
                    // to 20 rows after the first 20.
                    userRecords = data.getRecords();
                }else{
                    userRecords.addAll(data.getRecords());
                }
                // noDataView is shown only when no rows are left after the merge.
                if(userRecords.size() > 0){
                    noDataView.setVisibility(View.GONE);
                }else{
                    noDataView.setVisibility(View.VISIBLE);
                }
                userListAdapter.updateUsers(userRecords);
            }
        }
    }

    /**
     * @description 切换搜索模式
     */
    private void setSearchMode(boolean openMode){
        if(openMode){
            // Hiding the tab bar here is the state that onClick and onKeyDown test to detect
            // search mode.
            screenModeButton.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            listDataLayout.setVisibility(View.VISIBLE);
            // Making the box focusable and requesting focus lets showSoftInput open the keyboard
            // on it right away.
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(searchInput, 0);
        }else{
            searchInput.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            listDataLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            screenModeButton.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            // Clearing the text fires the TextWatcher, which schedules a search that later stops
            // at the empty-keyword check in requestPage.
            searchInput.setText("");
            // Emptying the rows and showing noDataView leaves the search list blank for the next
            // time it opens.
            userRecords.clear();
            userListAdapter.updateUsers(userRecords);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
