/*
 * ListView adapter of selectable plates. getView writes each IdHolder's value and picks the
 * checked or unchecked icon by comparing the row's position with selectPosition. When a listener
 * is set, each bound row posts a task that reports its height once layout has run. Recycled views
 * are reused as they are, so every field is rewritten on each call.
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
import com.draroza.app_manage.model.IdHolder;

import java.util.ArrayList;

/**
 * Plate list of the end-order popups. The chosen row carries the check mark. Once a row has been
 * laid out, its height is reported to the OnRowHeightListener, which sizes the popup by it.
 */
public class CarListAdapter2 extends BaseAdapter {

    public interface OnRowHeightListener {
        void onRowHeight(int height);
    }

    private Context context;
    private ArrayList<IdHolder> cars;
    /**
     * -1 matches no row, so nothing is checked until setSelectPosition is called. Neither setter
     * calls notifyDataSetChanged, so the caller must do that for the list to redraw.
     */
    private int selectPosition = -1;
    private OnRowHeightListener rowHeightListener;

    public CarListAdapter2(Context context, ArrayList<IdHolder> cars) {
        this.context = context;
        this.cars = cars;
    }

    public void setOnRowHeightListener(OnRowHeightListener listener) {
        rowHeightListener = listener;
    }

    public void setData(ArrayList<IdHolder> cars) {
        this.cars = cars;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return cars != null ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_meet_send_dialog, parent, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(cars.get(position).value);
        ((ImageView) view.findViewById(R.id.img_statue)).setImageResource(
                position == selectPosition ? R.drawable.ic_selecte_ok : R.drawable.ic_selecte_no);
        if (rowHeightListener != null) {
            // The height is read in a posted task because it is not yet measured while getView
            // runs. The task is posted on each getView call, so the listener can receive the same
            // height many times.
            view.post(new Runnable() {
                @Override
                public void run() {
                    rowHeightListener.onRowHeight(view.getHeight());
                }
            });
        }
        return view;
    }
}
