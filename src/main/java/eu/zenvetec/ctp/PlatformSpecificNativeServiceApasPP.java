package eu.zenvetec.ctp;

import androidx.annotation.Keep;

/**
 * A base class for target-specific service implementations.
 *
 * @see ServiceShellForScmLike
 */
public abstract class PlatformSpecificNativeServiceApasPP extends ServiceShellForScmLike {
    private ScmJni scmJni;

    @Keep
    private ScmJni getScmJni() {
        return scmJni;
    }

    /**
     * scmJni is created after super.onCreate, so getScmJni returns null until onCreate has run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        scmJni = new ScmJniImpl(this);
    }
}
