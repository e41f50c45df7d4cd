/*
 * Decides on each received broadcast whether the app's services must be started, and prepares and
 * starts them. onReceive checks the action with shouldPerformServiceStart, builds start flags and
 * gets a task from CcvServiceStarter.createStartServicesTask. It hands that task to a
 * single-thread executor, which first kills every pid collected in pidToKill. Other processes add
 * their own pid through addOwnPidToKill, and a receiver registered by the static block in the main
 * process collects them under a lock shared with the kill step. Public helpers extract default
 * assets only when needed, pick the services to start (just the DM service in upgrade mode) and
 * start them as foreground services.
 */
package eu.zenvetec.ctp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import eu.zenvetec.ctp.system.IScmCommunicationChannel;
import eu.zenvetec.ctp.system.PosMenu;
import eu.zenvetec.ctp.system.ScmCommunicationClient;
import eu.zenvetec.ctp.system.Watchdog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import hidden.org.apache.commons.io.FileUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import org.ini4j.Ini;

/**
 * Inspects CCV and CTP metadata to see whether post-installation steps are required, and initiates
 * them.
 * <p>
 * Specifically this primarily involves extracting default assets from the {@code assets} folder,
 * and the starting services.
 *
 * @see CcvAppMetaData
 */
public class CcvServiceStarterBase extends BroadcastReceiver
{
  /**
   * Broadcast action for adding a pid to the kill list; addOwnPidToKill sends it to this package
   * only, and only the main process registers a receiver for it.
   */
  private static final String ACTION_ADD_PID_TO_KILL = "eu.zenvetec.ctp.action.ADD_PID_TO_KILL";

  /**
   * Int extra holding the pid; when the extra is absent the receiver reads 0, which it then
   * discards.
   */
  private static final String INTENT_EXTRA_PID = "pid_to_kill";

  /**
   * Path, relative to the app's files directory, of the INI file whose APK/STATUS entry is set to
   * 1 in upgrade mode.
   */
  public static final String SUFFIX_APK_STATUS_FILE = "ccv/dm/apkStatus";

  /**
   * Relative path of the file whose mere existence puts the app in upgrade mode; see
   * startedInUpgradeMode.
   */
  private static final String SUFFIX_INDICATOR_FILE = "ccv/dm/upgrade";

  /**
   * Action sent by the watchdog; onReceive uses it to pick the watchdog's logger and to add
   * SSF_TRIGGERED_BY_WATCHDOG.
   */
  public static final String WATCHDOG_EVENT = "eu.zenvetec.ctp.WatchdogEvent";

  /**
   * Shared-preferences key under which extractServiceAssets stores the buildConfigTimestamp of the
   * last extraction.
   */
  public static final String lastExtractionTimeTag = "lastExtractedBuild";

  /**
   * One worker thread, so a kill-then-start task never overlaps a task queued by a later
   * broadcast.
   */
  private static final ExecutorService startServiceExecutor =
      Executors.newSingleThreadExecutor();

  /**
   * Pids to kill before the next service start; the receiver and killPidInList both synchronize on
   * this set.
   */
  private static final Set<Integer> pidToKill = new HashSet<>();

  static
  {
    // Android names secondary processes "package:name", so a name without a colon marks the main
    // process; only there is the collecting receiver registered, so only the main process's set
    // receives pids.
    if (getProcessName().indexOf(':') < 0)
    {
      // Top-most process
      getProcessName();
      ContextCompat.registerReceiver(AppAnchorBase.getContext(),
          new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              if (!ACTION_ADD_PID_TO_KILL.equals(intent.getAction())) {
                return;
              }

              intent.toUri(0);

              /* checkstyle:off */
              synchronized (pidToKill) {
                // A missing extra adds 0, which is removed at once, so the set never holds 0.
                pidToKill.add(intent.getIntExtra(INTENT_EXTRA_PID, 0));
                // 0 means no pid
                pidToKill.remove(0);
              }
              /* checkstyle:on */
            }
          },
          new IntentFilter(ACTION_ADD_PID_TO_KILL),
          ContextCompat.RECEIVER_NOT_EXPORTED);
    }
  }

  /**
   * Flags that modify the behavior for the start of services.
   */
  public enum StartServicesFlags
  {
    /**
     * The broadcast was sent after a package update.
     */
    SSF_PACKAGE_REPLACED,

    /**
     * The broadcast was sent by the watchdog.
     */
    SSF_TRIGGERED_BY_WATCHDOG
  }

  /*
   * Kills the processes in the kill list, followed by running the {@code runnable}.
   *
   * @param logger    logger
   * @param runnable  to be run after killing the listed processes
   *
   */
  public static void runAfterKillingPids(Logger logger, Runnable runnable) {
    // Kills under the pidToKill lock, then runs the task on the caller's thread once the lock is
    // released.
    killPidsThenRun(logger, runnable);
  }

  /**
   * Adds the pid of own process to the kill list. This method is additive: i.e. subsequent calls
   * will not remove the pid added by previous calls.
   *
   * @param context  for sending broadcast
   */
  public static void addOwnPidToKill(Context context) {
    // The pid stays listed until the next service start kills it and clears the list.
    Intent intent = new Intent(ACTION_ADD_PID_TO_KILL);
    intent.putExtra(INTENT_EXTRA_PID, Process.myPid());
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

  /**
   * Resolves class by name.
   *
   * @param logger  logger
   * @param name    name of class
   *
   * @return resolved class or null if failed to resolve for any reason
   *
   * @see Class#forName(String)
   */
  @Nullable
  public static Class resolveClass(Logger logger, String name) {
    // Returns null instead of throwing when the class is missing, so callers can filter out nulls.
    return forNameOrNull(logger, name);
  }

  /**
   * Disable "factory reset" menu. Called before the services are started.
   */
  private static void disableFactoryResetMenu() {
    // Marks PosMenu.PRIVACY as disabled and applies the change; startServicesFromList calls this
    // before starting any service.
    AppAnchorBase.getInstance().getDisablePosMenuRegistry()
        .put(PosMenu.PRIVACY, true)
        .apply();
  }

  /**
   * Extracts the asset folders named in metaData when CcvServiceStarter.needsAssetExtraction says
   * so. When an SCM receiver is configured, it wraps the extraction in before and after
   * notifications sent over a channel.
   */
  public static void extractServiceAssets(Context context, CcvAppMetaData metaData) {
    // Detect if asset extraction can be skipped
    SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
        context.getPackageName() + ".sharedprefs",
        Context.MODE_PRIVATE);
    Logger logger = LoggerFactory.getLogger(CcvServiceStarterBase.class);
    // Without preferences the last extraction can be neither checked nor recorded, so extraction
    // is skipped altogether.
    if (sharedPref == null) {
      logger.error("sharedPref is null");
      return;
    }

    if (!CcvServiceStarter.needsAssetExtraction(sharedPref, metaData)) {
      logger.info("Asset extraction can be skipped, already up to date.");
      return;
    }

    logger.info("Asset extraction required.");

    // The client is null when metaData.scmCommReceiver is empty; try-with-resources skips closing
    // a null resource.
    try (AidlClient commClient = maybeCreateCommClient(context, metaData)) {
      CtpDefaultAssets defaultAssets = new CtpDefaultAssets(context);

      IScmCommunicationChannel channel = null;
      // A missing client or a failed channel request leaves channel null; the hooks then do
      // nothing, but extraction still runs.
      if (commClient != null) {
        try {
          channel = (IScmCommunicationChannel) commClient.getChannel().get();
        } catch (ExecutionException | InterruptedException | RemoteException e) {
          logger.error("Failed to create channel for asset extraction callbacks: ", e);
        }
      }

      // Order matters: before hook, extraction, recording the timestamp, then the after hook.
      handleAssetExtractionHooks(true, channel);
      defaultAssets.extractApplicationAssets(metaData.topLevelAssetFolderNames);
      // Recorded even if some folders failed, because extractApplicationAssets logs each failure
      // and moves on to the next folder.
      sharedPref.edit().putLong(lastExtractionTimeTag, metaData.buildConfigTimestamp)
          .apply();
      handleAssetExtractionHooks(false, channel);
    }
  }

  /**
   * Returns the service classes to start. In upgrade mode that is only the DM service; otherwise
   * it is every name in allCcvServices that resolves to a class. CcvCoreService is appended in
   * both cases. Example: two names, one of them unknown, yield the one resolved class plus
   * CcvCoreService.
   */
  public static List<Class<?>> filterServicesToStart(Context context,
                                                     List<String> allCcvServices,
                                                     boolean startedFromApkInstallation,
                                                     Logger logger) {
    List<Class<?>> classesToStart = new ArrayList<>();

    if (startedInUpgradeMode(context)) {
      logger.debug("started in upgrade mode!");

      // mark the APK being installed with "STATUS = 1"
      if (startedFromApkInstallation) {
        // Loads the INI file, sets STATUS in section APK to 1 and writes it back; an IOException
        // is ignored, and the DM-only start goes ahead.
        try {
          Ini apkStatus = new Ini();
          File apkStatusFile = new File(context.getFilesDir().getAbsolutePath(),
              SUFFIX_APK_STATUS_FILE);
          apkStatus.load(apkStatusFile);
          String packageName = apkStatus.get("APK", "NAME", String.class);
          apkStatus.put("APK", "STATUS", 1);
          apkStatus.store(new FileWriter(apkStatusFile));
          logger.debug("Setting APK status to 1 for {}", packageName);
        } catch (IOException e) {}
      }

      // CLASS_NAME holds one class, so the list is no longer empty and the full-list branch below
      // is skipped.
      classesToStart.addAll(DmServiceName.CLASS_NAME);
      logger.debug("starting DM only");
    }

    // Not in upgrade mode: start every service whose class can be resolved
    if (classesToStart.isEmpty()) {
      logger.debug("starting full list of services");
      // Names that fail to resolve are logged by forNameOrNull and dropped by the null filter.
      classesToStart = allCcvServices.stream()
          .<Class<?>>map(name -> resolveClass(logger, name))
          .filter(Objects::nonNull)
          .collect(Collectors.toList());
    }
    // CcvCoreService is always started.
    classesToStart.add(CcvCoreService.class);

    return classesToStart;
  }

  private static String getProcessName() {
    // Reads the name of the own process from /proc/<pid>/cmdline
    try
    (
      BufferedReader br = new BufferedReader(new InputStreamReader(
        FileUtils.openInputStream(
          new File("/proc/" + android.os.Process.myPid() + "/cmdline")),
          StandardCharsets.UTF_8));
    ) {
      StringBuilder stringBuilder = new StringBuilder();
      int c;
      // read() returns 0 at the NUL byte that ends the name and -1 at end of file; both stop the
      // loop.
      while ((c = br.read()) > 0) {
        stringBuilder.append((char) c);
      }
      return stringBuilder.toString();
    }
    catch (IOException e)
    {
      LoggerFactory.getLogger(CcvServiceStarterBase.class)
          .error("Failed to read process name: ", e);
    }
    return "";
  }

  private static void handleAssetExtractionHooks(boolean isBefore,
                                                 IScmCommunicationChannel channel) {
    // With no channel both hooks are skipped; a RemoteException is logged and not rethrown, so
    // extraction proceeds.
    if (channel != null) {
      try {
        if (isBefore) {
          channel.onBeforeAssetExtraction();
        } else {
          channel.onAfterAssetExtraction();
        }
      } catch (RemoteException e) {
        LoggerFactory.getLogger(CcvServiceStarterBase.class)
            .error("Failed to notify {} asset extraction: ",
                isBefore ? "before" : "after", e);
      }
    }
  }

  /**
   * Kills each listed pid and clears the list inside the lock, so a pid added meanwhile waits for
   * the lock and is kept for the next call.
   */
  private static void killPidInList(Logger logger) {
    /* checkstyle:off */
    synchronized (pidToKill) {
      logger.info("Process.killProcess({})", pidToKill);
      for (int pid : pidToKill) {
        Process.killProcess(pid);
      }
      pidToKill.clear();
    }
    /* checkstyle:on */
  }

  @Nullable
  private static Class forNameOrNull(Logger logger, String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      logger.error("Failed to resolve '{}': ", name, e);
      return null;
    }
  }

  private static void killPidsThenRun(Logger logger, Runnable runnable) {
    killPidInList(logger);
    runnable.run();
  }

  @Nullable
  private static ScmCommunicationClient maybeCreateCommClient(Context context,
                                                              CcvAppMetaData metaData) {
    // StringUtils.isEmpty treats both null and "" as empty, so either case yields no client.
    return (StringUtils.isEmpty(metaData.scmCommReceiver)) ? null
        : new ScmCommunicationClient(context, metaData.scmCommReceiver);
  }

  /**
   * Disables the privacy menu first, then starts each class in list order with an explicit intent.
   */
  public static void startServicesFromList(Context context,
                                           List<Class<?>> servicesToStart,
                                           Logger logger) {
    disableFactoryResetMenu();
    for (Class<?> service : servicesToStart) {
      Intent intent = new Intent(context, service);
      logger.info("Start service {} with intent {}", service.getName(), intent);
      // Android requires each service started this way to call startForeground shortly after it
      // starts.
      context.startForegroundService(intent);
    }
  }

  public static boolean startedInUpgradeMode(Context context) {
    // Only the file's existence is checked; its content is never read.
    return new File(context.getFilesDir(), SUFFIX_INDICATOR_FILE).exists();
  }

  /**
   * Boot, package-replaced, watchdog and restart broadcasts qualify. The last two are suppressed
   * while ApkInstaller reports a self-upgrade in progress, and any other action returns false.
   */
  private boolean shouldPerformServiceStart(Context context, String action) {
    // Start services if system boot or APK update
    boolean wdMessage = WATCHDOG_EVENT.equals(action);
    boolean restartMessage = "eu.zenvetec.ctp.RestartServices".equals(action);
    boolean startMyServices =
      wdMessage ||
      restartMessage ||
      Intent.ACTION_MY_PACKAGE_REPLACED.equals(action) ||
      Intent.ACTION_BOOT_COMPLETED.equals(action);

    if (wdMessage || restartMessage) {
      if (ApkInstaller.isSelfUpgradeInProgress(context)) {
        LoggerFactory.getLogger(CcvServiceStarterBase.class)
            .info("Suppress {} because self upgrade in progress", action);
        startMyServices = false;
      }
    }
    return startMyServices;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    boolean wdMessage = WATCHDOG_EVENT.equals(action);

    // The self-upgrade flag file is removed on every package-replaced broadcast, whether or not
    // services are then started.
    if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
      ApkInstaller.removeSelfUpgradeFlagFile(context);
    }

    Logger logger;
    if (wdMessage) {
      // If the broadcast was sent from the watchdog, use the logger that the watchdog itself uses.
      logger = LoggerFactory.getLogger(Watchdog.class.getName());
    } else {
      logger = LoggerFactory.getLogger(CcvServiceStarterBase.class);
    }

    logger.debug("Received broadcast: {}", intent.toUri(0));
    boolean startMyServices = shouldPerformServiceStart(context, action);
    logger.debug("startMyServices = {}", startMyServices);

    if (startMyServices) {
      // The flags tell the start task why it runs; boot and restart broadcasts carry an empty set.
      EnumSet<StartServicesFlags> flags = EnumSet.noneOf(StartServicesFlags.class);

      if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
        flags.add(StartServicesFlags.SSF_PACKAGE_REPLACED);
      }

      if (wdMessage) {
        flags.add(StartServicesFlags.SSF_TRIGGERED_BY_WATCHDOG);
      }

      Runnable startServicesRunnable = CcvServiceStarter.createStartServicesTask(
          context,
          flags,
          logger);
      // A null task means there is nothing to start; otherwise the pending kills and the start run
      // on the executor, off the broadcast thread.
      if (startServicesRunnable != null) {
        startServiceExecutor.submit(
            () -> runAfterKillingPids(logger, startServicesRunnable));
      }
    }
  }

}
