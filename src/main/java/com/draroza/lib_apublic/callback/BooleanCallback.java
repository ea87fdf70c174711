/*
 * Callback interface that hands one true-or-false outcome back to its caller.
 */
package com.draroza.lib_apublic.callback;

public interface BooleanCallback {
    void onResult(boolean result);
}
