/*
 * Supplies a ViewPager with one ImageView per image path or URL, loading each through Glide. Views
 * are created once per position and kept in viewCache. destroyItem detaches the cached view, and
 * instantiateItem attaches it again and starts a fresh load.
 */
package com.draroza.lib_apublic.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.draroza.lib_apublic.util.LogUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Keyed by page position and never cleared, so an ImageView is kept for every page that has
     * been shown.
     */
    SparseArray<View> viewCache =new SparseArray<View>();
    private List<String> imageUrls;
    private Context context;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A cached view is only detached from the pager; it stays in the cache for reuse.
        View view=viewCache.get(position);
        if(view==null){
            super.destroyItem(container, position, object);
        }else{
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        LogUtils.log("ImagesAdapter", "listNew::lists.size:getCount:" + imageUrls.size());
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses this position's view when one exists, so the pager gets the same object back for
        // a page.
        View view=viewCache.get(position);
        if(view==null){
            view=new ImageView(context);
            viewCache.put(position,view);
        }
        String imageUrl = imageUrls.get(position);
        LogUtils.log("ImagesAdapter", "listNew::imageUrl::" + imageUrl);
        // The image is requested again on every instantiate, including for reused views.
        Glide.with(context).load(imageUrl).into(((ImageView) view));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }
}
