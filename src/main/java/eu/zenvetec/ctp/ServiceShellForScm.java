/*
 * Runs the native SCM component as a service. It names the library "Scm", takes a display name
 * from resources with "Scm" as fallback, and creates a ScmJniImpl after the superclass's onCreate.
 * The kept getter exposes that object to native code.
 */
package eu.zenvetec.ctp;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.common.R;

import hidden.org.apache.commons.lang3.StringUtils;

public class ServiceShellForScm extends ServiceShellForScmLike
{
  private ScmJni scmJni;

  /*
   * Not called from Java; @Keep prevents the shrinker from removing this getter.
   */
  @Keep
  @SuppressWarnings("unused")
  private ScmJni getScmJni() {
    return scmJni;
  }

  @Override
  public String getLoadLibraryName() {
    return "Scm";
  }

  @Override
  public String getNativeMainAppName() {
    String name = getString(R.string.notification_content_title_Scm);
    return StringUtils.isEmpty(name) ? "Scm" : name;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    scmJni = new ScmJniImpl(this);
  }

}
