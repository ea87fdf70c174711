/*
 * Popup listing IdHolder cars in a ListView through CarListAdapter2. The constructor sets full
 * width and content height with no dimming and builds the content at once, so initListView can
 * find the list view before any show call. A tapped row first dismisses the popup and then reports
 * its position in cars; the first positive row height from the adapter is forwarded once to the
 * row-height listener. No anchor is set here, so show places it at the bottom unless a caller sets
 * one.
 */
package com.draroza.app_manage.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarListAdapter2;
import com.draroza.app_manage.model.IdHolder;

import java.util.ArrayList;

public class SearchCarPopup extends BasePopup {

    private Context context;
    private OnRowHeightListener rowHeightListener;
    private OnItemClickListener itemClickListener;
    private int rowHeight;//列表行高
    private ArrayList<IdHolder> cars;
    public CarListAdapter2 adapter;

    public interface OnRowHeightListener {
        void onRowHeight(int rowHeight);
    }

    public SearchCarPopup(Activity context, ArrayList<IdHolder> cars) {
        super(context);
        this.context = context;
        this.cars = cars;
        setLayoutRes(R.layout.dialog_end_order_searchcar)
                .setWidth2(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight2(WindowManager.LayoutParams.WRAP_CONTENT)
                .setDimAlpha(1)
                .setOffset(0, 0)
                .createContentView();
        // Must follow createContentView, since getContentView is null until then.
        initListView();
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        ListView listView = getContentView().findViewById(R.id.list_view);
        adapter = new CarListAdapter2(context, cars);
        adapter.setOnRowHeightListener(new CarListAdapter2.OnRowHeightListener() {
            @Override
            public void onRowHeight(int height) {
                // Reports the row height only once: the first height above 0. Height 0 is never
                // reported, and rowHeight is never reset here.
                if (rowHeightListener != null && height > 0 && rowHeight == 0) {
                    // A height that arrives while no listener is set is dropped without being
                    // stored, so a later listener still gets the next positive height.
                    rowHeight = height;
                    rowHeightListener.onRowHeight(rowHeight);
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first also restores the window alpha set by BasePopup before the
                // listener runs.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public ArrayList<IdHolder> getCars() {
        return cars;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCars(ArrayList<IdHolder> cars) {
        // Null is ignored and the old list stays; otherwise both the field and the adapter switch
        // to the new list.
        if (cars != null) {
            this.cars = cars;
            adapter.setData(cars);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表行高监听
     */
    public void setOnRowHeightListener(OnRowHeightListener listener) {
        this.rowHeightListener = listener;
    }

}
