/*
 * Application base that stores itself as a static singleton in onCreate and serves process-wide
 * state: the app context, a POS menu registry, a self-finish trigger, the window operating mode
 * and a gate for native library loading. The window mode is fetched once, lazily, from a service
 * named in manifest metadata, and falls back to Default on any failure. A crash handler installed
 * at startup appends the stack trace and a logcat dump to a timestamped file, then passes control
 * to the previous handler.
 */
package eu.zenvetec.ctp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import eu.zenvetec.ctp.system.DisablePosMenuRegistry;
import eu.zenvetec.ctp.system.ScmCommunicationClient;
import eu.zenvetec.ctp.system.ScmCommunicationService;
import eu.zenvetec.ctp.ui.SelfFinishTrigger;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.common.base.Strings;
import com.google.common.io.CharSink;
import com.google.common.io.FileWriteMode;
import com.google.common.io.Files;

import rub.util.TriggerSource;

@SuppressLint("Registered")
public class AppAnchorBase extends Application implements IAppAnchorBase {
	private static AppAnchorBase instance;

	private DisablePosMenuRegistry disablePosMenuRegistry;
	private Context context;

	/**
	 * Captured at construction, before onCreate installs the crash handler, so it holds the
	 * previous handler to chain to.
	 */
	private final Thread.UncaughtExceptionHandler originalExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	private Logger logger;

	private ScmCommunicationService.WindowOperatingMode windowOperatingMode;

	/**
	 * Starts with zero permits and gets one when the native libraries report loaded; waiters use
	 * it as a latch.
	 */
	private final Semaphore allNativeLibsLoaded = new Semaphore(0);

	private final TriggerSource<SelfFinishTrigger.Action> scmActivitySelfFinish = new TriggerSource<SelfFinishTrigger.Action>();

	public AppAnchorBase(Context baseContext) {
		// Only an object that is both IAppAnchor and AppAnchor gets past construction.
		if (!(this instanceof IAppAnchor && this instanceof AppAnchor)) {
			throw new AssertionError("Only AppAnchor may inherit");
		}

		// Null is allowed; getContext then falls back to the Application itself.
		if (baseContext != null) {
			this.context = baseContext.getApplicationContext();
		}
	}

	public static Context getContext()
	{
		// Needs onCreate to have run first, because instance is null before that.
		AppAnchorBase self = AppAnchorBase.instance;
		Context rv = self.context;

		if (rv != null) {
			return rv;
		}

		return self;
	}

	public static IAppAnchor getInstance () {
		return (IAppAnchor) AppAnchorBase.instance;
	}

	@Override
	public void onCreate() {
		// Set first, so getInstance and getContext work from onCreate onward.
		AppAnchorBase.instance = this;
		this.logger = LoggerFactory.getLogger(AppAnchorBase.class);

		super.onCreate();

		setDefaultUncaughtExceptionHandler();

		disablePosMenuRegistry = new DisablePosMenuRegistry();

		logger.debug("{}.onCreate", AppAnchorBase.class.getName());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		logger.error("LOW MEMORY CALLBACK RECEIVED FROM SYSTEM");
	}

	@Override
	public DisablePosMenuRegistry getDisablePosMenuRegistry() {
		return this.disablePosMenuRegistry;
	}

	@Override
	public TriggerSource<SelfFinishTrigger.Action> getScmSelfFinishTrigger() {
		return this.scmActivitySelfFinish;
	}

	@Override
	public ScmCommunicationService.WindowOperatingMode getWindowOperatingMode() {
		// Computed on the first call and cached, including a Default fallback, so a failed query
		// is not retried.
		if (windowOperatingMode == null) {
			windowOperatingMode = this.loadDeploymentConfiguration();
		}

		return windowOperatingMode;
	}

	@Override
	public void nativeLibsLoadedSuccessfully() {
		logger.debug("ENTER nativeLibsLoadedSuccessfully");

		allNativeLibsLoaded.release();

		logger.debug("LEAVE nativeLibsLoadedSuccessfully");
	}

	@Override
	public boolean waitUntilNativeLibsLoaded(long timeout, TimeUnit unitOfTimeout) {
		logger.debug("ENTER waitUntilNativeLibsLoaded");

		boolean result;

		try {
			result = allNativeLibsLoaded.tryAcquire(timeout, unitOfTimeout);
		}
		catch (InterruptedException ex) {
			logger.error("Failed to wait for libs loaded: ", ex);
			return false;
		}

		// Puts the permit back so every later waiter also succeeds: after the single release the
		// semaphore stays open like a latch.
		if (result) {
			// allow multiple parties to wait
			allNativeLibsLoaded.release();
		}

		logger.debug("LEAVE waitUntilNativeLibsLoaded with result={}", result);

		return result;
	}

	private ScmCommunicationService.WindowOperatingMode loadDeploymentConfiguration()
	{
		CcvAppMetaData aboutApp;
		try {
			// Any construction failure, such as missing metadata or an unknown service class,
			// yields Default.
			aboutApp = new CcvAppMetaData(this.getContext(), null);
		}
		catch (Exception err) {
			this.logger.error("Failed to initialize CcvAppMetaData: ", err);
			return ScmCommunicationService.WindowOperatingMode.Default;
		}

		if (Strings.isNullOrEmpty(aboutApp.scmCommReceiver)) {
			this.logger.info("No communication endpoint for Scm defined - use WindowOperatingMode.Default");
			return ScmCommunicationService.WindowOperatingMode.Default;
		}

		try (ScmCommunicationClient channel = new ScmCommunicationClient(this.getContext(), aboutApp.scmCommReceiver)) {
			// get() blocks until the service connects; try-with-resources unbinds after the mode
			// is read.
			return ScmCommunicationClient.translateWindowOperatingMode(channel.getChannel().get().getWindowOperatingMode());
		}
		catch (RemoteException | ExecutionException | InterruptedException err) {
			this.logger.error("Failed to fetch WindowOperatingMode - use WindowOperatingMode.Default", err);
		}

		return ScmCommunicationService.WindowOperatingMode.Default;
	}

	private void setDefaultUncaughtExceptionHandler(){
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			try {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				// The file name carries the UTC time to the second, and APPEND adds to a file from
				// the same second instead of replacing it.
				CharSink file =
						Files.asCharSink(
								new File(getFilesDir(), String.format("ccv/common/CrashLogJava-%s.txt", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")))),
								StandardCharsets.UTF_8,
								FileWriteMode.APPEND);

				file.write(sw.getBuffer());

				// logcat -d dumps the current log and exits. Its output is read to the end before
				// waitFor, so a log larger than the pipe cannot block it.
				Process process = Runtime.getRuntime().exec("logcat -d");

				file.writeFrom(new InputStreamReader( process.getInputStream() ));

				process.waitFor();

				process.getInputStream().close();
				process.getOutputStream().close();
				process.getErrorStream().close();
			}
			catch (IOException | InterruptedException ex) {
				Log.e("AppAnchor", "Failed to write CrashLogJava.txt", ex);
			}
			finally {
				// Chains to the previous handler so the platform still handles the crash; with no
				// previous handler, exits with status 1.
				if (originalExceptionHandler != null) {
					originalExceptionHandler.uncaughtException(t, e);
				}
				else {
					System.exit(1);
				}
			}
		});
	}
}
