/*
 * Binds the end-order screen to the shared presenter base with no requests of its own.
 */
package com.draroza.app_manage.presenter;

import com.draroza.app_manage.activity.EndOrderAty;
import com.draroza.lib_apublic.base.BasePresenter;

public class EndOrderPresenter extends BasePresenter<EndOrderAty> {
}
