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

/**
 * Lists cars in a full-width, wrap-height popup. The content is inflated in the constructor, so
 * the list can be found right away.
 */
public class SearchCarPopup extends BasePopup {

    private Context context;
    private OnSelectListener selectListener;
    private OnItemClickListener itemClickListener;
    private int selectedPosition;//选中的位置
    private ArrayList<IdHolder> cars;
    public CarListAdapter2 adapter;

    public interface OnSelectListener {
        void onSelect(int position);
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
        // Must follow createContentView, since the list view is looked up in the inflated content.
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
            public void onRowHeight(int position) {
                // Reports a selection only once: the first position above 0. Position 0 is never
                // reported, and selectedPosition is never reset here.
                if (selectListener != null && position > 0 && selectedPosition == 0) {
                    selectedPosition = position;
                    selectListener.onSelect(selectedPosition);
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, which also restores window alpha, before handing the position
                // to the listener.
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

    /**
     * A null list is ignored and the previous cars stay shown.
     */
    public void setCars(ArrayList<IdHolder> cars) {
        if (cars != null) {
            this.cars = cars;
            adapter.setData(cars);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 车辆选中监听
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

}
