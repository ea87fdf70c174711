/*
 * Empty subclass; all share-callback handling is inherited from the Umeng WBShareCallBackActivity.
 */
package com.draroza.lib_apublic.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
