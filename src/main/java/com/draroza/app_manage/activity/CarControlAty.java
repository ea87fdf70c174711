/*
 * Shows a list of plate numbers with a search box and a clear button, swapping the list adapter's
 * data between a full list and a fixed result list. loadData looks up the views and registers this
 * activity as click and text listener, and initEvents builds both lists and attaches the adapter,
 * so initEvents depends on carList already being assigned by loadData. The searching flag links
 * the handlers: a search or a clear sets it, and the next empty-text change restores the full list
 * once and resets it.
 */
package com.draroza.app_manage.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarAdapter;
import com.draroza.app_manage.model.TextHolder;
import com.draroza.app_manage.presenter.CarControlPresenter;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;

public class CarControlAty extends BaseActivity<CarControlAty, CarControlPresenter>
        implements View.OnClickListener, TextWatcher {
    private EditText searchEdit;
    private RecyclerView carList;
    private CarAdapter adapter;
    private ArrayList<TextHolder> allCars;
    private ArrayList<TextHolder> matchedCars;
    /**
     * Set by a successful search and by the clear button; afterTextChanged swaps back to allCars
     * only while it is true, so typing into an already empty box never reloads the adapter again.
     */
    boolean searching;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_control;
    }
    @Override
    public void initEvents() {
        allCars = new ArrayList<>();
        TextHolder holder;
        // Ten sample entries whose suffix is the loop index, so i = 3 gives a plate ending in
        // 00003.
        for (int i = 0; i < 10; i++) {
            holder = new TextHolder("粤A0000"+i);
            allCars.add(holder);
        }
        matchedCars = new ArrayList<>();
        // These five entries are what any non-empty search shows; the typed text is not passed to
        // the adapter.
        for (int i = 0; i < 5; i++) {
            holder = new TextHolder("粤B0000"+i);
            matchedCars.add(holder);
        }
        LinearLayoutManager layout = new LinearLayoutManager(context);
        carList.setLayoutManager(layout);
        adapter = new CarAdapter(context, allCars);
        carList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An empty box only shows a toast, leaving the flag and the displayed list unchanged.
        if (id == R.id.tv_search) {
            if (searchEdit.getText().length() > 0) {
                searching = true;
                adapter.setData(matchedCars);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(context, "搜索的车牌号不能为空", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.img_close_edit) {
            // The flag is set before clearing so that the afterTextChanged call triggered by
            // setText("") sees it and restores the full list, even if no search had been run.
            searching = true;
            searchEdit.setText("");
        }
    }

    @Override
    public void loadData() {
        findViewById(R.id.tv_search).setOnClickListener(this);
        searchEdit = findViewById(R.id.edt_carNum);
        carList = findViewById(R.id.rcv_cars);
        findViewById(R.id.img_close_edit).setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
    }


    @Override
    protected CarControlPresenter createPresenter() {
        return new CarControlPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty box resets the list; editing non-empty text keeps whichever list is shown.
        if (s.length() <= 0) {
            if (searching) {
                searching = false;
                adapter.setData(allCars);
                adapter.notifyDataSetChanged();
                Log.e("CarControlAty", "afterTextChanged:==============afterTextChanged ");
            }
        }
    }
}
