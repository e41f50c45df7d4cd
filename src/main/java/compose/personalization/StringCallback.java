/*
 * Binds an ActivityViewModel and a MutableState to two text-submission handlers, so each can be
 * passed wherever a Function1 of String is expected.
 */
package compose.personalization;

import androidx.compose.runtime.MutableState;

import com.calderex.sdkphonepos.activity.ActivityViewModel;

import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function1 {
    @Override
    public final Object invoke(Object input) {
        int kind = index;
        // Kind 0 submits a terminal id. Every other kind submits a password change, so an
        // out-of-range kind also lands there.
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                String value = (String) input;
                return ActivationScreenContent.submitTerminalId(activity, state, value);
            }
            default: {
                MutableState state = this.state;
                String value = (String) input;
                return ActivationScreenContent.submitPasswordChange(activity, state, value);
            }
        }
    }

    public final int index;
    public final ActivityViewModel activity;
    public final MutableState state;

    /**
     * The same state object is passed to the chosen handler on every call, so all calls through
     * one instance share it.
     */
    public StringCallback(ActivityViewModel activityViewModel, MutableState state, int index) {
        this.index = index;
        activity = activityViewModel;
        this.state = state;
    }
}
