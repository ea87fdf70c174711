/*
 * A full-width popup with a bottom animation and a transparent background that shows one image
 * from a URL with Glide and closes when the close area is tapped. The constructor configures the
 * base popup, calls initPopup, then loads the image.
 */
package com.draroza.lib_apublic.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draroza.lib_apublic.R;

public class ShowPhotoPopup extends BasePopupWindow implements View.OnClickListener {

    private String imageUrl;
    public ShowPhotoPopup(Activity context, String url) {
        super(context);
        imageUrl = url;
        setLayoutRes(R.layout.pop_showphoto);
        setAnimStyle(R.style.showBottomPopAnim);
        setPopupWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundAlpha(0.0F);
        initPopup();
        // Comes last because it looks up views inside getContentView().
        loadImage();
    }

    private void loadImage(){
        View contentView = getContentView();
        contentView.findViewById(R.id.rl_close).setOnClickListener(this);
        ImageView imgAdvert = contentView.findViewById(R.id.iv_advertising);

        // Glide.with(activity) ties the image request to the lifecycle of the hosting activity.
        Glide.with(activity).load(imageUrl).into(imgAdvert);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.rl_close){
            dismiss();
        }
    }
}
