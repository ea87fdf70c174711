/*
 * Lets the user pick a plate number, either from a full-height list popup of allCars or by typing
 * into plateEdit, where typing opens a search popup of searchCars after a 1 s pause.
 * afterTextChanged drives both paths: new non-empty text schedules message 1 on searchHandler,
 * whose handler shows the search popup, and empty text hides the keyboard and reopens the list
 * popup. Both paths share the searchOnTyping flag. Both item-click handlers clear it before the
 * chosen plate is written, so the text change this causes starts no search. Each popup is built
 * lazily once and then reused.
 */
package com.draroza.app_manage.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarListAdapter2;
import com.draroza.app_manage.model.IdHolder;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.popup.SearchCarPopup;
import com.draroza.app_manage.presenter.EndOrderPresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.KeyboardUtil;

import java.util.ArrayList;

public class EndOrderAty extends BaseActivity<EndOrderAty, EndOrderPresenter> implements View.OnClickListener, TextWatcher {
    private EditText plateEdit;/** 车牌号 */
    /**
     * popupAnchor is the view the search popup is attached to; verifyView is the block marked
     * selected when the check button is tapped.
     */
    private View popupAnchor, verifyView;
    private SearchCarPopup searchPopup;
    /**
     * When false, the next text change that differs from lastKeyword schedules no search and only
     * sets this back to true; it starts false, so the first new text after the screen opens
     * schedules none.
     */
    private boolean searchOnTyping;
    private BasePopup allCarDialog;
    /**
     * allCars feeds the list popup and supplies the chosen plate; searchCars is what the search
     * popup shows, whatever was typed.
     */
    private ArrayList<IdHolder> allCars, searchCars;
    private CarListAdapter2 allCarAdapter;

    @Override
    public void afterTextChanged(Editable s){
        // Any search still waiting is cancelled first, so with keys at 0 ms and 400 ms the popup
        // appears once, 1000 ms after the second key.
        if (searchHandler.hasMessages(1)) {
            searchHandler.removeMessages(1);
            Log.e("EndOrderAty", "afterTextChanged: 删除Msg = 1");
        }
        String curInput = s.toString();
        if (curInput.length() > 0) {
            // Text equal to lastKeyword schedules nothing and leaves the flag as it is.
            if (!lastKeyword.equals(curInput)) {
                lastKeyword = curInput;
                Log.e("EndOrderAty", "afterTextChanged: ------isShowWindowSearchCars: " + searchOnTyping);
                // Skipped right after an item is picked, since searchOnTyping is false then; the
                // flag is set again below for the next edit.
                if (searchOnTyping) {
                    searchHandler.sendEmptyMessageDelayed(1, 1000);
                    Log.e("EndOrderAty", "afterTextChanged: 延时发送Msg = 1");
                }
                searchOnTyping = true;
                Log.e("EndOrderAty", "afterTextChanged: isShowWindowSearchCars: " + searchOnTyping);
            }
        } else {
            Log.e("EndOrderAty", "afterTextChanged: —————————— 没内容");
            // Clearing the field hides the keyboard and, 300 ms later, reopens the full list popup
            // so a plate can be picked again.
            KeyboardUtil.hideKeyboard(plateEdit, this);
            searchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAllCarDialog("车牌号选择", allCars);
                }
            }, 300);
        }
    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    /**
     * Last non-empty text acted on; it starts empty, so any first non-empty input differs from it,
     * and clearing the field leaves it unchanged.
     */
    private String lastKeyword = "";
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg){
            showCarPopup(searchCars);
        }
    };

    @Override
    public void finish() {
        // Drops focus and hides the keyboard, then blocks the calling thread for 200 ms before the
        // activity closes; an interrupt only prints a stack trace and finish still goes ahead.
        plateEdit.clearFocus();
        KeyboardUtil.hideKeyboard(plateEdit, this);

        try {
            Thread.sleep(200);//阻断0.2秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_order;
    }

    @Override
    public void initEvents(){
        // Fills both lists with ten entries each, suffixes 0 to 9, then opens the list popup right
        // away so the screen starts on the plate list.
        allCars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            allCars.add(new IdHolder("粤A0000" + i));
        }

        searchCars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            searchCars.add(new IdHolder("粤B0000" + i));
        }
        showAllCarDialog("车牌号选择", allCars);
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        // Only the check button changes state here, marking verifyView selected; the other two
        // registered buttons match no branch.
        if (id == R.id.tv_jiaoYan) {
            verifyView.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /** 删除handler */
        // The delayed popup work is posted here too, so none of it runs on a destroyed screen.
        searchHandler.removeCallbacksAndMessages(null);
        if (searchHandler.hasMessages(1)) {
            searchHandler.removeMessages(1);
            searchHandler = null;
        }
    }

    @Override
    public void loadData(){
        plateEdit = findViewById(R.id.edt_carNum);
        popupAnchor = findViewById(R.id.line1);
        verifyView = findViewById(R.id.ll_carNum);

        findViewById(R.id.tv_jiaoYan).setOnClickListener(this);
        findViewById(R.id.tv_ok_1).setOnClickListener(this);
        findViewById(R.id.tv_ok_2).setOnClickListener(this);

        plateEdit.clearFocus();
        // From here on every edit, including setText from either popup, reaches afterTextChanged.
        plateEdit.addTextChangedListener(this);
    }

    @Override
    protected EndOrderPresenter createPresenter() {
        return new EndOrderPresenter();
    }
    /** 展示车辆列表 */
    private void showCarPopup(final ArrayList<IdHolder> cars) {
        // The popup and its listeners are made once; later calls only refresh the data and show
        // it.
        if (searchPopup == null) {
            searchPopup = new SearchCarPopup(this, null);
            searchPopup.setAnchorView(popupAnchor);
            // Starting height before a row has been measured; onRowHeight later replaces it with
            // three rows.
            searchPopup.setHeight(360);
            searchPopup.setOnClickListener(new SearchCarPopup.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Cleared before setText so the resulting afterTextChanged does not schedule
                    // another search for the picked plate.
                    searchOnTyping = false;
                    Log.e("EndOrderAty", "onItemClick: ~~~~~~~isShowWindowSearchCars: " + searchOnTyping);

                    //取消弹出框，赋值给期望文本框
                    searchPopup.dismiss();
                    // The plate comes from the popup's own list, so it matches the tapped row; the
                    // cursor is then put after its last character.
                    IdHolder curSearchCar = searchPopup.getCars().get(position);
                    plateEdit.setText(curSearchCar.value);
                    plateEdit.setSelection(curSearchCar.value.length());
                }
            });

            searchPopup.setOnRowHeightListener(new SearchCarPopup.OnRowHeightListener() {
                @Override
                public void onRowHeight(int rowHeight) {
                    Log.e("EndOrderAty", "getHeight:根据itemView的高更改window高度========= " + rowHeight);
                    /** 根据item高度设置弹窗高度 */
                    searchPopup.setHeight(rowHeight * 3);
                    // 正在显示时重新show一下
                    if (searchPopup.isShowing()) {
                        searchPopup.dismiss();
                        searchPopup.show();
                    }
                }
            });
        }

        boolean isShowWindowSearchCars = searchPopup.isShowing();
        Log.e("EndOrderAty", "showWindowSearchCars: 是否展示：" + isShowWindowSearchCars);
        // A visible popup is left alone, so repeated debounced searches do not re-show it; the
        // list is replaced only when a different list object is passed, compared by reference.
        if (!isShowWindowSearchCars) {
            //赋值ListView展示数据
            if (cars != searchPopup.getCars()) {
                Log.e("EndOrderAty", "showWindowSearchCars: 刷新data");
                searchPopup.setCars(cars);
            }
            searchPopup.show();
            Log.e("EndOrderAty", "showWindowSearchCars: showing");
        }
    }

    // 展示车牌号列表弹层
    private void showAllCarDialog(String title, final ArrayList<IdHolder> cars) {
        // Built once with layout, full height, close button and list click handling; later calls
        // only retitle, refill and show it.
        if (allCarDialog == null) {
            allCarDialog = new BasePopup(this);
            allCarDialog.setLayoutRes(R.layout.dialog_end_order_allcar);
            allCarDialog.setFullHeight();
            allCarDialog.createContentView();

            View view = allCarDialog.getContentView();
            ImageView closeImg = view.findViewById(R.id.img_close);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing without a pick returns to typing: focus and keyboard go to
                    // plateEdit, and searchOnTyping is set so the next edit schedules a search.
                    allCarDialog.dismiss();
                    plateEdit.requestFocus();
                    KeyboardUtil.showKeyboard(EndOrderAty.this);/** 显示软键盘 */
                    searchOnTyping = true;
                }
            });

            ListView listView = view.findViewById(R.id.list_view);
            allCarAdapter = new CarListAdapter2(context, null);
            listView.setAdapter(allCarAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Cleared so the setText that follows does not open the search popup.
                    searchOnTyping = false;
                    Log.e("EndOrderAty", "onItemClick: ===========isShowWindowSearchCars: " + searchOnTyping);

                    Log.e("EndOrderAty", "onItemClick: 选中了： " + position);
                    // The row is highlighted at once; the popup closes and the plate is written
                    // 500 ms later through searchHandler.
                    allCarAdapter.setSelectPosition(position);
                    allCarAdapter.notifyDataSetChanged();

                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allCarDialog.dismiss();
                            // Reads from allCars rather than the list passed in; every shown
                            // caller passes allCars, so the positions match.
                            String selectCar = allCars.get(position).value;
                            plateEdit.setText(selectCar);
                            plateEdit.setSelection(selectCar.length());
                        }
                    }, 500);
                }
            });
        }

        View view = allCarDialog.getContentView();
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);

        // Title and data are reset on every call, so the same popup can show whichever list is
        // given.
        allCarAdapter.setData(cars);
        allCarAdapter.notifyDataSetChanged();
        allCarDialog.show();
    }
}
