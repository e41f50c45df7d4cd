package eu.zenvetec.ctp;

import android.content.Context;

class PlatformSpecificObjects
{
  /**
   * Returns the monitor for "PAXStore download" events; there is none on this platform.
   */
  public static Object createPaxStoreDownloadMonitor(Context appContext, long checkPeriod)
  {
    // Always null here, so callers must accept a null monitor.
    return null;
  }
}
