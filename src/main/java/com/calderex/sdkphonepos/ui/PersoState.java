package com.calderex.sdkphonepos.ui;

/** The personalisation state a presenter holds; native code makes and reads it. */
public final class PersoState {
}
