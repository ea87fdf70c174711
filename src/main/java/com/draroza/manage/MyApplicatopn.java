/*
 * Application class that adds nothing to BaseApplication; onCreate only calls the superclass.
 */
package com.draroza.manage;

import com.draroza.lib_apublic.base.BaseApplication;

public class MyApplicatopn extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
