/*
 * Shows one or more images full-screen in a swipeable pager with a back button. loadData reads
 * from the launching intent either a single path or a path list with a start position, and hands
 * the paths to ImagePagerAdapter. The single path wins when both are present. If neither is
 * usable, the base class's loadData runs instead.
 */
package com.draroza.lib_apublic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.adapter.ImagePagerAdapter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity implements View.OnClickListener {
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharecarphoto;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置白色状态栏
        StatusBarUtil.setStatusBarColor(this, true, R.color.white);
    }

    @Override
    protected void loadData() {
        this.viewPager = findViewById(R.id.view_pager);

        // 返回
        findViewById(R.id.iv_back).setOnClickListener(this);
        Intent intent = getIntent();
        String imgPath = intent.getStringExtra("imgPath");
        //查看单张图片
        if (imgPath != null && !"".equals(imgPath)) {
            List<String> imageUrls = new ArrayList<>();
            imageUrls.add(imgPath);
            viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
            return;
        }

        //查看图片列表，定位到当前图片
        ArrayList<String> imgPathList = intent.getStringArrayListExtra("imgPathList");
        if (imgPathList != null && imgPathList.size() > 0) {
            // Defaults to page 0 when no position extra is sent; ViewPager clamps an index past
            // the end to the last page.
            int positionInList = intent.getIntExtra("position", 0);


            viewPager.setAdapter(new ImagePagerAdapter(this, imgPathList));
            // Must follow setAdapter, because before an adapter with pages is set there is no page
            // to move to.
            viewPager.setCurrentItem(positionInList);
            return;
        }
        // Reached only when neither extra supplies a path, so the pager is left without an
        // adapter.
        super.loadData();
    }
}
