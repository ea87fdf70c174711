/*
 * Shows member orders in a RecyclerView, one row per record, with the phone, a status label, the
 * creation date and the licence plate. setRecords swaps in a new list and redraws every row, but
 * it ignores null, so the previous records stay. The abstract OrderBaseViewHolder owns the divider
 * line, and onBindViewHolder hides that divider on the last row. OrderViewHolder, the only
 * concrete holder, fills the text fields in bind.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderBaseViewHolder> {

    private List<ManageOrderInfoListBean.DataBean.RecordsBean> records;
    private Context context;

    public OrderAdapter(Context context, List<ManageOrderInfoListBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<ManageOrderInfoListBean.DataBean.RecordsBean> records) {
        if (records != null) {
            this.records = records;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (records == null) return 0;
        return records.size();
    }

    @Override
    public OrderBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout and creates an OrderViewHolder.
        View v = LayoutInflater.from(context).inflate(R.layout.item_member_order, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrderBaseViewHolder holder, int position) {
        if (records != null) {
            // Hides the divider only under the last row. For example, with 5 records, position 4
            // hides it and positions 0 to 3 show it. Recycled rows need the explicit VISIBLE
            // branch.
            if (position == records.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.bind(records.get(position), position);
        }
    }

    protected abstract class OrderBaseViewHolder extends RecyclerView.ViewHolder {
        private View lineView;

        protected OrderBaseViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
        }

        protected abstract void bind(ManageOrderInfoListBean.DataBean.RecordsBean bean, int position);
    }

    protected class OrderViewHolder extends OrderBaseViewHolder {
        private TextView orderNumView, statusView, timeView, modeView, typeView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            orderNumView = itemView.findViewById(R.id.tv_orderNum);
            statusView = itemView.findViewById(R.id.tv_order_states);
            timeView = itemView.findViewById(R.id.tv_orderTime);
            modeView = itemView.findViewById(R.id.tv_orderMode);
            typeView = itemView.findViewById(R.id.tv_order_type);
        }

        @Override
        protected void bind(ManageOrderInfoListBean.DataBean.RecordsBean bean, int position) {
            orderNumView.setText(bean.getPhone());
            //31:待配车，33：待还车，35：进行中，50：完成
            int status = bean.getOrderStatus();
            String refundStatus = bean.getRefundState();
            // Maps numeric status codes to labels. Codes 0 and 34 share one label. Any code not
            // listed clears the text, so a recycled row never shows an old status.
            switch (status) {
                case 30:
                    statusView.setText("未支付");
                    break;
                case 31:
                    statusView.setText("待配车");
                    break;
                case 32:
                    statusView.setText("待整备");
                    break;
                case 33:
                    statusView.setText("待还车");
                    break;
                case 0:
                case 34:
                    statusView.setText("待取车");
                    break;
                case 35:
                    statusView.setText("进行中");
                    break;
                case 50:
                    statusView.setText("完成");
                    break;
                case 36:
                    statusView.setText("已结算");
                    break;
                case 39:
                    statusView.setText("待结算");
                    break;
                case 38:
                    statusView.setText("异常");
                    break;
                case 40:
                    statusView.setText("已取消");
                    break;
                // For the three refund codes, refundState chooses the label instead. "0" and "3"
                // give the in-progress label, "1" gives the refunded label, and anything else,
                // including null (the equals calls are made on the literals), gives the pending
                // label. For example, status 61 with refundState "3" shows the same label as "0".
                case 60:
                case 61:
                case 62:
                    if ("0".equals(refundStatus) || "3".equals(refundStatus)) {
                        statusView.setText("退费中");
                    } else if ("1".equals(refundStatus)) {
                        statusView.setText("已退费");
                    } else {
                        statusView.setText("待退费");
                    }
                    break;
                default:
                    statusView.setText("");
                    break;
            }
            timeView.setText(bean.getCreateDate());
            String plate = bean.getLicenseP();
            // When StringUtils.isEmpty reports the plate as empty, a placeholder label is shown
            // instead of blank text.
            if (!StringUtils.isEmpty(plate)) {
                typeView.setText(plate);
            } else {
                typeView.setText("暂未匹配");
            }

        }
    }
}
