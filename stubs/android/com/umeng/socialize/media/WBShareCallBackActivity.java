package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share's Weibo callback activity (com.umeng.socialize.media.WBShareCallBackActivity, not
 * served by any registry). Weibo returns to it after a share; with no Weibo SDK in the app there is no answer to
 * hand on, so it closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
