/*
 * Shows traffic-violation records in a RecyclerView, one row each with the plate number plus the
 * fine and penalty points. setRecords replaces the list, accepting null, and redraws every row;
 * getItemCount treats null as empty. The view holder calls the enclosing adapter's getItemCount to
 * hide the divider under the last row.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageViolationListBean;

import java.util.List;

public class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViolationViewHolder> {

    private List<ManageViolationListBean.DataBean.RecordsBean> records;
    private Context context;

    public ViolationAdapter(Context context, List<ManageViolationListBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<ManageViolationListBean.DataBean.RecordsBean> records) {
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
    public ViolationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_norules_manage, parent, false);
        return new ViolationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViolationViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so records is non-null whenever
        // this runs.
        holder.bind(records.get(position), position);
    }

    protected class ViolationViewHolder extends RecyclerView.ViewHolder {
        private TextView plateNumberView, detailView;
        private View lineView;

        public ViolationViewHolder(View itemView) {
            super(itemView);
            plateNumberView = itemView.findViewById(R.id.tv_name);
            detailView = itemView.findViewById(R.id.tv_detail);
            lineView = itemView.findViewById(R.id.line);
        }

        public void bind(ManageViolationListBean.DataBean.RecordsBean bean, int position) {
            // With 4 records, only position 3 hides the divider. The other rows set it visible
            // explicitly, because recycled rows keep their last visibility.
            if (position == getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            plateNumberView.setText(bean.getPlatenumber());
            // Joins the fine and the points, each with its unit label. For example, fine 200 and
            // points 3 give "200元 3分".
            detailView.setText(bean.getFine() + "元 " + bean.getPoints() + "分");

        }
    }
}
