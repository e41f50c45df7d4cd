package rub.internal;

/**
 * What the internet dialog answers to the screen that opened it. The dialog and the screen call
 * it from the native library, so no method of it is named in Java.
 */
public interface DialogCallback {
}
