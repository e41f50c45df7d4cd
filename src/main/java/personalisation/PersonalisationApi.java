/*
 * Most methods take a Context or ComponentActivity and report back through their callback argument
 * instead of a return value. showUi, returning a boolean, is the only method that answers
 * directly. initialize, unbind, handleActivityResult, onResult and setSessionToken take no
 * callback at all. setTheme and updateOptions are the only callback methods without a Context.
 */
package personalisation;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import callbacks.AssetEntry;
import callbacks.AssetOverride;
import callbacks.BackoffPolicy;
import callbacks.ExistenceCallback;
import callbacks.PersonalisationStatusCallback;
import callbacks.ResetCallback;
import callbacks.ResumeCallback;
import callbacks.RiveConfig;
import callbacks.TerminalStatusCallback;

import com.calderex.phoneposapi.personalisationapi.data.GarnoMexTheme;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;

import requests.PersonalisationRequest;

/**
 * The personalisation side of the SDK service client.
 */
public interface PersonalisationApi {

    void initialize(Context context);

    void unbind(Context context);

    void requestStatus(Context context, TerminalStatusCallback callback);

    /**
     * Takes the androidx ActivityResult that an Activity Result API launcher delivers to its
     * callback.
     */
    void handleActivityResult(ActivityResult result);

    void onResult(Object obj);

    void resetSdk(Context context, ResetCallback resetCallback);

    void requestTerminalReady(Context context, ExistenceCallback terminalReadyCallback);

    void setTheme(GarnoMexTheme theme, AssetEntry callback);

    void resumePersonalisation(PersonalisationRequest flow, Context context, ResumeCallback personalisationKeyCallback);

    /**
     * Needs a ComponentActivity, as requestPersonalisationStatus does, whereas
     * resumePersonalisation takes the same PersonalisationRequest with a plain Context.
     */
    void startPersonalisation(PersonalisationRequest flow, ComponentActivity activity, PersonalisationStatusCallback statusCallback);

    void requestPersonalisationInfo(Context context, AssetOverride setupInfoCallback);

    boolean showUi(Context context);

    void updateOptions(PersonalisationOptions options, BackoffPolicy callback);

    void requestPersonalisationStatus(ComponentActivity activity, PersonalisationStatusCallback statusCallback);

    /**
     * Takes the token with a RiveConfig and a Context but no callback, so the caller gets no
     * completion signal.
     */
    void setSessionToken(String sessionToken, RiveConfig riveConfig, Context context);
}
