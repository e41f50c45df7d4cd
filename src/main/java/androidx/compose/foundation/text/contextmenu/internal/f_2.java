/*
 * Packs a static call and its three arguments into a Runnable, so one class can stand for many
 * different deferred calls. The constructor stores three objects and a selector. When run
 * executes, it switches on the selector, casts the objects to the types that case expects and
 * forwards them. Nothing is checked up front, so a selector that does not match its argument types
 * only fails when run executes, with a ClassCastException.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.media3.common.j0_2;
import androidx.media3.common.util.V_2;
import androidx.media3.exoplayer.audio.L_2;
import androidx.media3.exoplayer.audio.z_2;
import androidx.media3.exoplayer.drm.J_2;
import androidx.media3.exoplayer.h0_2;
import androidx.media3.exoplayer.p0_2;
import androidx.media3.exoplayer.source.F_2;
import androidx.media3.exoplayer.video.C_2;
import androidx.work.WorkerParameters;
import androidx.work.impl.U_2;
import androidx.work.impl.c0_2;

import com.google.common.collect.I0_2;
import com.google.common.util.concurrent.T_2;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.transactionapi.impl.TransactionApiImpl.TransactionOperations;
import com.calderex.phoneposapi.transactionapi.impl.TransactionApiImpl.TransactionOperations.PeriodClosingHandler;

import eu.elnerex.mapi.core.InputCallback;
import eu.elnerex.mapi.core.Menu;
import eu.elnerex.mapi.core.MenuInputCallback;
import eu.elnerex.mapi.core.payment.CashierInput;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentDelegate;
import eu.elnerex.mapi.opi.nl.payment.StateMachineManager;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractStateMachine;

import io.sentry.IScope;
import io.sentry.c3_2;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Response;
import retrofit2.i_2$b_2$a;

public final class f_2 implements Runnable {
    /**
     * Values 0 to 27 each pick a case, and any other value falls to the final retrofit2 failure
     * call.
     */
    public final int a_5;
    /**
     * Stored as Object and cast in run, so each caller must pass the type its selector expects. A
     * null passes the cast unchanged.
     */
    public final Object b;
    public final Object c_5;
    public final Object d;

    /**
     * The selector is the second parameter, between the first and second payload objects. It is an
     * int, but the slots around it are Object, so a misplaced selector that gets boxed still
     * compiles.
     */
    public f_2(Object first, int selector, Object second, Object third) {
        this.a_5 = selector;
        this.b = first;
        this.c_5 = second;
        this.d = third;
    }

    @Override
    public final void run() {
        // Each case returns right after its single call.
        switch (a_5) {
            case 0:
                e_2$c.f((e_2) b, (s_2) c_5, (e_2.b_2) d);
                return;
            case 1:
                EmojiCompatInitializer.c_2.b((EmojiCompatInitializer.c_2) b, (androidx.emoji2.text.e_2.g_2) c_5, (ThreadPoolExecutor) d);
                return;
            // Only the first two objects are cast. The third is passed on as a plain Object.
            case 2:
                V_2.a((T_2) b, (Runnable) c_5, d);
                return;
            case 3:
                h0_2.a((h0_2) b, (I0_2.a_2) c_5, (F_2) d);
                return;
            // Cases 4 and 5 share a Pair and differ in the last argument: a J_2 goes to K0 and an
            // Exception goes to I0. Cases 8 and 9 split the same way for the drm k_2.
            case 4:
                p0_2.a_2.K0((p0_2.a_2) b, (Pair) c_5, (J_2) d);
                return;
            case 5:
                p0_2.a_2.I0((p0_2.a_2) b, (Pair) c_5, (Exception) d);
                return;
            // Cases 6 and 11 pass the same x_2 and g_2 types, one to the audio z_2 and one to the
            // video z_2.
            case 6:
                z_2.i((z_2) b, (androidx.media3.common.x_2) c_5, (androidx.media3.exoplayer.g_2) d);
                return;
            case 7:
                L_2.a((AudioTrack) b, (Handler) c_5, (androidx.media3.common.util.w_2) d);
                return;
            case 8:
                androidx.media3.exoplayer.drm.k_2.d((androidx.media3.exoplayer.drm.k_2) b, (androidx.media3.exoplayer.drm.l_2) c_5, (Exception) d);
                return;
            case 9:
                androidx.media3.exoplayer.drm.k_2.f((androidx.media3.exoplayer.drm.k_2) b, (androidx.media3.exoplayer.drm.l_2) c_5, (J_2) d);
                return;
            case 10:
                androidx.media3.exoplayer.video.k_2.c_2.F((androidx.media3.exoplayer.video.k_2.c_2) b, (C_2) c_5, (j0_2) d);
                return;
            case 11:
                androidx.media3.exoplayer.video.z_2.h((androidx.media3.exoplayer.video.z_2) b, (androidx.media3.common.x_2) c_5, (androidx.media3.exoplayer.g_2) d);
                return;
            case 12:
                androidx.work.impl.s_2.d((androidx.work.impl.s_2) b, (com.google.common.util.concurrent.J_2) c_5, (c0_2) d);
                return;
            case 13:
                U_2.f((U_2) b, (androidx.work.impl.y_2) c_5, (WorkerParameters.a_2) d);
                return;
            // Cases 14 to 17 share one shape: a callback whose type differs per case, then a
            // TerminalState and a TerminalErrorMessage.
            case 14:
                com.calderex.phoneposapi.transactionapi.impl.TransactionApiImpl.callReportRecoveryFailure((callbacks.RecoveryCallback) b, (TerminalState) c_5, (TerminalErrorMessage) d);
                return;
            case 15:
                com.calderex.phoneposapi.transactionapi.impl.TransactionApiImpl.callReportTerminalFailure((callbacks.TransactionCallback) b, (TerminalState) c_5, (TerminalErrorMessage) d);
                return;
            case 16:
                TransactionOperations.callReportPeriodClosingFailure((callbacks.PeriodClosingCallback) b, (TerminalState) c_5, (TerminalErrorMessage) d);
                return;
            case 17:
                TransactionOperations.callReportEmvFailure((callbacks.EmvDiagnosisCallback) b, (TerminalState) c_5, (TerminalErrorMessage) d);
                return;
            case 18:
                PeriodClosingHandler.callRetryPeriodClosing((PeriodClosingHandler) b, (callbacks.PeriodClosingCallback) c_5, (Context) d);
                return;
            // Case 19 passes its CashierInput before its InputCallback, while case 20 passes its
            // MenuInputCallback before its Menu.
            case 19:
                OpiPaymentAdministrationDelegate.dispatchAskCashierInput((OpiPaymentAdministrationDelegate) b, (CashierInput) c_5, (InputCallback) d);
                return;
            case 20:
                OpiPaymentAdministrationDelegate.dispatchShowTerminalOutputMenu((OpiPaymentAdministrationDelegate) b, (MenuInputCallback) c_5, (Menu) d);
                return;
            case 21:
                OpiPaymentDelegate.invokeAskCashierInputDirect((OpiPaymentDelegate) b, (CashierInput) c_5, (InputCallback) d);
                return;
            case 22:
                StateMachineManager.invokeStartMachine((StateMachineManager) b, (AbstractStateMachine) c_5, (ErrorDelegate) d);
                return;
            // Cases 23 to 25 all target io.sentry.android.replay.n_2, each with a View in a
            // different argument position.
            case 23:
                io.sentry.android.replay.n_2.c((io.sentry.android.replay.n_2) b, (Window) c_5, (View) d);
                return;
            case 24:
                io.sentry.android.replay.n_2.a((io.sentry.android.replay.n_2) b, (View) c_5, (ArrayList) d);
                return;
            case 25:
                io.sentry.android.replay.n_2.b((io.sentry.android.replay.n_2) b, (io.sentry.android.replay.viewhierarchy.b_2) c_5, (View) d);
                return;
            case 26:
                io.sentry.cache.h_2.h((io.sentry.cache.h_2) b, (c3_2) c_5, (IScope) d);
                return;
            // Case 27 and the default share one retrofit2 receiver: a Response goes to d and a
            // Throwable goes to c.
            case 27:
                i_2$b_2$a.d((i_2$b_2$a) b, (retrofit2.f_2) c_5, (Response) d);
                return;
            // Any selector outside 0 to 27 also lands here, so its third object must be a
            // Throwable or the cast throws.
            default:
                i_2$b_2$a.c((i_2$b_2$a) b, (retrofit2.f_2) c_5, (Throwable) d);
                return;
        }
    }
}
