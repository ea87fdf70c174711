/*
 * Backs a ListView-style pick list that is reused for two selection levels. setData swaps in the
 * CodeHolder items for a level together with a mode. getView marks with the selected drawable the
 * row whose position equals the index for the current mode: firstSelected in mode 0,
 * secondSelected in mode 1. Every other row gets the unselected drawable. Both indices are plain
 * positions set from outside and start at -1, so no row is marked until one is set.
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
import com.draroza.app_manage.model.CodeHolder;

import java.util.ArrayList;

public class MeetSendDialogAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CodeHolder> items;
    /**
     * Stays 0 until setData is called with a non-empty list, so first-level marking applies by
     * default.
     */
    private int mode; // 0:第一级;1:第二级
    private int firstSelected = -1;
    private int secondSelected = -1;

    public MeetSendDialogAdapter(Context ctx, ArrayList<CodeHolder> data) {
        context = ctx;
        items = data;
    }

    /**
     * The setters only store the index and do not refresh the list. Call notifyDataSetChanged
     * afterwards to see the mark move.
     */
    public void setSecondSelected(int secondSelected) {
        this.secondSelected = secondSelected;
    }

    public void setFirstSelected(int firstSelected) {
        this.firstSelected = firstSelected;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetSendViewHolder holder;
        View view;
        // Uses the usual convertView reuse. The holder is stored as the view's tag on first
        // inflation and read back for recycled rows, so the findViewById lookups run once per row
        // view.
        if (convertView == null) {
            holder = new MeetSendViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_meet_send_dialog, parent, false);

            holder.nameText = view.findViewById(R.id.tv_name);
            holder.statusImage = view.findViewById(R.id.img_statue);
            holder.lineView = view.findViewById(R.id.line);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MeetSendViewHolder) convertView.getTag();
        }

        CodeHolder item = items.get(position);
        holder.nameText.setText(item.value);

        if (mode == 0) {
            if (position == firstSelected) { // 首次选择
                holder.statusImage.setImageResource(R.drawable.ic_selecte_ok);
            } else {
                holder.statusImage.setImageResource(R.drawable.ic_selecte_no);
            }
        } else if (mode == 1) {
            if (position == secondSelected) { // 二次选择
                holder.statusImage.setImageResource(R.drawable.ic_selecte_ok);
            } else {
                holder.statusImage.setImageResource(R.drawable.ic_selecte_no);
            }
        }

        return view;
    }

    /**
     * Null or empty data is ignored, and mode and items both stay unchanged; otherwise both are
     * replaced together. This method does not call notifyDataSetChanged either.
     */
    public void setData(int type, ArrayList<CodeHolder> data) {
        if (data != null && data.size() > 0) {
            mode = type; // 选择模式 0:一级选择; 1:二级选择
            items = data;
        }
    }

    public int getMode() {
        return mode;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids do not stay with items across setData calls.
        return position;
    }

    protected class MeetSendViewHolder {
        TextView nameText;
        ImageView statusImage;
        View lineView;
    }
}
