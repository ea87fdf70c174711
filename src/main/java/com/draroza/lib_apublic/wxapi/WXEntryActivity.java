/*
 * Empty subclass; all callback handling is inherited from the Umeng WXCallbackActivity.
 */
package com.draroza.lib_apublic.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
