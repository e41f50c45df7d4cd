/*
 * Adapts many single-argument static calls to one Function1 type. The kind fixed at construction
 * picks the branch that invoke runs; that branch casts the untyped argument to the type its target
 * expects and returns the target's result unchanged. Kinds 0 to 28 each have their own branch, and
 * every other value, negatives included, goes to the last one. A caller must pair each kind with
 * an argument of the matching type, because a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
package app.session;

import android.app.ActivityManager;
import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.core.Z_2;
import androidx.compose.animation.core.g_2;
import androidx.compose.animation.core.i_2;
import androidx.compose.animation.core.m_2;
import androidx.compose.animation.core.n0_2;
import androidx.compose.animation.core.q_2;
import androidx.compose.animation.core.t0_2;
import androidx.compose.animation.core.y0_2;
import androidx.compose.ui.unit.Dp;

import app.network.NetworkClient;
import app.garnomex.GarnoMex;
import app.garnomex.data.DatabaseHelper;
import app.elrodor.SecurityCheckFlow;
import app.state.SdkCore;
import R.ThemeLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class ArgConverter implements Function1 {
    /**
     * Selects the branch in invoke; because it is final, an instance always routes to the same
     * target.
     */
    public final int kind;

    public ArgConverter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is read, so one instance can be invoked repeatedly with the same routing; a null
     * input passes the reference casts unchanged and reaches the target as null, except in kind 9.
     */
    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 0:
                // Kinds 0 to 2 route to three BaseSession helpers and kind 3 to TokenSession, all
                // taking a boxed Integer; note kind 0 goes to ackSecondOf and kind 1 to
                // ackFirstOf.
                Integer secondCode = (Integer) input;
                return BaseSession.ackSecondOf(secondCode);
            case 1:
                Integer firstCode = (Integer) input;
                return BaseSession.ackFirstOf(firstCode);
            case 2:
                Integer thirdCode = (Integer) input;
                return BaseSession.ackThirdOf(thirdCode);
            case 3:
                Integer fourthCode = (Integer) input;
                return TokenSession.ackFourthOf(fourthCode);
            case 4:
                Integer noticeCode = (Integer) input;
                return Notice.convertInteger(noticeCode);
            case 5:
                // Kinds 5 and 7 take an Exception and hand it to a session or network helper, and
                // whatever those return comes back as Object.
                Exception socketError = (Exception) input;
                return WebSocketSession.isRetryable2(socketError);
            case 6:
                String text = (String) input;
                return DatabaseHelper.readText(text);
            case 7:
                Exception networkError = (Exception) input;
                return NetworkClient.canRetry(networkError);
            case 8:
                ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) input;
                return GarnoMex.onProcessInfo(processInfo);
            case 9:
                // Unlike the other Integer branches, this one unboxes with intValue, so a null
                // input throws NullPointerException here instead of being forwarded.
                int progress = ((Integer) input).intValue();
                return ThemeLoader.ignoreProgress(progress);
            case 10:
                Integer step = (Integer) input;
                return ThemeLoader.ignoreStep(step);
            case 11:
                // Kinds 11 to 14 are not in step order: 13 runs step one, 11 step two, 12 step
                // three and 14 step four.
                Integer stepTwo = (Integer) input;
                return SecurityCheckFlow.runStepTwo(stepTwo);
            case 12:
                Integer stepThree = (Integer) input;
                return SecurityCheckFlow.runStepThree(stepThree);
            case 13:
                Integer stepOne = (Integer) input;
                return SecurityCheckFlow.runStepOne(stepOne);
            case 14:
                Integer stepFour = (Integer) input;
                return SecurityCheckFlow.runStepFour(stepFour);
            case 15:
                JsonBuilder jsonBuilder = (JsonBuilder) input;
                return SdkCore.configureJson(jsonBuilder);
            case 16:
                Resources resources = (Resources) input;
                // Kinds 16 to 18 all take Resources and call three different methods on
                // SystemBarStyle.a_2.
                return SystemBarStyle.a_2.b(resources);
            case 17:
                Resources styleResources = (Resources) input;
                return SystemBarStyle.a_2.c(styleResources);
            case 18:
                Resources barResources = (Resources) input;
                return SystemBarStyle.a_2.a(barResources);
            case 19:
                q_2 spec = (q_2) input;
                return g_2.b(spec);
            case 20:
                q_2 otherSpec = (q_2) input;
                return g_2.a(otherSpec);
            case 21:
                i_2 node = (i_2) input;
                return n0_2.f(node);
            case 22:
                i_2 otherNode = (i_2) input;
                return n0_2.i(otherNode);
            case 23:
                i_2 thirdNode = (i_2) input;
                return n0_2.b(thirdNode);
            case 24:
                Z_2 target = (Z_2) input;
                return t0_2.d(target);
            case 25:
                Function0 block = (Function0) input;
                return t0_2.c(block);
            case 26:
                Float fraction = (Float) input;
                return y0_2.e(fraction);
            case 27:
                Integer count = (Integer) input;
                return y0_2.l(count);
            case 28:
                m_2 animationValue = (m_2) input;
                return y0_2.f(animationValue);
            default: {
                // Reached for any kind outside 0 to 28; for example, kind 29 or -1 casts the input
                // to Dp and calls y0_2.b.
                Dp dp = (Dp) input;
                return y0_2.b(dp);
            }
        }
    }
}
