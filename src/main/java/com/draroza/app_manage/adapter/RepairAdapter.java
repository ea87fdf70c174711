/*
 * Lists repair records in a RecyclerView, each row showing the plate, a status label, the offline
 * and planned online times, and the linked order number. setRecords replaces the list, accepting
 * null, and redraws all rows; getItemCount then reports 0. The view holder calls the enclosing
 * adapter's getItemCount to find the last row and hide its divider.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageRepairInfoBean;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.List;

public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.RepairViewHolder> {

    private List<ManageRepairInfoBean.DataBean> records;
    private Context context;

    public RepairAdapter(Context context, List<ManageRepairInfoBean.DataBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<ManageRepairInfoBean.DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (records != null) {
            return records.size();
        } else {
            return 0;
        }
    }

    @Override
    public RepairAdapter.RepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_repair_manage, parent, false);
        return new RepairAdapter.RepairViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RepairAdapter.RepairViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so records is non-null whenever
        // this runs.
        holder.bind(records.get(position), position);
    }

    protected class RepairViewHolder extends RecyclerView.ViewHolder {
        private TextView plateNumberView, statusView, createTimeView, planTimeView, orderNoView;
        private View lineView;

        public RepairViewHolder(View itemView) {
            super(itemView);
            plateNumberView = itemView.findViewById(R.id.tv_plateNumber);
            statusView = itemView.findViewById(R.id.tv_status);
            createTimeView = itemView.findViewById(R.id.tv_createTime);
            planTimeView = itemView.findViewById(R.id.tv_planOnlineTime);
            orderNoView = itemView.findViewById(R.id.tv_orderNo);
            lineView = itemView.findViewById(R.id.view_line);
        }

        public void bind(ManageRepairInfoBean.DataBean bean, int position) {
            // getItemCount belongs to the enclosing adapter, which the inner holder class can
            // call. With 3 records, only position 2 hides the divider.
            if (position == getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            plateNumberView.setText(bean.getPlateNumber());

            String status = bean.getStatus();
            // Status codes are strings. Only "1", "2", "3", "4" and "9" have labels; an empty or
            // other status shows none.
            statusView.setText("");
            if (!StringUtils.isEmpty(status)) {
                switch (status) {
                    case "1":
                        statusView.setText("已申请");
                        break;
                    case "2":
                        statusView.setText("进行中");
                        break;
                    case "3":
                        statusView.setText("已完成");
                        break;
                    case "4":
                        statusView.setText("已延期");
                        break;
                    case "9":
                        statusView.setText("取消");
                        break;
                }
            }

            // Both times are joined to their prefixes by string concatenation, so a null time
            // shows as the text "null".
            createTimeView.setText("车辆下线时间：" + bean.getCreateTime());
            planTimeView.setText("预计上线时间：" + bean.getPlanOnlineTime());
            String orderNo = bean.getOrderNo();
            // If there is no order number, a placeholder label saying no order is linked is shown
            // instead of blank text.
            if (!StringUtils.isEmpty(orderNo)) {
                orderNoView.setText(orderNo);
            } else {
                orderNoView.setText("未关联订单");
            }
        }
    }

}
