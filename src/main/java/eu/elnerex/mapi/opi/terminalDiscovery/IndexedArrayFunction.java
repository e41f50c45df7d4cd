/*
 * A single IntFunction whose kind, fixed at construction, decides how the int argument combines
 * with the stored source. Kind 0 appends the int to a String, kinds 1 to 8 pass a primitive array
 * to ArrayUtils, kind 9 passes an Object array to ClassUtils, kind 10 passes a FailableRunnable
 * array to Functions, and any other kind passes a UsbDevice to ComposeHelpersKt.interfaceAt. The
 * source must have the type its kind expects, or the cast throws ClassCastException.
 */
package eu.elnerex.mapi.opi.terminalDiscovery;

import android.hardware.usb.UsbDevice;

import hidden.org.apache.commons.lang3.ArrayUtils;
import hidden.org.apache.commons.lang3.ClassUtils;
import hidden.org.apache.commons.lang3.Functions;

import attestation.ComposeHelpersKt;

import java.util.function.IntFunction;

public final class IndexedArrayFunction implements IntFunction {
    public final int kind;
    public final Object source;

    public IndexedArrayFunction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            // String concatenation: source "ab" with argument 5 yields "ab5".
            case 0: return ((String) this.source) + i;
            case 1: return ArrayUtils.w((boolean[]) this.source, i);
            case 2: return ArrayUtils.i((long[]) this.source, i);
            case 3: return ArrayUtils.u((double[]) this.source, i);
            case 4: return ArrayUtils.b((float[]) this.source, i);
            case 5: return ArrayUtils.e((int[]) this.source, i);
            case 6: return ArrayUtils.m((short[]) this.source, i);
            case 7: return ArrayUtils.l((char[]) this.source, i);
            case 8: return ArrayUtils.r((byte[]) this.source, i);
            case 9: return ClassUtils.e((Object[]) this.source, i);
            case 10: return Functions.b((Functions.FailableRunnable[]) this.source, i);
            // Every value not matched above lands here, so an unexpected kind casts the source to
            // UsbDevice.
            default: return ComposeHelpersKt.interfaceAt((UsbDevice) this.source, i);
        }
    }
}
