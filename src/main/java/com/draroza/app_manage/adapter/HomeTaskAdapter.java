/*
 * Renders a home-screen list that can mix three kinds of records: order tasks, order info and user
 * info, each with its own row layout. getItemViewType picks a view type from the record's class
 * combined with the listType string fixed at construction. onCreateViewHolder maps that type to a
 * layout and holder, and onBindViewHolder hides the last divider and calls the holder's bindItem.
 * Row buttons pass the bound record to the OnItemClickListener. The listener can be set at any
 * time, because click handlers read the listener field only when a click happens. updateItems
 * replaces the list and redraws all rows.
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
import com.draroza.app_manage.net.entity.ManageOrderTaskListBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.List;

public class HomeTaskAdapter extends RecyclerView.Adapter<HomeTaskAdapter.HomeBaseViewHolder> {

    private Context context;
    /**
     * Items are typed as Object so one list can hold any of the three record classes. Every
     * bindItem checks the concrete class again before casting.
     */
    private List<Object> items;
    /**
     * Fixed for the adapter's lifetime. Together with an item's class it decides the view type, so
     * the same record class can get different layouts on different screens.
     */
    private String listType;
    /**
     * Public, and read inside each click handler at click time. It may be null until
     * setOnItemClickListener is called; in that case clicks do nothing.
     */
    public OnItemClickListener listener;

    public HomeTaskAdapter(Context ctx, List<Object> data, String type) {
        this.context = ctx;
        items = data;
        listType = type;
    }

    /**
     * A null argument is ignored and the old list stays; otherwise the new list is held by
     * reference and every row is rebound.
     */
    public void updateItems(List<Object> data) {
        if (data != null) {
            items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A task record with listType "3" gives 3, an order-info record with "32" gives 32, and a user
     * record gives 101 whatever the listType is. A task record with listType "33", or an
     * order-info record with "1", matches no branch and keeps the starting value 0.
     */
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        Object item = items.get(position);
        if (item instanceof ManageOrderTaskListBean.DataBean.RecordsBean) {
            if ("1".equals(listType)) { // 取车时上门
                index = 1;
            } else if ("2".equals(listType)) { // 还车时上门
                index = 2;
            } else if ("3".equals(listType)) { // 换电
                index = 3;
            }
        } else if (item instanceof ManageOrderInfoListBean.DataBean.RecordsBean) {
            if ("33".equals(listType)) {
                index = 33;
            } else if ("32".equals(listType)) {
                index = 32;
            }
        } else if (item instanceof ManageUserInfoListBean.DataBean.RecordsBean) {
            index = 101;
        }
        return index;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 falls through to the same branch as type 1, so those rows get the pickup task
        // layout and a TaskViewHolder with mode 0. Its bindItem fills fields only for task
        // records, and in mode 0 it sets neither the title nor the date and address fields.
        View view = null;
        switch (viewType) {
            case 0:
            case 1: { // 取车时上门
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_task, parent, false);
                return new TaskViewHolder(view, viewType);
            }
            // Types 1 and 2 share one layout. The mode passed to TaskViewHolder later chooses the
            // title text and which planned date is shown.
            case 2: { // 还车时上门
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_task, parent, false);
                return new TaskViewHolder(view, viewType);
            }
            case 3:{ //换电
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_task3, parent, false);
                return new ElectricityTaskViewHolder(view);
            }
            case 32: { // 订单信息
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_order32, parent, false);
                return new OrderInfoSimpleViewHolder(view);
            }
            case 33: { // 订单信息
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_order33, parent, false);
                return new OrderInfoViewHolder(view);
            }
            case 101: {
                view = LayoutInflater.from(context).inflate(R.layout.item_homerunnable_user, parent, false);
                return new UserViewHolder(view);
            }
            // getItemViewType only produces 0, 1, 2, 3, 32, 33 or 101, and each of those has a
            // case above.
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(HomeBaseViewHolder holder, int position) {
        // Visibility is set in both branches because recycled holders keep whatever state their
        // previous binding left.
        if (position == items.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.bindItem(items.get(position), position);
    }

    /**
     * Shared base for every row holder. It holds the divider toggled in onBindViewHolder, and its
     * bindItem receives the raw Object, which each subclass casts after an instanceof check.
     */
    protected abstract class HomeBaseViewHolder extends RecyclerView.ViewHolder {
        private View lineView;

        protected HomeBaseViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
        }

        protected abstract void bindItem(Object item, int position);
    }

    protected class TaskViewHolder extends HomeBaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView title1View;
        private TextView title2View;
        private TextView title3View;
        private TextView title4View;
        private TextView title5View;
        private TextView title6View;
        private TextView title7View;
        private TextView title8View;
        private TextView title9View;
        private TextView title10View;
        private TextView title11View;
        private TextView title12View;
        private TextView goView;
        private TextView gotaskView;
        /**
         * Copied from the view type when the holder is created. RecyclerView only reuses a holder
         * for rows of the same view type, so the mode stays correct for every row the holder
         * binds.
         */
        int taskMode = 0;

        public TaskViewHolder(View itemView, int mode) {
            super(itemView);

            taskMode = mode;

            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            title1View = itemView.findViewById(R.id.tv_title1);
            title2View = itemView.findViewById(R.id.tv_title2);
            title3View = itemView.findViewById(R.id.tv_title3);
            title4View = itemView.findViewById(R.id.tv_title4);
            title5View = itemView.findViewById(R.id.tv_title5);
            title6View = itemView.findViewById(R.id.tv_title6);
            title7View = itemView.findViewById(R.id.tv_title7);
            title8View = itemView.findViewById(R.id.tv_title8);
            title9View = itemView.findViewById(R.id.tv_title9);
            title10View = itemView.findViewById(R.id.tv_title10);
            title11View = itemView.findViewById(R.id.tv_title11);
            title12View = itemView.findViewById(R.id.tv_title12);
            goView = itemView.findViewById(R.id.tv_go);
            gotaskView = itemView.findViewById(R.id.tv_gotask);
        }

        @Override
        protected void bindItem(Object data, int position) {

            if (data instanceof ManageOrderTaskListBean.DataBean.RecordsBean) {
                ManageOrderTaskListBean.DataBean.RecordsBean rb = (ManageOrderTaskListBean.DataBean.RecordsBean) data;

                // Mode 1 shows the planned pickup date in title6View and mode 2 shows the planned
                // return date there. Both modes put the address in title10View.
                if (taskMode == 1) {
                    titleView.setText("取车时上门");
                    title6View.setText(rb.getPlantGetVehicleDate());
                    title10View.setText(rb.getAddress());
                } else if (taskMode == 2) {
                    titleView.setText("还车时上门");
                    title6View.setText(rb.getPlantReturnVehicleDate());
                    title10View.setText(rb.getAddress());
                }

                timeView.setText(rb.getCreateTime());
                title2View.setText(rb.getOrderNo());
                title4View.setText(rb.getPlateNumber());
                title8View.setText(rb.getCustomerTel());

                // A new listener is attached on every bind, so a click reports the record of the
                // row currently shown rather than one the holder was bound to earlier.
                goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDetailClick(data);
                        }
                    }
                });

                // An empty assignee name, as judged by StringUtils.isEmpty, gives the button the
                // accept-task label; a non-empty name gives the task-done label. Either way the
                // same onAcceptClick callback fires, so the listener has to inspect the record to
                // tell the two cases apart.
                String userName = rb.getUserName();
                title12View.setText(userName);
                if (StringUtils.isEmpty(userName)) {
                    gotaskView.setText("接收任务");
                } else {
                    gotaskView.setText("任务完成");
                }

                gotaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAcceptClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holder for type 3 rows, which have a layout of their own. The accept button is shown only
     * while the task has no assignee.
     */
    protected class ElectricityTaskViewHolder extends HomeBaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView title1View;
        private TextView title2View;
        private TextView title3View;
        private TextView title4View;
        private TextView title5View;
        private TextView title6View;
        private TextView title8View;
        private TextView goView;
        private TextView gotaskView;

        public ElectricityTaskViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            title1View = itemView.findViewById(R.id.tv_title1);
            title2View = itemView.findViewById(R.id.tv_title2);
            title3View = itemView.findViewById(R.id.tv_title3);
            title4View = itemView.findViewById(R.id.tv_title4);
            title5View = itemView.findViewById(R.id.tv_title5);
            title6View = itemView.findViewById(R.id.tv_title6);
            title8View = itemView.findViewById(R.id.tv_title8);
            goView = itemView.findViewById(R.id.tv_go);
            gotaskView = itemView.findViewById(R.id.tv_gotask);
        }

        @Override
        protected void bindItem(Object data, int position) {
            if (data instanceof ManageOrderTaskListBean.DataBean.RecordsBean) {
                ManageOrderTaskListBean.DataBean.RecordsBean rb = (ManageOrderTaskListBean.DataBean.RecordsBean) data;


                timeView.setText(rb.getCreateTime());

                // The quantity is converted to a double and rounded by NumberUtils.round. It is
                // then multiplied by 100 and given a percent sign, so a rounded value of 0.5 shows
                // as 50.0%.
                double electricityLvl = StringUtils.toDouble(rb.getElectricityQuantity());

                double lvl = com.draroza.lib_apublic.util.NumberUtils.round(electricityLvl);
                title2View.setText(String.valueOf(lvl * 100.)+"%");
                title4View.setText(rb.getPlateNumber());
                // title6View shows the creation time, the same value timeView shows.
                title6View.setText(rb.getCreateTime());

                String userName = rb.getUserName();

                // Unassigned tasks show the placeholder text and a visible accept button; assigned
                // tasks show the assignee and hide the button. Visibility is set in both branches
                // because recycled rows keep their last state, and the accept listener is attached
                // only when the button is visible.
                if (StringUtils.isEmpty(userName)){
                    title8View.setText("暂无");
                    gotaskView.setVisibility(View.VISIBLE);

                    gotaskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onAcceptClick(data);
                            }
                        }
                    });

                }else{
                    title8View.setText(userName);
                    gotaskView.setVisibility(View.GONE);
                }
                goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDetailClick(data);
                        }
                    }
                });
            }

        }
    }

    /**
     * Holder for type 101 user rows: creation time, user name and driver number, with a detail
     * action only.
     */
    protected class UserViewHolder extends HomeBaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView title1View;
        private TextView title2View;
        private TextView title3View;
        private TextView title4View;

        private TextView goView;

        public UserViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            title1View = itemView.findViewById(R.id.tv_title1);
            title2View = itemView.findViewById(R.id.tv_title2);
            title3View = itemView.findViewById(R.id.tv_title3);
            title4View = itemView.findViewById(R.id.tv_title4);

            goView = itemView.findViewById(R.id.tv_go);
        }

        @Override
        protected void bindItem(Object data, int position) {
            if (data instanceof ManageUserInfoListBean.DataBean.RecordsBean) { // 用户信息
                ManageUserInfoListBean.DataBean.RecordsBean rb = (ManageUserInfoListBean.DataBean.RecordsBean) data;

                timeView.setText(rb.getCreateTime());

                title2View.setText(rb.getUserName());
                title4View.setText(rb.getDriverNo());

                goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDetailClick(data);
                        }
                    }
                });
            }

        }
    }

    /**
     * Holder for type 33 order rows: plate, user name, order number and phone. Type 32 rows use
     * OrderInfoSimpleViewHolder instead, which shows plate, order number and planned start date.
     */
    protected class OrderInfoViewHolder extends HomeBaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView title1View;
        private TextView title2View;
        private TextView title3View;
        private TextView title4View;
        private TextView title5View;
        private TextView title6View;
        private TextView title7View;
        private TextView title8View;
        private TextView goView;

        public OrderInfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            title1View = itemView.findViewById(R.id.tv_title1);
            title2View = itemView.findViewById(R.id.tv_title2);
            title3View = itemView.findViewById(R.id.tv_title3);
            title4View = itemView.findViewById(R.id.tv_title4);
            title5View = itemView.findViewById(R.id.tv_title5);
            title6View = itemView.findViewById(R.id.tv_title6);
            title7View = itemView.findViewById(R.id.tv_title7);
            title8View = itemView.findViewById(R.id.tv_title8);
            goView = itemView.findViewById(R.id.tv_go);
        }

        @Override
        protected void bindItem(Object data, int position) {
            if (data instanceof ManageOrderInfoListBean.DataBean.RecordsBean) { //订单信息
                ManageOrderInfoListBean.DataBean.RecordsBean rb = (ManageOrderInfoListBean.DataBean.RecordsBean) data;

                timeView.setText(rb.getCreateDate());

                title2View.setText(rb.getLicenseP());
                title4View.setText(rb.getUserName());
                title6View.setText(rb.getOrderNo());
                title8View.setText(rb.getPhone());

                goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDetailClick(data);
                        }
                    }
                });
            }

        }
    }

    /**
     * Type 32 order row, with a shorter layout than type 33 and the planned usage start in place
     * of the user name and phone.
     */
    protected class OrderInfoSimpleViewHolder extends HomeBaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView title1View;
        private TextView title2View;
        private TextView title3View;
        private TextView title4View;
        private TextView title5View;
        private TextView title6View;
        private TextView goView;

        public OrderInfoSimpleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            title1View = itemView.findViewById(R.id.tv_title1);
            title2View = itemView.findViewById(R.id.tv_title2);
            title3View = itemView.findViewById(R.id.tv_title3);
            title4View = itemView.findViewById(R.id.tv_title4);
            title5View = itemView.findViewById(R.id.tv_title5);
            title6View = itemView.findViewById(R.id.tv_title6);
            goView = itemView.findViewById(R.id.tv_go);
        }

        @Override
        protected void bindItem(Object data, int position) {
            if (data instanceof ManageOrderInfoListBean.DataBean.RecordsBean) { //订单信息
                ManageOrderInfoListBean.DataBean.RecordsBean rb = (ManageOrderInfoListBean.DataBean.RecordsBean) data;

                timeView.setText(rb.getCreateDate());

                title2View.setText(rb.getLicenseP());
                title4View.setText(rb.getOrderNo());
                title6View.setText(rb.getPlanUsingStartDate());

                goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDetailClick(data);
                        }
                    }
                });
            }

        }
    }

    /**
     * Callbacks for the row buttons. Both receive the bound record as an Object, so callers cast
     * it back to the record class they put in the list. onAcceptClick comes only from task and
     * type 3 rows; onDetailClick comes from every row type.
     */
    public interface OnItemClickListener {
        public void onAcceptClick(Object data);

        public void onDetailClick(Object data);
    }
}
