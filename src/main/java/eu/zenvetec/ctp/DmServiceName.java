/*
 * Holds the single service class started in upgrade mode.
 */
package eu.zenvetec.ctp;

import java.util.Collection;
import java.util.Collections;

public class DmServiceName
{
  public static final Collection<Class<?>> CLASS_NAME =
      Collections.singletonList(ServiceShellForDm.class);
}
