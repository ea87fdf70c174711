/*
 * Lists user records grouped by their formatted time. A row starts a new group, using a header
 * layout that also shows the time, whenever its time differs from the previous row's; other rows
 * use a name-and-phone layout. getItemViewType makes that choice per row, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hides the last divider before the holder
 * fills its fields. Only neighbouring rows are compared, so equal times form one group only when
 * they sit next to each other in the list.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserBaseViewHolder> {

    private Context context;
    private List<ManageUserInfoListBean.DataBean.RecordsBean> users;

    public UserListAdapter(Context ctx, List<ManageUserInfoListBean.DataBean.RecordsBean> data) {
        this.context = ctx;
        users = data;
    }

    /**
     * A null argument is ignored. Otherwise the list is swapped and every row is redrawn, which
     * also recomputes view types, since each type depends on the row above.
     */
    public void updateUsers(List<ManageUserInfoListBean.DataBean.RecordsBean> data) {
        if (data != null) {
            users = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Returns 1 (a header) for the first row and for any row whose time differs from the row
     * above, and 0 otherwise. For example, times "T1","T1","T2","T2" give types 1,0,1,0. If either
     * this row's time or the previous row's is empty, the row gets 0, so a row after an empty-time
     * row never starts a group even when its own time is new.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        String time = users.get(position).getFormatTime();
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        String lastTime = users.get(position - 1).getFormatTime();
        if (StringUtils.isEmpty(lastTime)) {
            return 0;
        }
        if (!time.equals(lastTime)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public UserBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 1 is the header row with a time label and type 0 is the plain row; these are the
        // only types getItemViewType returns.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(context).inflate(R.layout.item_member_manage_2, parent, false);
                return new UserPhoneViewHolder(view);
            }
            case 1: {
                view = LayoutInflater.from(context).inflate(R.layout.item_member_manage_1, parent, false);
                return new UserTimeViewHolder(view);
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(UserBaseViewHolder holder, int position) {
        // Visibility is set both ways because a recycled holder may have been the last row before.
        if (position == users.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.bindItem(users.get(position), position);
    }

    protected abstract class UserBaseViewHolder extends RecyclerView.ViewHolder {
        private View lineView;

        protected UserBaseViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
        }

        protected abstract void bindItem(ManageUserInfoListBean.DataBean.RecordsBean data, int position);
    }

    /**
     * Header row for a group: shows the group time as well as name and mobile.
     */
    protected class UserTimeViewHolder extends UserBaseViewHolder {
        private TextView timeView;
        private TextView nameView;
        private TextView phoneView;

        public UserTimeViewHolder(View itemView) {
            super(itemView);

            initViews();
        }

        private void initViews() {
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phoneNum);
        }

        @Override
        protected void bindItem(ManageUserInfoListBean.DataBean.RecordsBean data, int position) {
            timeView.setText(data.getFormatTime());
            nameView.setText(data.getUserName());
            phoneView.setText(data.getMobile());
        }
    }

    /**
     * Row inside a group: name and mobile only, since the header above already shows the time.
     */
    protected class UserPhoneViewHolder extends UserBaseViewHolder {
        private TextView nameView;
        private TextView phoneView;

        public UserPhoneViewHolder(View itemView) {
            super(itemView);

            initViews();
        }

        private void initViews() {
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phoneNum);
        }

        @Override
        protected void bindItem(ManageUserInfoListBean.DataBean.RecordsBean data, int position) {
            nameView.setText(data.getUserName());
            phoneView.setText(data.getMobile());
        }
    }
}
