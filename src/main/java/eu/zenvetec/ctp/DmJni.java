/*
 * Holds the service shell it was created with, for the inherited native bridge; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package eu.zenvetec.ctp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Java side of the DM service's native layer; handed out by ServiceShellForDm.getDmJni().
 */
@Keep
public class DmJni extends DmJniBase
{
  protected final ServiceShellForDm context;

  public DmJni(@NonNull ServiceShellForDm context)
  {
    this.context = context;
  }
}
