/*
 * Packs a deferred call into one Runnable type. The kind picks a branch, and run casts the two
 * stored objects to that branch's parameter types and passes them to a static helper. Kinds 0 to
 * 28 each have a branch, and any other value reaches the last one. No other state is kept, so
 * running an instance twice repeats the same call with the same two objects. The casts must match
 * what was stored; otherwise run fails with a ClassCastException on whatever thread executes it.
 */
package media.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.E1_2;
import androidx.compose.ui.platform.E1_2$a;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.E_2;
import androidx.media3.common.util.Y_2;
import androidx.media3.common.util.Z_2;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.O_2;
import androidx.media3.exoplayer.U_2;
import androidx.media3.exoplayer.analytics.G_2;
import androidx.media3.exoplayer.audio.L_2;
import androidx.media3.exoplayer.audio.z_2;
import androidx.media3.exoplayer.p_2;
import androidx.media3.exoplayer.v0_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction; it selects the branch and so decides which of the two fields is the
     * receiver.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The parameter named second is stored in first and list in second, so for most kinds the
     * first constructor argument is the target and the second its payload; for example, new
     * DispatchTask(activity, dispatcher, 1) runs ComponentActivity.S(activity, dispatcher).
     */
    public DispatchTask(final Object second, final Object list, final int kind) {
        this.kind = kind;
        this.first = second;
        this.second = list;
    }

    /**
     * Always builds kind 25 and swaps the slots: the handler goes into second and the decoder name
     * into first, which is the layout case 25 reads back. Building kind 25 with the three-argument
     * constructor works only if the name is passed first.
     */
    public DispatchTask(final z_2 audioHandler, String decoderName) {
        this.kind = 25;
        this.second = audioHandler;
        this.first = decoderName;
    }

    @Override
    public final void run() {
        // Each branch reads both fields once and ends with break, so exactly one helper runs per
        // call, and any exception it throws propagates to the caller of run.
        switch (this.kind) {
            case 0: {
                final String text = (String) this.first;
                final DispatchCallback callback = (DispatchCallback) this.second;
                // Kind 0 is the only branch whose helper sits in this same package;
                // CallbackDispatcher.dispatch receives the text and then the callback.
                CallbackDispatcher.dispatch(text, callback);
                break;
            }
            case 1: {
                final ComponentActivity componentActivity = (ComponentActivity) this.first;
                final OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.second;
                ComponentActivity.S(componentActivity, onBackPressedDispatcher);
                break;
            }
            case 2: {
                // Kinds 2 and 6, and the default branch, pair a target with a Runnable that the
                // helper receives as its second argument.
                final androidx.appcompat.app.l_2.c_2 appCompatTarget = (androidx.appcompat.app.l_2.c_2) this.first;
                final Runnable runnable = (Runnable) this.second;
                androidx.appcompat.app.l_2.c_2.a(appCompatTarget, runnable);
                break;
            }
            case 3: {
                // The LongSparseArray is passed on unchanged; this branch neither copies nor reads
                // it.
                final androidx.compose.ui.contentcapture.a_2 contentCapture = (androidx.compose.ui.contentcapture.a_2) this.first;
                final LongSparseArray longSparseArray = (LongSparseArray) this.second;
                androidx.compose.ui.contentcapture.a_2.c_2.a(contentCapture, longSparseArray);
                break;
            }
            case 4: {
                final E1_2 platformOwner = (E1_2) this.first;
                final Lifecycle lifecycle = (Lifecycle) this.second;
                E1_2$a.a(platformOwner, lifecycle);
                break;
            }
            case 5: {
                final androidx.core.content.res.i_2.d_2 fontCallback = (androidx.core.content.res.i_2.d_2) this.first;
                // The Typeface in second is handed over as is; a null one reaches the helper as
                // null, since reference casts accept null.
                final Typeface typeface = (Typeface) this.second;
                androidx.core.content.res.i_2.d_2.a(fontCallback, typeface);
                break;
            }
            case 6: {
                final androidx.lifecycle.g_2 lifecycleTarget = (androidx.lifecycle.g_2) this.first;
                final Runnable runnable2 = (Runnable) this.second;
                androidx.lifecycle.g_2.a(lifecycleTarget, runnable2);
                break;
            }
            case 7: {
                final Context context = (Context) this.first;
                // Unlike kinds 9, 10, 15 and 16, which take the Context from second, kind 7
                // expects the Context in first.
                final androidx.media3.common.util.j_2 utilListener = (androidx.media3.common.util.j_2) this.second;
                androidx.media3.common.audio.k_2.a(context, utilListener);
                break;
            }
            case 8: {
                final androidx.media3.common.util.d_2 utilTarget = (androidx.media3.common.util.d_2) this.first;
                final com.google.common.base.l_2 baseFunction = (com.google.common.base.l_2) this.second;
                androidx.media3.common.util.d_2.a(utilTarget, baseFunction);
                break;
            }
            case 9: {
                final E_2 utilObserver = (E_2) this.first;
                final Context context2 = (Context) this.second;
                E_2.a(utilObserver, context2);
                break;
            }
            case 10: {
                final E_2.c_2 utilReceiver = (E_2.c_2) this.first;
                final Context context3 = (Context) this.second;
                E_2.c_2.a(utilReceiver, context3);
                break;
            }
            case 11: {
                final Y_2 threadTarget = (Y_2) this.first;
                // Kinds 11 to 14 share an AtomicBoolean argument passed by reference, so whatever
                // the helper sets on it is visible to whoever created this task.
                final AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                Y_2.b(threadTarget, atomicBoolean);
                break;
            }
            case 12: {
                final Y_2.a_2 threadTask = (Y_2.a_2) this.first;
                final AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.second;
                Y_2.a_2.a(threadTask, atomicBoolean2);
                break;
            }
            case 13: {
                final Z_2 threadTarget = (Z_2) this.first;
                final AtomicBoolean atomicBoolean3 = (AtomicBoolean) this.second;
                Z_2.b(threadTarget, atomicBoolean3);
                break;
            }
            case 14: {
                final Z_2.a_2 threadTask = (Z_2.a_2) this.first;
                final AtomicBoolean atomicBoolean4 = (AtomicBoolean) this.second;
                Z_2.a_2.a(threadTask, atomicBoolean4);
                break;
            }
            case 15: {
                final p_2.a_2 exoListener = (p_2.a_2) this.first;
                final Context context4 = (Context) this.second;
                p_2.a_2.e(exoListener, context4);
                break;
            }
            case 16: {
                final p_2.b_2 exoReceiver = (p_2.b_2) this.first;
                final Context context5 = (Context) this.second;
                p_2.b_2.f(exoReceiver, context5);
                break;
            }
            case 17: {
                final O_2 player = (O_2) this.first;
                // Kinds 17 and 18 carry exoplayer objects: 17 calls O_2.A3 and 18 calls U_2.l,
                // each with the receiver first.
                final U_2.e_2 pendingMessages = (U_2.e_2) this.second;
                O_2.A3(player, pendingMessages);
                break;
            }
            case 18: {
                final U_2 playerInternal = (U_2) this.first;
                final v0_2 playerUpdate = (v0_2) this.second;
                U_2.l(playerInternal, playerUpdate);
                break;
            }
            case 19: {
                final G_2 analytics = (G_2) this.first;
                // Kinds 19 to 23 all target the same G_2 object. They differ only in which
                // android.media.metrics event or metrics object is forwarded and which G_2 method
                // receives it.
                final TrackChangeEvent ev = (TrackChangeEvent) this.second;
                G_2.I0(analytics, ev);
                break;
            }
            case 20: {
                final G_2 analytics = (G_2) this.first;
                final NetworkEvent ev2 = (NetworkEvent) this.second;
                G_2.H0(analytics, ev2);
                break;
            }
            case 21: {
                final G_2 analytics = (G_2) this.first;
                final PlaybackErrorEvent ev3 = (PlaybackErrorEvent) this.second;
                G_2.F0(analytics, ev3);
                break;
            }
            case 22: {
                final G_2 analytics = (G_2) this.first;
                final PlaybackMetrics m = (PlaybackMetrics) this.second;
                G_2.G0(analytics, m);
                break;
            }
            case 23: {
                final G_2 analytics = (G_2) this.first;
                final PlaybackStateEvent state = (PlaybackStateEvent) this.second;
                G_2.J0(analytics, state);
                break;
            }
            case 24: {
                final z_2 audioHandler = (z_2) this.first;
                final androidx.media3.exoplayer.d_2 renderTarget = (androidx.media3.exoplayer.d_2) this.second;
                // Kind 24 reads the handler from first, the opposite slot from kind 25.
                z_2.e(audioHandler, renderTarget);
                break;
            }
            case 25: {
                final z_2 audioHandler = (z_2) this.second;
                final String decoderName = (String) this.first;
                z_2.n(audioHandler, decoderName);
                break;
            }
            case 26: {
                final L_2.b_2 routingCallback = (L_2.b_2) this.first;
                final AudioDeviceInfo info = (AudioDeviceInfo) this.second;
                // Kinds 26 and 27 use the same callback type, with an AudioDeviceInfo or an
                // AudioRouting payload respectively.
                L_2.b_2.c(routingCallback, info);
                break;
            }
            case 27: {
                final L_2.b_2 routingCallback = (L_2.b_2) this.first;
                final AudioRouting r = (AudioRouting) this.second;
                L_2.b_2.b(routingCallback, r);
                break;
            }
            case 28: {
                final androidx.media3.exoplayer.drm.f_2.e_2 drmTarget = (androidx.media3.exoplayer.drm.f_2.e_2) this.first;
                final x_2 releases = (x_2) this.second;
                androidx.media3.exoplayer.drm.f_2.e_2.a(drmTarget, releases);
                break;
            }
            default: {
                // Default branch: any kind outside 0 to 28, for example 29, treats first as the
                // codec adapter and second as the Runnable.
                final androidx.media3.exoplayer.mediacodec.d_2 codecAdapter = (androidx.media3.exoplayer.mediacodec.d_2) this.first;
                final Runnable runnable3 = (Runnable) this.second;
                androidx.media3.exoplayer.mediacodec.d_2.u(codecAdapter, runnable3);
                break;
            }
        }
    }
}
