/*
 * Shows car-use order records in a RecyclerView, one row per record, all built from one row
 * layout. onBindViewHolder hides the divider on the last row and passes the record to the holder's
 * bindItem. bindItem writes the user name and phone, a status label taken from the order status
 * code, the creation date, the return address and the plate number. updateRecords swaps in a whole
 * new list and redraws every row; a null argument is ignored and the old list stays.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageApplyCarOrderListBean;

import java.util.List;

public class ApplyCarOrderAdapter extends RecyclerView.Adapter<ApplyCarOrderAdapter.ApplyCarBaseViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, not copied. getItemCount reads its size directly, so it has
     * to be non-null whenever the RecyclerView asks for a count.
     */
    private List<ManageApplyCarOrderListBean.DataBean.RecordsBean> records;

    public ApplyCarOrderAdapter(Context ctx, List<ManageApplyCarOrderListBean.DataBean.RecordsBean> data) {
        this.context = ctx;
        records = data;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row.
     * That rebind is what brings the divider back on the row that used to be last once the list
     * grows.
     */
    public void updateRecords(List<ManageApplyCarOrderListBean.DataBean.RecordsBean> data) {
        if (data != null) {
            records = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public ApplyCarBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_manageusecar, parent, false);
        return new ApplyCarOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplyCarBaseViewHolder holder, int position) {
        if (records != null) {
            // Both branches set visibility because holders are recycled. A reused row may still
            // carry GONE from a time when it was the last position.
            if (position == records.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.bindItem(records.get(position), position);
        }
    }

    /**
     * Base holder that owns the divider view, so the adapter can toggle it without knowing which
     * concrete row type it is binding.
     */
    protected abstract class ApplyCarBaseViewHolder extends RecyclerView.ViewHolder {
        private View lineView;

        protected ApplyCarBaseViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
        }

        protected abstract void bindItem(ManageApplyCarOrderListBean.DataBean.RecordsBean data, int position);
    }

    protected class ApplyCarOrderViewHolder extends ApplyCarBaseViewHolder {
        private TextView orderNumView;
        private TextView statusView;
        private TextView timeView;
        private TextView modeView;
        private TextView typeView;

        public ApplyCarOrderViewHolder(View itemView) {
            super(itemView);

            initViews();
        }

        private void initViews() {
            orderNumView = itemView.findViewById(R.id.tv_orderNum);//用户名 手机号
            statusView = itemView.findViewById(R.id.tv_order_states);//"已取车";"已还车";"已完成";进行中
            timeView = itemView.findViewById(R.id.tv_orderTime);//时间
            modeView = itemView.findViewById(R.id.tv_orderMode);//地点
            typeView = itemView.findViewById(R.id.tv_order_type);//车牌
        }

        @Override
        protected void bindItem(ManageApplyCarOrderListBean.DataBean.RecordsBean data, int position) {
            // Name and phone are joined with a single space; a null getter result would show as
            // the text null through string concatenation.
            orderNumView.setText( data.getUserName()+" "+data.getPhone());

            //35 已取车;36 已还车;50 已完成
            if(data.getOrderstatus() ==35){
                statusView.setText("已取车");
            }else if(data.getOrderstatus() ==36){
                statusView.setText("已还车");
            }else if(data.getOrderstatus() ==50){
                statusView.setText("已完成");
            }else{
                statusView.setText("进行中");
            }

            timeView.setText(data.getCreatedate());
            modeView.setText(data.getRecoveryCarAddress());//地点
            typeView.setText(data.getPlateNumber());//车牌
        }
    }
}
