/*
 * Backs a list of selectable rows, each showing one text and a selected or unselected icon. Items
 * is an untyped list that may mix user records, car records and repair-order records, and getView
 * picks the text by each item's runtime type. Two separate selected positions are kept, and mode,
 * set only through setModeAndItems, chooses which one drives the icons. None of the setters calls
 * notifyDataSetChanged, so callers must refresh the list themselves after changing positions, mode
 * or items.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageApplyUserBean;
import com.draroza.app_manage.net.entity.ManageRepairOrderBean;

import java.util.ArrayList;
import java.util.List;

public class CarSelectAdapter extends BaseAdapter {

    private List items = new ArrayList();
    private Context context;
    private int selectedPosition = -1;//mode 为 0 时选中的位置
    private int secondSelectedPosition = -1;//mode 为 1 时选中的位置
    /**
     * Defaults to 0, so until setModeAndItems is called the icons follow selectedPosition. With
     * any value other than 0 or 1, getView sets no icon at all.
     */
    private int mode;

    public CarSelectAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setSecondSelectedPosition(int position) {
        secondSelectedPosition = position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        CarSelectViewHolder holder;
        // Inflates a row and caches its views in a holder only when no recycled row is passed.
        // Otherwise it reuses the row and reads the cached holder from its tag.
        if (convertView == null) {
            holder = new CarSelectViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_usecar_dialog, parent, false);
            holder.textView = v.findViewById(R.id.tv_name);
            holder.imageView = v.findViewById(R.id.img_statue);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (CarSelectViewHolder) v.getTag();
        }

        // An item of any other type sets no text on the row.
        Object o = items.get(position);
        if (o instanceof ManageApplyUserBean.DataBean.RecordsBean) {
            ManageApplyUserBean.DataBean.RecordsBean bean = (ManageApplyUserBean.DataBean.RecordsBean) o;
            holder.textView.setText(bean.getUserName());
        } else if (o instanceof ManageApplyCarBean.DataBean) {
            ManageApplyCarBean.DataBean bean = (ManageApplyCarBean.DataBean) o;
            holder.textView.setText(bean.getPlateNumber());
        } else if (o instanceof ManageRepairOrderBean.DataBean) {
            ManageRepairOrderBean.DataBean bean = (ManageRepairOrderBean.DataBean) o;
            // A repair order is shown as a range built from its charging start date and end date.
            holder.textView.setText(bean.getChargingStartDate() + "至" + bean.getChargingEndDate());
        }

        // Both branches set an icon so that a recycled row never keeps the previous row's
        // selection mark. With the selected position still -1, every row shows the unselected
        // icon.
        if (mode == 0) {
            if (position == selectedPosition) {
                holder.imageView.setImageResource(R.drawable.ic_selecte_ok);
            } else {
                holder.imageView.setImageResource(R.drawable.ic_selecte_no);
            }
        } else if (mode == 1) {
            if (position == secondSelectedPosition) {
                holder.imageView.setImageResource(R.drawable.ic_selecte_ok);
            } else {
                holder.imageView.setImageResource(R.drawable.ic_selecte_no);
            }
        }

        return v;
    }

    /**
     * 设置选择模式与数据，items 为空时不更新
     *
     * @param mode
     * @param items
     */
    public void setModeAndItems(int mode, List items) {
        // A null or empty list also leaves mode unchanged, so the previous mode and items stay in
        // effect.
        if (items != null && items.size() > 0) {
            this.mode = mode;
            this.items = items;
        }
    }

    protected class CarSelectViewHolder {
        TextView textView;
        ImageView imageView;
    }

}
