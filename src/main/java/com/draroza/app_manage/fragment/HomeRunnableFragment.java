/*
 * Shows one paged list on a home tab and opens detail pages from its items. The type argument
 * picks the list: "0" loads order records, "1" loads order tasks and "2" loads user records; state
 * is sent as the filter and also steers item clicks. Refresh and load-more set page and call
 * loadData, which checks page against maxPage and calls one list loader; that loader's success
 * path hands the data to a show method, which sets maxPage, replaces or extends dataList and
 * updates the adapter. Item clicks fetch one record and open an activity, or change a task on the
 * server and reload from page 1. The handler, the loading flag and the page fields are shared by
 * the visibility, lifecycle and network callbacks.
 */
package com.draroza.app_manage.fragment;

import rx.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.HomeTaskAdapter;
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.app_manage.net.entity.ManageOrderTaskListBean;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BaseFragment;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.network.transformer.ApiTransformer;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.GsonUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeRunnableFragment extends BaseFragment {

    private MaterialRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Hidden when dataList has entries after a list response and shown when it ends up empty.
     */
    private View emptyView;
    private HomeTaskAdapter adapter;

    /**
     * Message 1 runs the load on the main thread from page 1, so a tab shown again lists each
     * record once. It clears loading first, so a later onStart can trigger a load again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loading = false;
                reload();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Chooses the loader in loadData; a value other than "0", "1" or "2" makes loadData send no
     * request. initView overwrites it from the arguments.
     */
    private String type = "";

    /**
     * The one list object the adapter is built on: a page-1 response replaces its contents and
     * later pages append, so the adapter keeps the same reference throughout.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Set when the tab becomes visible and a delayed load is queued, so onStart does not queue a
     * second one in the meantime.
     */
    private boolean loading = false;
    /**
     * Page to request next, counted from 1. Load-more raises it before loadData checks it; an
     * overrun or a failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Last page known from the latest list response; it starts at 1 so the first page-1 request
     * goes through.
     */
    private int maxPage = 1;
    /**
     * Sent with every list request and passed with the response total to getPageCount to set
     * maxPage.
     */
    private int pageSize = 20;
    /**
     * Sent as the status filter; when it equals "3", a task detail click opens the vehicle rather
     * than the order.
     */
    private String state = "";

    /**
     * Routes adapter clicks by the runtime class of the item, since dataList holds whichever
     * record type the current type loads.
     */
    public HomeTaskAdapter.OnItemClickListener itemListener = new HomeTaskAdapter.OnItemClickListener() {
        @Override
        public void onDetailClick(Object bean) {
            if (bean != null) {
                if (bean instanceof ManageOrderTaskListBean.DataBean.RecordsBean) {
                    ManageOrderTaskListBean.DataBean.RecordsBean record = (ManageOrderTaskListBean.DataBean.RecordsBean) bean;
                    // With state "3" the task's vehicle id is fetched; in every other state its
                    // order id is fetched.
                    if ("3".equals(state)) {
                        String id = record.getVehicleId();
                        if (StringUtils.isEmpty(id)) {
                            showToast("当前订单获取车辆信息失败!");
                        } else {
                            // When a stored location exists, its gd_lat and gd_lng values go with
                            // the vehicle request; without it both are sent as empty strings.
                            String locationJson = CommonUtils.getLocationJson();
                            String lat = "";
                            String lng = "";
                            if (!StringUtils.isEmpty(locationJson)) {
                                Map locationMap = GsonUtils.jsonToMap(locationJson);
                                if (locationMap != null) {
                                    lat = String.valueOf(((Double) locationMap.get("gd_lat")).doubleValue());
                                    lng = String.valueOf(((Double) locationMap.get("gd_lng")).doubleValue());
                                }
                            }
                            loadCar(id, lat, lng);
                        }
                    } else {
                        String id = record.getOrderId();
                        if (StringUtils.isEmpty(id)) {
                            showToast("获取订单信息失败!");
                        } else {
                            loadOrder(id);
                        }
                    }
                } else if (bean instanceof ManageOrderInfoListBean.DataBean.RecordsBean) {
                    ManageOrderInfoListBean.DataBean.RecordsBean record = (ManageOrderInfoListBean.DataBean.RecordsBean) bean;
                    String id = record.getId();
                    if (StringUtils.isEmpty(id)) {
                        showToast("获取订单信息失败!");
                    } else {
                        loadOrder(id);
                    }
                } else if (bean instanceof ManageUserInfoListBean.DataBean.RecordsBean) {
                    // User records pass their id to loadUser with no empty check, unlike the two
                    // order paths above.
                    ManageUserInfoListBean.DataBean.RecordsBean record = (ManageUserInfoListBean.DataBean.RecordsBean) bean;
                    loadUser(record.getId());
                }
            }
        }

        @Override
        public void onAcceptClick(Object o) {
            // Only task records act here. A record with an empty user name is started through
            // acceptOrder and one with a user name is finished through finishOrder; both reload
            // from page 1 when the server answers "ok".
            if (o instanceof ManageOrderTaskListBean.DataBean.RecordsBean) {
                ManageOrderTaskListBean.DataBean.RecordsBean record = (ManageOrderTaskListBean.DataBean.RecordsBean) o;
                if (StringUtils.isEmpty(record.getUserName())) {
                    acceptOrder(record.getId());
                } else {
                    finishOrder(record.getId());
                }
            }
        }
    };

    /**
     * For the system, which re-creates the page with this constructor and gives back the
     * arguments; initView reads type and state from them.
     */
    public HomeRunnableFragment() {
    }

    /**
     * Puts type and state in the arguments as well as the fields, so the page keeps them when
     * re-created through the empty constructor.
     */
    public HomeRunnableFragment(String type, String state) {
        this.type = type;
        this.state = state;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("state", state);
        setArguments(args);
    }

    /**
     * Checks page against maxPage, then calls the loader chosen by type. Example: with maxPage 3,
     * a load-more that raises page to 4 shows the no-more-data toast, stops both indicators and
     * sets page back to 3 without sending a request.
     */
    private void loadData(String state) {
        this.state = state;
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
            page = 1;
            return;
        }
        if ("0".equals(type)) {
            loadOrderList(String.valueOf(page), String.valueOf(pageSize), state);
        } else if ("1".equals(type)) {
            loadOrderTasks(String.valueOf(page), String.valueOf(pageSize), state);
        } else if ("2".equals(type)) {
            loadUserList(String.valueOf(page), String.valueOf(pageSize), state);
        }
    }

    /**
     * Reloads from page 1, so a task that changed lists is not shown twice after a load-more.
     */
    private void reload() {
        page = 1;
        loadData(state);
    }

    /**
     * Posts to a Handler bound to the calling thread's looper, so both indicators stop after the
     * current message; the null check covers a call made before initView has found the layout.
     */
    private void finishRefresh() {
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
     * Needs the views found in initView and state already read from the arguments, since the
     * adapter receives state when it is built. Refresh resets page to 1; load-more raises it by
     * one before loadData checks it.
     */
    protected void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeTaskAdapter(getActivity(), dataList, state);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemListener);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadData(state);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadData(state);
            }
        });
        refreshLayout.setLoadMore(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads at once when the tab is already visible, unless a visibility change has already
        // queued its delayed load, which the loading flag shows.
        if (isUserVisible() && !loading) {
            showLoading();
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Fetches one user and opens UserInfoActivity when the code is "ok"; another code shows the
     * server message and a failure shows the generic error text.
     */
    public void loadUser(String id) {
        showLoading();
        ManageApiClient.getInstance().getUserInfo(id)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageUserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageUserInfoBean bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    openUserInfo(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Requests one page of tasks; an "ok" response goes to showTaskList, which reads page to
     * decide between replacing and appending.
     */
    public void loadOrderTasks(String page, String size, String status) {
        showLoading();
        ManageApiClient.getInstance().getOrderTaskList(page, size, status)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageOrderTaskListBean>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
                // A failed load-more puts the page back, so the next one asks for it again.
                if (HomeRunnableFragment.this.page > 1) {
                    HomeRunnableFragment.this.page--;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageOrderTaskListBean bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    showTaskList(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadOrderTasks for order records, with an empty string as the fourth request
     * argument and showOrderList taking the result.
     */
    public void loadOrderList(String page, String size, String status) {
        showLoading();
        ManageApiClient.getInstance().getOrderList(page, size, status, "")
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageOrderInfoListBean>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
                // A failed load-more puts the page back, so the next one asks for it again.
                if (HomeRunnableFragment.this.page > 1) {
                    HomeRunnableFragment.this.page--;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageOrderInfoListBean bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    showOrderList(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches one order by id and opens OrderInfoActivity through openOrderInfo on an "ok" code.
     */
    public void loadOrder(String id) {
        showLoading();
        ManageApiClient.getInstance().getOrderInfo(id)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageOrderInfoBean>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageOrderInfoBean bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    openOrderInfo(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadOrderTasks for user records, with an empty fourth argument and showUserList
     * taking the result.
     */
    public void loadUserList(String page, String size, String state) {
        showLoading();
        ManageApiClient.getInstance().getUserInfoList(page, size, state, "")
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageUserInfoListBean>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
                // A failed load-more puts the page back, so the next one asks for it again.
                if (HomeRunnableFragment.this.page > 1) {
                    HomeRunnableFragment.this.page--;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageUserInfoListBean bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    showUserList(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Sends the vehicle id with the two location strings; an "ok" response goes to openCarInfo,
     * which can still refuse when the vehicle object is missing.
     */
    public void loadCar(String id, String lat, String lng) {
        showLoading();
        ManageApiClient.getInstance().getCarInfo(id, lat, lng)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<ManageCarInfoBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(R.string.text_title_error);
                finishRefresh();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ManageCarInfoBean bean) {
                dismissLoading();
                finishRefresh();
                if ("ok".equals(bean.getCode())) {
                    openCarInfo(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void initView(View parentView) {
        // getArguments must be non-null here, which holds when the page was built with the
        // two-argument constructor or re-created with its arguments; the read values replace the
        // fields.
        type = getArguments().getString("type");
        state = getArguments().getString("state");
        recyclerView = parentView.findViewById(R.id.rcv_content);
        refreshLayout = parentView.findViewById(R.id.mrl_refresh);
        emptyView = parentView.findViewById(R.id.ll_noData);
        initRecycler();
    }

    /**
     * Starts the task on the server; on "ok", reload fetches page 1 again so the list shows the
     * task's new state.
     */
    public void acceptOrder(String id) {
        showLoading();
        ManageApiClient.getInstance().startTask(id)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    reload();
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Finishes the task on the server; on "ok" the list is reloaded from page 1 as after
     * accepting.
     */
    public void finishOrder(String id) {
        showLoading();
        ManageApiClient.getInstance().finishTask(id)
                .compose(new ApiTransformer(activity)).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                finishRefresh();
                dismissLoading();
                showToast(R.string.text_title_error);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse bean) {
                finishRefresh();
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    reload();
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            showLoading();
            loading = true;
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_runnable;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request here goes straight through ManageApiClient.
        return null;
    }

    public void openUserInfo(ManageUserInfoBean.DataBean value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageUserInfoBean.DataBean", value);
        launchActivity(UserInfoActivity.class, bundle);
    }

    public void openOrderInfo(ManageOrderInfoBean.DataBean value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageOrderInfoBean.DataBean", value);
        launchActivity(OrderInfoActivity.class, bundle);
    }

    /**
     * Opens the car page with the nested vehicle object alone; null data or a null vehicle shows
     * the data-error toast and opens nothing.
     */
    public void openCarInfo(ManageCarInfoBean.DataBean value) {
        ManageCarInfoBean.DataBean.TLycxVehicleBean carBean = null;
        if (value != null) {
            carBean = value.getTLycxVehicle();
        }
        if (carBean == null) {
            showToast(R.string.text_title_data_error);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageCarInfoBean.DataBean.TLycxVehicleBean", carBean);
        launchActivity(CarInfoActivity.class, bundle);
    }

    /**
     * Sets maxPage from the response total, replaces dataList on page 1 or appends on later pages,
     * toggles the empty view and updates the adapter. A null data object clears the list and shows
     * the empty view.
     */
    private void showTaskList(ManageOrderTaskListBean.DataBean value) {
        if (value != null) {
            maxPage = getPageCount(value.getTotal(), pageSize);
            LogUtils.log("HomeRunnableFragment", "maxPage:::::" + maxPage);
            LogUtils.log("HomeRunnableFragment", "mPage:::::" + page);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(value.getRecords());
            } else {
                dataList.addAll(value.getRecords());
            }
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.updateItems(dataList);
        } else {
            dataList.clear();
            adapter.updateItems(dataList);
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Sent after every task response that reaches this method, whether or not it held records.
        activity.sendBroadcast(new Intent("REFRESH_NUM"));
    }

    /**
     * Same steps as showTaskList, but the total comes from the pagination object.
     */
    public void showOrderList(ManageOrderInfoListBean.DataBean value) {
        if (value != null) {
            maxPage = getPageCount(value.getPagination().getTotal(), pageSize);
            LogUtils.log("HomeRunnableFragment", "maxPage:::::" + maxPage);
            LogUtils.log("HomeRunnableFragment", "mPage:::::" + page);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(value.getRecords());
            } else {
                dataList.addAll(value.getRecords());
            }
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.updateItems(dataList);
        } else {
            dataList.clear();
            adapter.updateItems(dataList);
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        activity.sendBroadcast(new Intent("REFRESH_NUM"));
    }

    /**
     * Same steps as showOrderList for user records, also ending with the REFRESH_NUM broadcast.
     */
    public void showUserList(ManageUserInfoListBean.DataBean value) {
        if (value != null) {
            maxPage = getPageCount(value.getPagination().getTotal(), pageSize);
            LogUtils.log("HomeRunnableFragment", "maxPage:::::" + maxPage);
            LogUtils.log("HomeRunnableFragment", "mPage:::::" + page);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(value.getRecords());
            } else {
                dataList.addAll(value.getRecords());
            }
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.updateItems(dataList);
        } else {
            dataList.clear();
            adapter.updateItems(dataList);
            if (dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        activity.sendBroadcast(new Intent("REFRESH_NUM"));
    }
}
