package com.calderex.sdkphonepos.ui;

/**
 * The personalisation screen as its presenters see it. The presenters' bodies are native, so no
 * member of the view is named in Java.
 */
public interface SdkPersonalisationView {

    /** A state the presenter moves the view to. */
    final class State {
    }
}
