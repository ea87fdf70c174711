/*
 * Home screen with one tab hosting RideCarFragment, a left drawer showing the signed-in user, and
 * a settings entry. loadData looks up the views, builds the pager and tab strip, and wires the
 * drawer. initEvents fills in the user info and registers a receiver for "REFRESH_NUM". Each
 * onStart and each such broadcast asks MainPresenter to reload task counts, and updateTaskNum puts
 * the result into the tab badge and the fragment. Back must be pressed twice within two seconds to
 * exit.
 */
package com.draroza.manage.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draroza.app_manage.adapter.MemberManagePagerAdapter;
import com.draroza.app_manage.fragment.RideCarFragment;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.net.entity.TaskNumBean;
import com.draroza.lib_apublic.util.AppActivities;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.PermissionHelper;
import com.draroza.manage.presenter.MainPresenter;
import com.draroza.app_manage.view.TackTabLayout;
import com.draroza.manager.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainActivity, MainPresenter> implements View.OnClickListener {

    private MemberManagePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TackTabLayout tabLayout;
    /**
     * Created with the activity and given to the pager adapter, so updateTaskNum reaches the same
     * fragment the tab shows.
     */
    private RideCarFragment taskFragment = new RideCarFragment();
    //侧滑栏
    private DrawerLayout drawerLayout;
    private ImageView imgOpen;
    private TextView tvName,tvAddress;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 打开侧滑栏
     */
    private void setupDrawer() {
        imgOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer 300 ms after the tap, and only if it is not already open.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            drawerLayout.openDrawer(Gravity.LEFT);

                        }
                    }
                }, 300);

            }
        });
    }

    /**
     * Writes to tvName and tvAddress, so loadData must already have looked them up. A null user or
     * null user info leaves the texts unchanged, and tvAddress receives the real name.
     */
    private void updateUserInfo() {
        SysUserInfoBean.DataBean user = CommonUtils.getUserInfo();
        if (user != null) {
            SysUserInfoBean.DataBean.UserInfoBean info = user.getUserInfo();
            if (info != null) {

                tvName.setText(info.getUserName());
                tvAddress.setText(info.getRealName());
            }
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        updateUserInfo();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_NUM");
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so this must run before the activity is
        // destroyed.
        registerReceiver(notificationReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        // Every click is logged first; only ll_set is acted on.
        LogUtils.debug("MainActivity", "点击了该事件.....");
        switch (v.getId()) {
            //设置
            case R.id.ll_set:
                launchActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(notificationReceiver);
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: the hint shows at t=10000 ms. A press at 11500 (a gap of 1500, not over
            // 2000) exits, while a press at 12500 (a gap of 2500) shows the hint again and resets
            // exitTime. Returning true stops the default back action from finishing the activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppActivities.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads counts every time the screen becomes visible, for example when coming back from
        // settings.
        presenter.loadTaskNum();
    }

    @Override
    public void loadData() {
        //侧滑栏
        drawerLayout = findViewById(R.id.drawer_layout);
        imgOpen = findViewById(R.id.img_open);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.ll_set).setOnClickListener(this);

        // titles and fragments are parallel lists; the single entry at index 0 is the tab whose
        // badge updateTaskNum sets.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("尊享车");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(taskFragment);

        pagerAdapter = new MemberManagePagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupTabs(viewPager, titles);


        setupDrawer();

        new PermissionHelper(this).requestPermissions();
    }

    public void updateTaskNum(TaskNumBean.DataBean dataBean) {
        // Index 0 is the only tab; the total is shown as text, so 7 becomes "7".
        tabLayout.setBadgeText(0, String.valueOf(dataBean.getTotalTaskNum()));

        taskFragment.showTaskNumbers(dataBean);
        taskFragment.requestStatistics();
    }

    /**
     * This field initializer runs at construction, so the receiver exists before initEvents
     * registers it; a null intent or null action is ignored.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                switch (action) {
                    case "REFRESH_NUM":
                        presenter.loadTaskNum();
                        break;
                }
            }
        }
    };
}
