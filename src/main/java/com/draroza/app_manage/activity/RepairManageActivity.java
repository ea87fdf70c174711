/*
 * Shows a paged list of vehicle repair records, filtered by a status tab and optionally by one
 * chosen car, with pull-to-refresh and pull-up paging. Every reload goes through loadRepairs,
 * which stores the status and car in fields and checks the page against totalPages. It then asks
 * the presenter for that page, and the reply arrives in onRepairListLoaded. That method recomputes
 * totalPages and replaces or extends the list. onStart, the tabs, the refresh listener and the car
 * picker all share the pageNo, totalPages, status and selectedCar fields. Picking a car from the
 * popup, which is filled by onCarListLoaded, restarts the list from page 1 with that car as the
 * filter.
 */
package com.draroza.app_manage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarSelectAdapter;
import com.draroza.app_manage.adapter.RepairAdapter;
import com.draroza.app_manage.listener.SingleTapListener;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageRepairInfoBean;
import com.draroza.app_manage.net.entity.ManageRepairListBean;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.presenter.RepairManagePresenter;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆维修活动页面
 */
public class RepairManageActivity extends BaseActivity<RepairManageActivity, RepairManagePresenter> implements View.OnClickListener {

    private RecyclerView contentRecycler;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Item taps look up records here by adapter position, so this must be the same list last
     * passed to repairAdapter.setRecords.
     */
    private List<ManageRepairInfoBean.DataBean> repairList = new ArrayList<>();
    private RepairAdapter repairAdapter;
    private View noDataView;
    private BasePopup carDialog;
    private TextView carNumText;

    private CarSelectAdapter carAdapter;
    /**
     * Raw list shared with carAdapter and refilled by onCarListLoaded; the item listener acts only
     * on entries that are ManageApplyCarBean.DataBean.
     */
    private List carList = new ArrayList();
    private TabLayout tabLayout;
    /**
     * The page to request, starting at 1; pull-up increments it and every other reload resets it
     * to 1.
     */
    private int pageNo=1;
    /**
     * Comes from the last response; it starts at 1 so the first page-1 request passes the check in
     * loadRepairs.
     */
    private int totalPages = 1;
    private int pageSize = 20;
    /**
     * Request status code: the first tab sends "2" and the second "3", so this default matches the
     * first tab.
     */
    private String status = "2"; // 默认维修中
    /**
     * Null means no car filter, and the request then carries an empty carId.
     */
    private ManageApplyCarBean.DataBean selectedCar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairmanage;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.rl_most) {
            launchActivity(RepairInfoActivity.class);
        } else if (view.getId() == R.id.rl_carSelect) {
            // The car list comes back asynchronously in onCarListLoaded, which opens the picker.
            presenter.loadBranchAllVehicle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity becomes visible again, including on return from
        // RepairInfoActivity, with the current status and car, from page 1.
        pageNo = 1;
        loadRepairs(status, selectedCar);
    }

    @Override
    protected void loadData() {
        super.loadData();

        //取得标签
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("维修中"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        //初始化RecyclerView
        contentRecycler  = findViewById(R.id.rcv_content);
        refreshLayout = findViewById(R.id.mrl_refresh);
        noDataView = findViewById(R.id.ll_noData);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_most).setOnClickListener(this);
        findViewById(R.id.rl_carSelect).setOnClickListener(this);
        carNumText = findViewById(R.id.tv_carNum);
        // 配置
        setupContent();
    }

    /**
     * 结束刷新
     */
    public void stopRefresh(){
        // Posting delays finishing both refresh animations to a later pass of the calling thread's
        // looper; the null check covers calls before loadData has found the layout.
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

    protected void setupContent() {
        // 设置LayoutManager为RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(layoutManager);

        // 创建适配器
        repairAdapter = new RepairAdapter(this, repairList);
        contentRecycler.setAdapter(repairAdapter);
        //设置上下拉刷新的事件
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新,初始化数据
                pageNo = 1;
                loadRepairs(status, selectedCar);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //RcView处于最后一条的时候执行的方法
                pageNo++;
                loadRepairs(status, selectedCar);
            }
        });
        refreshLayout.setLoadMore(true);

        //设置tab点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab loads from page 1. The text must match the labels added in
                // loadData exactly, or nothing is requested.
                pageNo = 1;
                String text = tab.getText().toString();
                if ("维修中".equals(text)){
                    loadRepairs("2", selectedCar);
                }else if ("已完成".equals(text)){
                    loadRepairs("3", selectedCar);
                }
            }
        });

        contentRecycler.addOnItemTouchListener(new SingleTapListener(contentRecycler) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The position indexes repairList directly, so that list must match what the
                // adapter shows.
                int adapterPosition = vh.getAdapterPosition();
                ManageRepairInfoBean.DataBean itemBean = repairList.get(adapterPosition);
                presenter.loadRepairInfo(itemBean.getId());
            }
        });
    }

    @Override
    protected RepairManagePresenter createPresenter() {
        return new RepairManagePresenter();
    }

    public void openRepairDetail(ManageRepairInfoBean.DataBean itemBean) {
        Bundle bundle = new Bundle();
        // The receiving screen must read the record back under this same key.
        bundle.putSerializable("ManageRepairInfoBean.DataBean", itemBean);
        launchActivity(RepairInfoActivity.class, bundle);
    }

    private void loadRepairs(String status, ManageApplyCarBean.DataBean selectedCarBean) {
        this.status = status;
        this.selectedCar = selectedCarBean;

        // Example: with totalPages 3, a pull-up that makes pageNo 4 shows the toast, sets pageNo
        // back to 3 and sends nothing. With totalPages 0, which comes from an empty result, only
        // page 1 is ever requested.
        if(totalPages > 0) {
            if(totalPages < pageNo) {
                dismissLoading();
                stopRefresh();
                showToast("没有更多数据!");
                // Going back to the last valid page means the next pull-up reaches totalPages + 1
                // and is refused again, instead of pageNo climbing with each attempt.
                pageNo = totalPages;
                return;
            }
        } else {
            if(pageNo != 1) {
                dismissLoading();
                stopRefresh();
                showToast("没有更多数据!");
                return;
            }
        }
        String carId = "";
        if(selectedCarBean != null) {
            carId = String.valueOf(selectedCarBean.getId());
        }
        // Page number and page size are sent as strings, together with the status code and the car
        // id.
        presenter.loadRepairList(String.valueOf(pageNo), String.valueOf(pageSize), status, carId);
    }

    public void onRepairListLoaded(ManageRepairListBean.DataBean data) {
        if(data != null) {
            // Recomputed on every non-null response, so a change in the server total moves the
            // paging limit.
            totalPages = getPageCount(data.getTotal(), pageSize);
            if(pageNo == 1) {
                // Page 1 swaps in the response's list object, which drops any earlier pages; later
                // pages append to whichever list is current.
                repairList = data.getRecords();
            } else {
                repairList.addAll(data.getRecords());
            }
            if (repairList.size() > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
            repairAdapter.setRecords(repairList);
        } else {
            // A null response empties the list and shows the no-data view but leaves totalPages as
            // it was.
            noDataView.setVisibility(View.VISIBLE);
            repairList.clear();
            repairAdapter.setRecords(repairList);
        }
    }

    public void onCarListLoaded(ManageApplyCarBean itemBean) {
        if(itemBean != null) {
            List<ManageApplyCarBean.DataBean> data = itemBean.getData();
            if(data != null && data.size() > 0) {
                carList.clear();
                carList.addAll(data);
                // Mode 1 tells the shared adapter to show car entries.
                showCarDialog("车辆选择", 1);
                return;
            }
        }
        showToast("当前没有使车辆信息!");
    }

    private void showCarDialog(String title, int type) {
        // Built once and reused; later calls only refresh the title and items, because adapter and
        // listener stay bound to carList.
        if (carDialog == null) {
            carDialog = new BasePopup(this);
            carDialog.setLayoutRes(R.layout.dialog_usercar_apply);
            carDialog.createContentView();
            View contentView = carDialog.getContentView();
            //关闭按钮
            ImageView closeIcon = contentView.findViewById(R.id.img_close);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carDialog.dismiss();
                }
            });

            final ListView listView = contentView.findViewById (R.id.list_view);  //拿到listView
            carAdapter = new CarSelectAdapter(context, carList);
            listView.setAdapter(carAdapter);    //适配数据
            listView.setOnItemClickListener(listener);    //设置item点击监听
        }

        //设置标题
        View contentView = carDialog.getContentView();
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        // Reloads the adapter's items from carList in car mode before each showing.
        carAdapter.setModeAndItems(type, carList);
        carAdapter.notifyDataSetChanged();
        carDialog.show();
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The ListView position indexes carList directly, in the order onCarListLoaded added
            // the entries.
            Object itemBean = carList.get(position);
            if(itemBean instanceof ManageApplyCarBean.DataBean) {
                selectedCar = (ManageApplyCarBean.DataBean) itemBean;
                carAdapter.setSecondSelectedPosition(position);
                carNumText.setText(selectedCar.getPlateNumber());
                // A new car filter restarts paging so the reply replaces the list rather than
                // appending to it.
                pageNo = 1;
                loadRepairs(status, selectedCar);
            }
            carAdapter.notifyDataSetChanged();
            // The popup is dismissed 500 ms later, after the adapter has been told to redraw the
            // marked selection.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    carDialog.dismiss();
                }
            }, 500);
        }
    };
}
