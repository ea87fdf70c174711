/*
 * Extends TabLayout so that setupTabs links it to a ViewPager and gives each tab an inflated view
 * with a title and a hidden badge. Listeners then swap the title's size and colour between the
 * selected and unselected styles. setupTabs must run before setBadgeText or setSelectText, because
 * the title and badge arrays stay null until then, and the titles list needs an entry for every
 * tab.
 */
package com.draroza.app_manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;

public class TackTabLayout extends TabLayout {

    private Context context;
    /**
     * Raw pixel sizes until setupTabs replaces them with the 12sp and 13sp dimensions; text sizes
     * are always set in COMPLEX_UNIT_PX.
     */
    int unselectedTextSize = 12;
    int selectedTextSize = 13;
    /**
     * Indexed by tab position and sized to the tab count in setupTabs.
     */
    private TextView[] tabTitles =null;
    private TextView[] tabBadges = null;

    public TackTabLayout(Context context) {
        super(context);
        initContext(context, null);
    }
    public TackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context, attrs);

    }
    public TackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context, attrs);

    }

    private void initContext(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /**
     * Styles the tab at position as selected and every other tab as unselected; does nothing
     * before setupTabs.
     */
    private void setSelectText(int position) {
        if(tabTitles!=null && tabTitles.length>0){
            for(int i=0;i<tabTitles.length;i++){
                if(position ==i){
                    tabTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize);
                    tabTitles[i].setTextColor(getResources().getColor(R.color.text_color_black));
                }
                else{
                    tabTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,unselectedTextSize);
                    tabTitles[i].setTextColor(getResources().getColor(R.color.text_color_grey));
                }
            }
        }
    }
    /**
     * Links the tabs with the view pager and gives each tab a custom view with a title and a badge.
     */
    public void setupTabs(ViewPager viewPager, ArrayList<String> titles) {
        setupWithViewPager(viewPager);//开启tab与viewPager关联
        // The tab count comes from the pager's adapter, so the arrays match the pages, not the
        // titles list.
        int tabCount = getTabCount();//获取tab数量
        tabTitles = new TextView[tabCount];
        tabBadges = new TextView[tabCount];
        // Read as pixel sizes, so they match the COMPLEX_UNIT_PX unit used with setTextSize.
        unselectedTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_12sp);
        selectedTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_13sp);
        for (int i = 0; i < tabCount; i++) {
            View view = View.inflate(context, R.layout.layout_customtab_tack_item, null);
            tabTitles[i] = view.findViewById(R.id.tab_item_text);
            tabBadges[i] = view.findViewById(R.id.rv_num);
            // titles.get(i) throws if the list has fewer entries than there are tabs.
            tabTitles[i].setText(titles.get(i));
            tabBadges[i].setVisibility(View.GONE);
            getTabAt(i).setCustomView(view);//为tab添加自定义视图
            // The tab of the item the pager currently shows is styled as selected.
            if(i==viewPager.getCurrentItem()){
                tabTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize);
                tabTitles[i].setTextColor(getResources().getColor(R.color.text_color_black));
            }else{
                tabTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,unselectedTextSize);
                tabTitles[i].setTextColor(getResources().getColor(R.color.text_color_grey));
            }
        }
        // Each call to setupTabs adds another listener; the listeners restyle only the title view,
        // not the badge.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //改变选中item显示
                if (tab.getCustomView() != null) {
                    // 更换新Tab字体大小+颜色
                    TextView tabTv = tab.getCustomView().findViewById(R.id.tab_item_text);
                    tabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize);
                    tabTv.setTextColor(getResources().getColor(R.color.text_color_black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    // 更换旧Tab字体大小+颜色
                    TextView tabTv = tab.getCustomView().findViewById(R.id.tab_item_text);
                    tabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,unselectedTextSize);
                    tabTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                }
            }
        });
    }

    public void setBadgeText(int position, String num) {
        // Ignored before setupTabs or when position is beyond the last tab. Empty input or a value
        // of 0 or less hides the badge, so "0" hides it and "12" shows "12". Integer.parseInt
        // throws NumberFormatException on text that is not a whole number.
        if(tabBadges!=null&&tabBadges.length>position) {
            if (StringUtils.isEmpty(num)||Integer.parseInt(num)<=0){
                tabBadges[position].setVisibility(View.GONE);
            }else {
                tabBadges[position].setVisibility(View.VISIBLE);
                tabBadges[position].setText(num);
            }
        }
    }

}
