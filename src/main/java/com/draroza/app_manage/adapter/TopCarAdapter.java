/*
 * Shows a list of NameCountHolder entries in a RecyclerView, each row holding a title and an
 * image. The caller's list is kept by reference and never replaced, so the caller must notify the
 * adapter after changing it. Each entry's count is passed to setImageResource as the drawable
 * resource id for the row image, so it has to hold a valid resource id.
 */
package com.draroza.app_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.model.NameCountHolder;

import java.util.ArrayList;

public class TopCarAdapter extends RecyclerView.Adapter<TopCarAdapter.TopCarViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<NameCountHolder> items = new ArrayList<>();
    private Context context;

    public TopCarAdapter(Context context, ArrayList<NameCountHolder> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TopCarViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public TopCarViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ridecar_top2,
                parent, false);
        return new TopCarViewHolder(v);
    }

    protected class TopCarViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView titleView;

        public TopCarViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_logo);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bind(NameCountHolder item) {
            titleView.setText(item.getName());
            logoView.setImageResource(item.getCount());
        }
    }

}
