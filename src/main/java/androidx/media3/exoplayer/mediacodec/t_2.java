/*
 * Packs a deferred two-argument static call into a Runnable so it can be handed to an executor or
 * handler and run later. The constructor stores two objects and an integer kind in final fields.
 * run() switches on the kind, casts both stored objects to the types that case's target expects,
 * and makes one static call, returning nothing. The same instance can be run more than once, and
 * each run repeats the call with the same two objects.
 */
package androidx.media3.exoplayer.mediacodec;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.compose.runtime.State;
import androidx.media3.common.r0_2;
import androidx.media3.exoplayer.X;
import androidx.media3.exoplayer.source.K_2;
import androidx.media3.exoplayer.source.L_2;
import androidx.media3.exoplayer.source.V_2;
import androidx.media3.extractor.S_2;
import androidx.room.t_2$b;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.c_2$a;
import androidx.work.impl.utils.c_2$b;

import app.rive.RiveKt$Rive$8$1$1$1;
import app.rive.runtime.kotlin.renderers.RenderContextEvent;
import app.rive.runtime.kotlin.renderers.Renderer;

import com.google.common.base.I_2;
import com.google.common.collect.C0_2;
import com.calderex.garnomex.DeeplinkActivity;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.impl.PaymentHandler;
import com.calderex.phoneposapi.transactionapi.impl.PeriodClosingNotifier;
import com.calderex.phoneposapi.transactionapi.impl.EmvDiagnosisNotifier;
import com.calderex.phoneposapi.transactionapi.impl.TransactionResultCallback;
import com.calderex.phoneposapi.transactionapi.impl.RecoveryResultCallback;
import com.calderex.phoneposapi.transactionapi.impl.RecoveryApiImpl;
import com.calderex.phoneposapi.transactionapi.impl.TransactionScreenLauncher;
import payment.PaymentCallback;
import payment.LaunchRequest;
import callbacks.TransactionCallback;
import callbacks.RecoveryCallback;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/* Deferred call on b_4 with c_5 as argument; a_5 selects which call is made. */
public final class t_2 implements Runnable {
    /**
     * Selects the call made by run(). Each value from 0 to 28 has its own case, and every other
     * value, negatives included, falls to the default launch call.
     */
    public final int a_5;
    /**
     * First argument of the call. It is not always an instance of the class that owns the call:
     * for kinds 11, 13 and 20 that instance is the second value instead, as with kind 20, where
     * the String comes before the DeeplinkActivity.
     */
    public final Object b_4;
    /**
     * Second argument of the call, cast in run() to the type the chosen case needs.
     */
    public final Object c_5;

    /**
     * Parameters arrive in the order receiver, argument, kind. For example, new t_2(handler,
     * callback, 21) makes run() call PaymentHandler.cancelPaymentFrom(handler, callback). Nothing
     * is checked here, so a mismatched pair only fails when run() casts it.
     */
    public t_2(Object receiver, Object argument, int kind) {
        this.a_5 = kind;
        this.b_4 = receiver;
        this.c_5 = argument;
    }

    @Override
    public final void run() {
        // Casts happen on every run. A stored object of the wrong type throws ClassCastException
        // at that point, while null passes every cast and reaches the target call unchanged.
        switch (this.a_5) {
            case 0:
                v_2.v0((v_2) this.b_4, (X) this.c_5);
                return;
            case 1:
                K_2.a((androidx.media3.common.util.k_2) this.b_4, (L_2) this.c_5);
                return;
            case 2:
                V_2.y((V_2) this.b_4, (S_2) this.c_5);
                return;
            case 3:
                androidx.media3.exoplayer.video.e_2.a_2.f((androidx.media3.exoplayer.video.e_2.a_2) this.b_4, (r0_2) this.c_5);
                return;
            case 4:
                androidx.media3.exoplayer.video.k_2.c_2.E((androidx.media3.exoplayer.video.C_2) this.b_4, (r0_2) this.c_5);
                return;
            case 5:
                androidx.media3.exoplayer.video.z_2.i((androidx.media3.exoplayer.video.z_2) this.b_4, (String) this.c_5);
                return;
            case 6:
                androidx.media3.exoplayer.video.z_2.f((androidx.media3.exoplayer.video.z_2) this.b_4, (r0_2) this.c_5);
                return;
            case 7:
                androidx.media3.exoplayer.video.z_2.b((androidx.media3.exoplayer.video.z_2) this.b_4, (Exception) this.c_5);
                return;
            case 8:
                androidx.media3.exoplayer.video.z_2.k((androidx.media3.exoplayer.video.z_2) this.b_4, (androidx.media3.exoplayer.d_2) this.c_5);
                return;
            case 9:
                androidx.media3.exoplayer.video.spherical.k_2.b((androidx.media3.exoplayer.video.spherical.k_2) this.b_4, (SurfaceTexture) this.c_5);
                return;
            case 10:
                t_2$b.x((androidx.room.t_2) this.b_4, (String[]) this.c_5);
                return;
            case 11:
                androidx.room.G_2.a((Runnable) this.b_4, (androidx.room.G_2) this.c_5);
                return;
            case 12:
                androidx.work.impl.background.greedy.d_2.a((androidx.work.impl.background.greedy.d_2) this.b_4, (androidx.work.impl.y_2) this.c_5);
                return;
            case 13:
                androidx.work.impl.constraints.trackers.g_2.a((List) this.b_4, (androidx.work.impl.constraints.trackers.g_2) this.c_5);
                return;
            case 14:
                c_2$a.a((WorkDatabase) this.b_4, (androidx.work.impl.V_2) this.c_5);
                return;
            case 15:
                c_2$b.a((androidx.work.impl.V_2) this.b_4, (UUID) this.c_5);
                return;
            case 16:
                RiveKt$Rive$8$1$1$1.a((State) this.b_4, (TextureView) this.c_5);
                return;
            case 17:
                Renderer.b((Function1) this.b_4, (RenderContextEvent) this.c_5);
                return;
            case 18:
                com.google.common.util.concurrent.j_2.N((com.google.common.util.concurrent.j_2) this.b_4, (C0_2) this.c_5);
                return;
            case 19:
                com.google.common.util.concurrent.p_2.a((I_2) this.b_4, (Runnable) this.c_5);
                return;
            // Argument order follows the target's signature, so the URL string is stored first and
            // the activity second.
            case 20:
                DeeplinkActivity.openViewUrl((String) this.b_4, (DeeplinkActivity) this.c_5);
                return;
            case 21:
                PaymentHandler.cancelPaymentFrom((PaymentHandler) this.b_4, (PaymentCallback) this.c_5);
                return;
            case 22:
                TransactionResultCallback.callNotifySuccess((TransactionCallback) this.b_4, (TransactionResponse) this.c_5);
                return;
            case 23:
                RecoveryResultCallback.callNotifySuccess((RecoveryCallback) this.b_4, (TransactionResponse) this.c_5);
                return;
            case 24:
                PeriodClosingNotifier.callSendResult((callbacks.PeriodClosingCallback) this.b_4, (PeriodClosingResult) this.c_5);
                return;
            case 25:
                PeriodClosingNotifier.callSendFailure((callbacks.PeriodClosingCallback) this.b_4, (TransactionApiErrorResponse) this.c_5);
                return;
            case 26:
                EmvDiagnosisNotifier.callNotifyFailure((callbacks.EmvDiagnosisCallback) this.b_4, (TransactionApiErrorResponse) this.c_5);
                return;
            case 27:
                RecoveryApiImpl.closeWithCallback((RecoveryApiImpl) this.b_4, (callbacks.PeriodClosingCallback) this.c_5);
                return;
            case 28:
                RecoveryApiImpl.resetWithCallback((RecoveryApiImpl) this.b_4, (callbacks.EmvDiagnosisCallback) this.c_5);
                return;
            // Reached for kind 29 and for any value outside 0 to 28. A mistyped kind therefore
            // becomes a launch request, and it fails only if the stored objects are not a
            // TransactionScreenLauncher and a LaunchRequest.
            default:
                TransactionScreenLauncher.launchFor((TransactionScreenLauncher) this.b_4, (LaunchRequest) this.c_5);
                return;
        }
    }
}
