/*
 * Lists the callbacks an implementer receives for an activity's resume, pause, stop and
 * window-focus changes.
 */
package eu.zenvetec.ctp.system;

public interface IActivityLifecycleEventConsumer {
  void onLifecycleResume();

  void onLifecyclePause();

  void onLifecycleStop();

  void onWindowFocusChanged(boolean hasFocus);
}
