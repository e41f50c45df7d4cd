package com.calderex.sdkphonepos.ui;

/**
 * The personalisation screen that an {@link ActivityReceiver} is bound to and that the presenters
 * drive as their view. Its screen code (loadData, initViews) is in no file, so it stays abstract.
 */
public abstract class SdkPersonalisationActivity extends BaseActivity implements SdkPersonalisationView {
}
