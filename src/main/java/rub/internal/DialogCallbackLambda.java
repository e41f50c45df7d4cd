/*
 * DialogCallback declares no methods, so the two public final fields, set once in the constructor,
 * are all an instance carries.
 */
package rub.internal;

import com.calderex.sdkphonepos.ui.BaseActivity;

/** A screen's dialog callback; the selector tells the native library which screen action it is. */
public final class DialogCallbackLambda implements DialogCallback {

    public final BaseActivity activity;
    public final int selector;

    public DialogCallbackLambda(BaseActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }
}
