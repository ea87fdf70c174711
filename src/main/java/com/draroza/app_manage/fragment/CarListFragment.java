/*
 * Lists cars of one query type in a paged, pull-to-refresh list and opens a car's details when a
 * row is tapped. Becoming visible, or starting while visible, queues a handler message that waits
 * for the presenter and then loads page 1; pull-down and load-more change page and call loadCars,
 * which refuses pages beyond maxPage. showCarList receives each page, replaces or extends cars and
 * recomputes maxPage, and openCarInfo receives the detail lookup started by a tap. The page,
 * maxPage and loading fields are shared by all these paths.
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
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.app_manage.adapter.CarListAdapter;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.net.entity.ManageCarInfoListBean;
import com.draroza.app_manage.presenter.CarManageFragmentPresenter;
import com.draroza.lib_apublic.base.BaseFragment;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.GsonUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarListFragment extends BaseFragment<CarListFragment, CarManageFragmentPresenter, CarManageAty> {

    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private View emptyView;

    private CarListAdapter adapter;
    /**
     * Sent with every list request; the constructor always replaces this default.
     */
    private String queryType = "1";
    /**
     * Backing list for the adapter and for tap lookups; showCarList swaps in a new list on page 1,
     * so both are kept in step through adapter.setData.
     */
    private List<ManageCarInfoListBean.DataBean.RecordsBean> cars = new ArrayList<>();
    private int pageSize = 20;
    private int page = 1;
    /**
     * Starts at 1 so the first request for page 1 passes loadCars before any total is known.
     */
    private int maxPage = 1;
    /**
     * Set when the tab becomes visible and cleared once the load starts, so onStart does not queue
     * a second poll while one is pending.
     */
    private boolean loading = false;

    public CarListFragment(String queryType) {
        this.queryType = queryType;
    }

    public void stopRefresh() {
        // Posts to the calling thread's looper so both refresh animations stop after the current
        // work; skipped when the view was never created.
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

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Top padding is taken from the view's current top position plus 20, not from its existing
        // top padding.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getTop() + 20
                , recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        adapter = new CarListAdapter(getActivity(), cars);
        recyclerView.setAdapter(adapter);
        // Pull-down refresh resets to page 1 before loading; load more requests the next page.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadCars(queryType);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadCars(queryType);
            }
        });
        refreshLayout.setLoadMore(true);

        recyclerView.addOnItemTouchListener(new SingleTapListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes cars directly, so the list must match what the
                // adapter shows.
                int position = vh.getAdapterPosition();
                ManageCarInfoListBean.DataBean.RecordsBean bean = cars.get(position);
                String locationJson=CommonUtils.getLocationJson();
                String lat="";
                String lng="";
                // Without a stored location both coordinates go out as empty strings; with one,
                // both gd_lat and gd_lng are read from the parsed map.
                if(!StringUtils.isEmpty(locationJson)){
                    Map<String,Double>map= GsonUtils.jsonToMap(locationJson);
                    if(map!=null){
                        lat=String.valueOf(map.get("gd_lat").doubleValue());
                        lng=String.valueOf(map.get("gd_lng").doubleValue());
                    }

                }

                //根据车辆ID查询车辆详情信息
                presenter.loadCarInfo(String.valueOf(bean.getId()),lat,lng);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers a tab that is already visible when the fragment starts; skipped while a poll from
        // onUserVisibleChanged is still waiting.
        if (isUserVisible()) {
            if (!loading) {
                showLoading();
                handler.sendEmptyMessage(1);
            }
        }
    }

    // 等待presenter创建完成后再加载数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Polls every 50 ms until the presenter exists, then clears the loading flag and
            // reloads from page 1, so a tab shown again after a load-more lists each car once.
            if (msg.what == 1) {
                if (presenter != null) {
                    loading = false;
                    page = 1;
                    loadCars(queryType);
                } else {
                    handler.sendEmptyMessageDelayed(1, 50);
                }
            }
            super.handleMessage(msg);
        }
    };

    private void loadCars(String queryType) {
        // Keeps the given type for later refresh and load-more calls.
        this.queryType = queryType;
        // Worked example: with maxPage 3, load-more raises page to 4, so the toast shows and page
        // falls back to 3, and the next load-more tries 4 again. With maxPage 0 or less only page
        // 1 is requested.
        if (maxPage > 0) {
            if (maxPage < page) {
                dismissLoading();
                stopRefresh();
                showToast("没有更多数据!");
                page = maxPage;
                return;
            }
        } else {
            if (page != 1) {
                dismissLoading();
                stopRefresh();
                showToast("没有更多数据!");
                return;
            }
        }
        presenter.loadCarList(String.valueOf(page), String.valueOf(pageSize), queryType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_runnable;
    }

    @Override
    protected CarManageFragmentPresenter createPresenter() {
        return new CarManageFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rcv_content);
        refreshLayout = view.findViewById(R.id.mrl_refresh);
        emptyView = view.findViewById(R.id.ll_noData);
        initRecyclerView();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisible) {
        if (isVisible) {
            showLoading();
            loading = true;
            handler.sendEmptyMessage(1);
        }
    }

    public void showCarList(ManageCarInfoListBean bean) {
        ManageCarInfoListBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            // The page count is recomputed from the total on every response, so it can shrink or
            // grow between pages.
            maxPage = getPageCount(dataBean.getPagination().getTotal(), pageSize);
            LogUtils.log("CarManageFragment", "maxPage:::::" + maxPage);
            LogUtils.log("CarManageFragment", "mPage:::::" + page);
            // Page 1 replaces the list with the returned records; later pages append, so a refresh
            // drops rows loaded earlier.
            if (page == 1) {
                cars = dataBean.getRecords();
            } else {
                cars.addAll(dataBean.getRecords());
            }

            if (cars.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.setData(cars);
        }
    }

    public void openCarInfo(ManageCarInfoBean.DataBean bean) {
        if (bean != null) {
            ManageCarInfoBean.DataBean.TLycxVehicleBean carInfo = bean.getTLycxVehicle();
            if (carInfo != null) {
                Bundle bundle = new Bundle();
                // Passes the vehicle bean under this key; a null detail or missing vehicle shows a
                // data error toast instead.
                bundle.putSerializable("ManageCarInfoBean.DataBean.TLycxVehicleBean", carInfo);
                launchActivity(CarInfoActivity.class, bundle);
                return;
            }
        }
        showToast(R.string.text_title_data_error);
    }
}
