package com.draroza.lib_apublic.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.activity.TackPictureActivity;
import com.draroza.lib_apublic.util.FileUtil;

/**
 * The photo chooser at the bottom of the screen: "camera" opens the camera screen for the activity's result with
 * request code 1 (result 100, extra "filePath": the picture saved as the file name set in the picture folder),
 * "album" opens the gallery with request code 2 (the picture's Uri as the data). isChosen() tells, once the popup
 * is closed, whether one of them was taken.
 */
public class AvatarPopup<A extends Activity> extends BasePopupWindow implements View.OnClickListener {
    private String fileName;
    private boolean chosen;

    public AvatarPopup(A activity) {
        super(activity);
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void createContentView() {
        setPopupWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.showBottomPopAnim);
        initPopup();
        getContentView().findViewById(R.id.tv_avatar_camera).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_avatar_album).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_avatar_cancel).setOnClickListener(this);
    }

    @Override
    public void show() {
        chosen = false;
        super.show();
    }

    @Override
    public void onClick(View v) {
        chosen = v.getId() != R.id.tv_avatar_cancel;
        dismiss();
        if (v.getId() == R.id.tv_avatar_camera) {
            TackPictureActivity.start(activity, FileUtil.getCachePath(), fileName, 1);
        } else if (v.getId() == R.id.tv_avatar_album) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 2);
        }
    }
}
