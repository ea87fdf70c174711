/*
 * RecyclerView adapter for the car management list. Each RecordsBean fills three text views of an
 * item_car_manage row: the plate alone, model and colour on one line, and city, branch and park on
 * another. Unlike CarAdapter, setData notifies the view itself, so callers only hand over the new
 * list.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageCarInfoListBean;

import java.util.List;

/**
 * One row per car of the car management list: plate, model and colour, and where it is parked.
 */
public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {

    private List<ManageCarInfoListBean.DataBean.RecordsBean> cars;
    private Context context;

    public CarListAdapter(Context context, List<ManageCarInfoListBean.DataBean.RecordsBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    public void setData(List<ManageCarInfoListBean.DataBean.RecordsBean> cars) {
        this.cars = cars;
        // notifyDataSetChanged redraws every row, because no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached while cars is null.
        return cars != null ? cars.size() : 0;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_car_manage, parent, false);
        return new CarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        ManageCarInfoListBean.DataBean.RecordsBean bean = cars.get(position);
        holder.plateNumberView.setText(bean.getPlateNumber());
        // Model and colour are separated by two spaces. Concatenation prints a null field as
        // "null", so a record with a model name but no colour shows that name, two spaces, then
        // "null".
        holder.modelView.setText(bean.getModelName() + "  " + bean.getCarColor());
        holder.parkView.setText(bean.getCityName() + " " + bean.getBranchName() + " " + bean.getParkName());
    }

    protected class CarViewHolder extends RecyclerView.ViewHolder {
        private TextView plateNumberView, modelView, parkView;

        public CarViewHolder(View itemView) {
            super(itemView);
            plateNumberView = itemView.findViewById(R.id.tv_plateNumber);
            modelView = itemView.findViewById(R.id.tv_modelName);
            parkView = itemView.findViewById(R.id.tv_parkName);
        }
    }
}
