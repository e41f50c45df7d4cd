/*
 * Wraps one presenter so that running it calls the static SdkPersoBasePresenter.resetPresenter on
 * it; it can be posted wherever a Runnable is taken, and each run repeats the reset.
 */
package rub.internal;

import com.calderex.sdkphonepos.ui.SdkPersoBasePresenter;

/**
 * A presenter's reset task as a Runnable: it runs the presenter's private reset through its
 * bridge. The selector (26) is the one the presenter names it with.
 */
public final class LambdaRunnable implements Runnable {
    private final SdkPersoBasePresenter presenter;
    private final int selector;

    public LambdaRunnable(SdkPersoBasePresenter presenter, int selector) {
        this.presenter = presenter;
        this.selector = selector;
    }

    @Override
    public void run() {
        SdkPersoBasePresenter.resetPresenter(presenter);
    }
}
