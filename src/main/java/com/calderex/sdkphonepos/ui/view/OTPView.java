/*
 * A LinearLayout for entering a one-time code across several EditText fields, with nearly all
 * behaviour in native methods. Each public constructor sends its arguments to a native step that
 * returns an array. It then chains through this(...) to a private constructor, which takes the
 * superclass arguments from fixed slots of that array, calls super and passes the array to a
 * matching second native step. Private factory methods build Consumer, Runnable and OnKeyListener
 * objects, each capturing this view or a value and forwarding to a native method.
 */
package com.calderex.sdkphonepos.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.function.Consumer;

import calderex_sdkphonepos.Loader;
import calderex_sdkphonepos.Value;

public class OTPView extends LinearLayout {

    public Integer[] fieldIds;
    public static final int DEFAULT_VALUE = 0;
    public EditText currentField;
    public EditText[] otpFields;
    public boolean enabled;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1103815162);
    }

    public OTPView(Context context, AttributeSet attrs) {
        // The array's layout differs by form: this one needs Context at index 4 and AttributeSet
        // at index 5, so each native step must fill the slots its private constructor reads.
        this($calderex_sdkphonepos$Be4046e98(context, attrs));
    }

    public OTPView(Context context, AttributeSet attrs, int defStyleAttr) {
        this($calderex_sdkphonepos$B5bc79ab3(context, attrs, defStyleAttr), true);
    }

    public OTPView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this($calderex_sdkphonepos$Bdc69f1f8(context, attrs, defStyleAttr, defStyleRes), true, true);
    }

    // The native side prepares the superclass arguments before construction;
    // the boolean parameters only select the constructor form.
    private OTPView(Object[] results) {
        // A shorter array throws ArrayIndexOutOfBoundsException, and a wrong type in either slot
        // throws ClassCastException before the view exists.
        super((Context) results[4], (AttributeSet) results[5]);
        $calderex_sdkphonepos$Ee4046e98(this, results);
    }

    private OTPView(Object[] results, boolean withDefStyleAttr) {
        // Slots 3 to 5 are used here, with the int read from field i of the Value object in slot
        // 5.
        super((Context) results[3], (AttributeSet) results[4], ((Value) results[5]).i);
        $calderex_sdkphonepos$E5bc79ab3(this, results);
    }

    private OTPView(Object[] results, boolean withDefStyleAttr, boolean withDefStyleRes) {
        // Slots 2 to 5 are used here, with both ints read from field i of the Value objects in
        // slots 4 and 5.
        super((Context) results[2], (AttributeSet) results[3],
              ((Value) results[4]).i, ((Value) results[5]).i);
        $calderex_sdkphonepos$Edc69f1f8(this, results);
    }

    private static native Object[] $calderex_sdkphonepos$B5bc79ab3(Context context, AttributeSet attrs, int defStyleAttr);

    private static native void $calderex_sdkphonepos$E5bc79ab3(Object self, Object results);

    private static native Object[] $calderex_sdkphonepos$Bdc69f1f8(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes);

    private static native void $calderex_sdkphonepos$Edc69f1f8(Object self, Object results);

    private static native Object[] $calderex_sdkphonepos$Be4046e98(Context context, AttributeSet attrs);

    private static native void $calderex_sdkphonepos$Ee4046e98(Object self, Object results);

    public native String getEnteredOTP();

    public native void clearOtp();

    public native void enableOTPFields(boolean enabled);

    public native void handleVisibilityAndOrientation();

    private native void a();

    private native void c(EditText current);

    private native boolean a(EditText current, View v, int keyCode, KeyEvent event);

    /**
     * Every EditText the consumer visits is passed to the native a(StringBuilder, EditText) with
     * the same captured StringBuilder, so the calls share one buffer.
     */
    private static Consumer $calderex_sdkphonepos$C39f424f0(StringBuilder whole) {
        return (Object it) -> OTPView.a(whole, (EditText) it);
    }

    public static native void a(StringBuilder whole, EditText it);

    private static Runnable $calderex_sdkphonepos$C6469ddc0(OTPView self) {
        return () -> OTPView.refresh(self);
    }

    public static void refresh(OTPView self) {
        self.a();
    }

    private static Consumer $calderex_sdkphonepos$C83125c4e(OTPView self) {
        return (Object it) -> OTPView.onFieldEdited(self, (EditText) it);
    }

    public static void onFieldEdited(OTPView self, EditText it) {
        self.c(it);
    }

    /**
     * Captures the field the listener belongs to and passes it to the native handler with the
     * View, key code and event. The boolean it returns tells Android whether the key was consumed.
     */
    private static View.OnKeyListener $calderex_sdkphonepos$C10f7e03a(OTPView self, EditText current) {
        return (View v, int code, KeyEvent event) -> self.a(current, v, code, event);
    }

    private static Consumer $calderex_sdkphonepos$Cb898fb17() {
        return (Object it) -> OTPView.b((EditText) it);
    }

    public static native void b(EditText it);

    /**
     * The flag is captured once, so every field this consumer visits receives the same value.
     */
    private static Consumer $calderex_sdkphonepos$Cb8b686ba(boolean enabled) {
        return (Object it) -> OTPView.lambda$made$0(enabled, (EditText) it);
    }

    public static native void lambda$made$0(boolean enabled, EditText it);

    public final native void a(Context context);

    public final native void a(EditText textField);
}
