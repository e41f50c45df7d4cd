/*
 * Runs the native DM component as a service. It names the native library "Dm" and takes its
 * display name from a string resource, falling back to "Dm". On creation it builds the DmJni
 * object that the native layer fetches through the private getter, plus a platform download
 * monitor.
 */
package eu.zenvetec.ctp;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.common.R;

import hidden.org.apache.commons.lang3.StringUtils;

public class ServiceShellForDm extends PlatformSpecificNativeService
{
  private DmJni dmJni;

  /*
   * Not called from Java; @Keep prevents the shrinker from removing this getter.
   */
  @Keep
  @SuppressWarnings("unused")
  private DmJni getDmJni() // required by native layer
  {
    return dmJni;
  }

  @Override
  public String getLoadLibraryName() {
    return "Dm";
  }

  @Override
  public String getNativeMainAppName() {
    String name = getString(R.string.notification_content_title_Dm);
    return StringUtils.isEmpty(name) ? "Dm" : name;
  }

  private Object paxStoreDownloadMonitor;

  @Override
  public void onCreate()
  {
    super.onCreate();
    dmJni = new DmJni(this);

    paxStoreDownloadMonitor =
        PlatformSpecificObjects.createPaxStoreDownloadMonitor(getApplicationContext(), 1000);
  }
}
