package eu.zenvetec.ctp;

import eu.zenvetec.ctp.system.DisablePosMenuRegistry;
import eu.zenvetec.ctp.system.ScmCommunicationService;
import eu.zenvetec.ctp.ui.SelfFinishTrigger;

import java.util.concurrent.TimeUnit;

import rub.util.TriggerSource;

/**
 * Defines the API that all application anchor classes must implement.
 */
public interface IAppAnchorBase
{
  /**
   * Gets an object that provides information about the current window operation mode.
   *
   * @return Reference to the object with {@link ScmCommunicationService.WindowOperatingMode} role
   */
  ScmCommunicationService.WindowOperatingMode getWindowOperatingMode();

  /**
   * Returns the trigger for the self-finish action of the payment application.
   *
   * @return Termination action trigger
   *
   * @see SelfFinishTrigger
   */
  TriggerSource<SelfFinishTrigger.Action> getScmSelfFinishTrigger();

  /**
   * Returns the disable "pos menu registry".
   */
  DisablePosMenuRegistry getDisablePosMenuRegistry();

  /**
   * Waits until the native libraries are loaded.
   *
   * @see #nativeLibsLoadedSuccessfully()
   */
  boolean waitUntilNativeLibsLoaded(long timeout, TimeUnit unit);

  /**
   * Counterpart referenced by waitUntilNativeLibsLoaded. Callers waiting there depend on this
   * being called once loading succeeds.
   */
  void nativeLibsLoadedSuccessfully();
}
