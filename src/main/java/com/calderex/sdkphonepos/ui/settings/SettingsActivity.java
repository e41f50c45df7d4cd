/*
 * A settings screen whose lifecycle, click handling and activity-result handling are native
 * methods. The Java code supplies only construction and the objects that route events back to
 * them. Private factory methods build one result callback and two click listeners, each bound to
 * one instance. Each of these forwards through a public static method to a private native handler.
 */
package com.calderex.sdkphonepos.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import calderex_sdkphonepos.Loader;

public class SettingsActivity extends AppCompatActivity {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1045498252);
    }

    public SettingsActivity() {
        // Because the native call is the argument of this(...), Java evaluates it first, and its
        // array travels to the private constructor.
        this($calderex_sdkphonepos$B76b97e76());
    }

    // The native state is prepared before the superclass is constructed.
    private SettingsActivity(Object[] results) {
        super();
        // This second native step sees the array from the first one and the fully constructed
        // superclass.
        $calderex_sdkphonepos$E76b97e76(this, results);
    }

    private static native Object[] $calderex_sdkphonepos$B76b97e76();

    private static native void $calderex_sdkphonepos$E76b97e76(Object target,Object result);

    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public final native void a();

    private native void a(View view);

    private native void b(View view);

    private native void a(ActivityResult result);

    @Override
    public native boolean onSupportNavigateUp();

    private static ActivityResultCallback $calderex_sdkphonepos$C8d3db352(SettingsActivity self) {
        // The callback arrives untyped, so the argument is cast to ActivityResult, which throws
        // ClassCastException for any other object.
        return it -> SettingsActivity.onResult(self, (ActivityResult) it);
    }

    public static void onResult(SettingsActivity self, ActivityResult it) {
        self.a(it);
    }

    /**
     * The back listener forwards to b(View), while the save listener below forwards to a(View), so
     * exchanging them exchanges the two actions.
     */
    private static View.OnClickListener $calderex_sdkphonepos$C157d446e(SettingsActivity self) {
        return (View it) -> SettingsActivity.onBackClicked(self, it);
    }

    public static void onBackClicked(SettingsActivity self, View it) {
        self.b(it);
    }

    private static View.OnClickListener $calderex_sdkphonepos$C156eb88e(SettingsActivity self) {
        return (View it) -> SettingsActivity.onSaveClicked(self, it);
    }

    public static void onSaveClicked(SettingsActivity self, View it) {
        self.a(it);
    }
}
