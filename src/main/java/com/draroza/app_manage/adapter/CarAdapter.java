/*
 * RecyclerView adapter of plate rows. Each row is inflated from item_car_control with the stored
 * context, and each TextHolder's value is bound into the row's name text; the list is held by
 * reference, not copied.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.model.TextHolder;

import java.util.ArrayList;

/**
 * Plate list of the car control screen. setData only swaps the list; the caller notifies.
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.PlateViewHolder> {

    private Context context;
    private ArrayList<TextHolder> plates;

    public CarAdapter(Context context, ArrayList<TextHolder> plates) {
        this.context = context;
        this.plates = plates;
    }

    public void setData(ArrayList<TextHolder> plates) {
        this.plates = plates;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return plates != null ? plates.size() : 0;
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the row's layout params resolve.
        return new PlateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_control, parent, false));
    }

    @Override
    public void onBindViewHolder(PlateViewHolder holder, int position) {
        holder.nameView.setText(plates.get(position).value);
    }

    protected class PlateViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public PlateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
