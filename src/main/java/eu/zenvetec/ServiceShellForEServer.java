/*
 * Java face of a service whose behavior is almost entirely native. The static initializer loads
 * the sdkphonepos library, and nearly every method, including the interface overrides, is
 * implemented there. Construction runs in two steps: a native B method turns the six dependencies
 * into an Object[] before the superclass constructor runs, and a native E method applies it to the
 * new instance. The few Java bodies are small bridges: static wrappers expose the native lambda
 * bodies for touchable areas and display messages, and private factories package them as a
 * Function1 method reference or a ShellFunction. @Keep stops code shrinking from renaming or
 * removing the class and its annotated members, which JNI lookup by name depends on.
 */
package eu.zenvetec;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.annotation.Keep;

import bridge.PaymentSdk;

import com.selrifen.annotation.FunctionGroup;

import device.DeviceInfo;
import device.DeviceSnapshot;

import eu.zenvetec.ctp.PlatformSpecificNativeService;
import eu.zenvetec.ctp.ScmJni;
import eu.zenvetec.ctp.hw.NfcReader;
import eu.zenvetec.ctp.pal.AudioPlayer;
import eu.zenvetec.ctp.system.TTS;
import eu.zenvetec.ctp.system.TimezoneHelper;
import eu.zenvetec.ctp.ui.SensoryBranding;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.MutableStateFlow;

import pos.DisplayLayout;
import app.pos.Layoutable;

import sdkphonepos.Loader;

@Keep
public final class ServiceShellForEServer extends PlatformSpecificNativeService implements ScmJni, SensoryBranding {
   public static int $stable = 8;
   /**
    * Maps a DeviceInfo to a Deferred DeviceSnapshot, the same pair of types AttestationCoroutine
    * works with.
    */
   private Function1<DeviceInfo, Deferred<DeviceSnapshot>> attest;
   private AudioPlayer audioPlayer;
   private int currentEvent;
   private Map<Integer, DisplayLayout.InputInfo> currentInputInfo;
   private int currentLayoutId;
   /**
    * Keyed by Integer like currentInputInfo, but holds a list per key, so one key can carry
    * several layout messages.
    */
   private Map<Integer, List<DisplayLayout.LayoutMessage>> currentLayoutMessages;
   private int currentListEntryCounter;
   private Map<String, Layoutable> currentTouchableAreas;
   private String lastAddDisplayMessage;
   /**
    * Held as MutableStateFlow so collectors see each new value; ledBitmask holds an int mask,
    * mifSelection a flag and starField a string.
    */
   private MutableStateFlow<Integer> ledBitmask;
   private MutableStateFlow<Boolean> mifSelection;
   private Regex mmslot;
   private NfcReader nfcReader;
   private Regex nok;
   private Regex ok;
   private PaymentSdk repository;
   private MutableStateFlow<String> starField;
   private Set<String> supportedEmvApplicationIds;
   private TTS textToSpeech;
   private TimezoneHelper timezoneHelper;

   public final native void start();

   /**
    * The library this shell's class loads; the service base loads it again (a no-op) on create.
    */
   @Override
   public String getLoadLibraryName() {
      return "sdkphonepos";
   }

   @Override
   public String getNativeMainAppName() {
      return "EServer";
   }

   public final native void stop();

   @Keep
   public final native AudioPlayer getAudioPlayer();

   @Keep
   public final native void performAttestation(int requestCode);

   /**
    * Takes the instance explicitly because it is static; its name follows Kotlin's pattern for
    * reaching a private property from another class.
    */
   public static final native Function1 access$getAttest$p(ServiceShellForEServer $this);

   @SuppressLint(value = { "WakelockTimeout" })
   @Keep
   public final native void acquireWakeLock();

   @Keep
   public final native void releaseWakeLock();

   @Keep
   private final native void saveSystemBarsState();

   @Keep
   private final native void restoreSystemBarsState();

   @Keep
   public final native boolean enableSystemBars();

   @Keep
   public final native void addDccEntry(String arg1, String arg2, boolean arg3);

   @Keep
   public final native void logC(String arg1, String arg2);

   @PublishedApi
   @Keep
   public final native void setLanguagePref(int fingerprint);

   @PublishedApi
   @Keep
   public final native void setCountryCode(String fingerprint);

   @Keep
   public final native void setInputInfo(int arg1, String arg2, String arg3, String arg4);

   @Keep
   public final native void handleECRRequest(boolean arg1);

   @Keep
   public final native boolean isNetworkLinkUp();

   @Keep
   public final native String getMccMnc();

   @Keep
   public final native String getActiveNetworkIp();

   @Keep
   public final native String getBroadcastIp();

   @Keep
   public final native String getSubnetMaskIp();

   @Keep
   public final native boolean isInBackground();

   @Keep
   public final native boolean setBackgroundStatus(boolean arg1);

   @Keep
   public final native boolean startServiceApp();

   @Keep
   public final native void restartServices();

   @Keep
   public final native boolean sendBroadcast(String arg1);

   @Keep
   public final native boolean sendWakeupBroadcast(String arg1);

   @Keep
   private final native boolean startFirstIntentActivity(String name);

   @Keep
   public final native int getSimState();

   @Keep
   public final native boolean switchAPN(String arg1, String arg2, String arg3, String arg4, int arg5);

   @Keep
   public final native void setSelectedMifButton();

   @Keep
   public final native void setUnselectedMifButton();

   public final native void clearDisplay();

   @Keep
   private final native void startMenuActivity(Intent intent);

   @Keep
   public final native void fireNewApasEvent(int arg1);

   @Keep
   public final native void updateTextListEntry(String arg1, int arg2);

   @Keep
   public final native String getBatteryInformation();

   @FunctionGroup(name = "speed")
   @Keep
   public final native ScmJni getScmJni();

   @FunctionGroup(name = "speed")
   @Keep
   public final native void addDisplayMessage(int arg1, String arg2, int arg3, String arg4);

   /**
    * The bodies behind addDisplayMessage are private, so the public wrappers below let other
    * classes such as ShellFunction reach them.
    */
   private static final native List addDisplayMessage$lambda$6(Integer cmd);

   private static final native List addDisplayMessage$lambda$7(Function1 tmp0, Object p0);

   /**
    * Gives the private native lambda a public static entry point, so it can serve as the method
    * reference in $sdkphonepos$Ccbafacd9.
    */
   public static List createDisplayMessages(Integer cmd) {
      return addDisplayMessage$lambda$6(cmd);
   }

   /**
    * Called by ShellFunction for kind 1, with its stored Function1 and the value being applied.
    */
   public static List mapDisplayMessages(Function1 tmp0, Object p0) {
      return addDisplayMessage$lambda$7(tmp0, p0);
   }

   @Keep
   public final native int fetchNfcImagePosition();

   @Keep
   public final native void addEmvAppCandidate(int arg1, String arg2);

   @Keep
   public final native void updateButton(String arg1, String arg2, String arg3);

   /**
    * Touchable-area counterparts of the lambdas above; createTouchableArea and mapTouchableArea
    * wrap them for $sdkphonepos$C28b7833f and ShellFunction kind 0.
    */
   private static final native Layoutable setTouchableArea$lambda$0(String coordStr);

   private static final native Layoutable setTouchableArea$lambda$1(Function1 tmp0, Object p0);

   public static Layoutable createTouchableArea(String coordStr) {
      return setTouchableArea$lambda$0(coordStr);
   }

   public static Layoutable mapTouchableArea(Function1 tmp0, Object p0) {
      return setTouchableArea$lambda$1(tmp0, p0);
   }

   public ServiceShellForEServer(PaymentSdk arg1, Function1<? super DeviceInfo, ? extends Deferred<DeviceSnapshot>> arg2,
         TimezoneHelper arg3, NfcReader arg4, AudioPlayer arg5, TTS arg6) {
      // The native side prepares the state before the super call and applies it after.
      this($sdkphonepos$B7f992d57(arg1, arg2, arg3, arg4, arg5, arg6));
   }

   /**
    * super() runs with no arguments before the native E call, so every field here, repository and
    * attest included, is still unset while the base constructor executes.
    */
   private ServiceShellForEServer(Object[] args) {
      super();
      $sdkphonepos$E7f992d57(this, args);
   }

   private static native Object[] $sdkphonepos$B7f992d57(PaymentSdk arg1, Function1 arg2, TimezoneHelper arg3, NfcReader arg4, AudioPlayer arg5, TTS arg6);

   private static native void $sdkphonepos$E7f992d57(Object arg1, Object arg2);

   static {
      // The library must be loaded before any native method of this class can run, and here that
      // happens ahead of the Loader call. getLoadLibraryName returns the same name.
      System.loadLibrary("sdkphonepos");
      Loader.l(-500677580);
   }

   private static Function1 $sdkphonepos$C28b7833f() {
      // The cast fixes the method reference to Function1<String, Layoutable>, so invoking it with
      // a String calls createTouchableArea.
      return (Function1<String, Layoutable>) ServiceShellForEServer::createTouchableArea;
   }

   private static Function $sdkphonepos$C688664e7(Function1 function) {
      // Kind 0 makes ShellFunction.apply go through mapTouchableArea; the number must match the
      // switch in ShellFunction.
      return new ShellFunction(function, 0);
   }

   private static Function $sdkphonepos$Ccb2d3021(Function1 function) {
      // Kind 1 routes apply through mapDisplayMessages; any unknown kind would invoke the function
      // directly instead.
      return new ShellFunction(function, 1);
   }

   private static Function1 $sdkphonepos$Ccbafacd9() {
      // Integer-keyed counterpart: invoking it calls createDisplayMessages and yields the List
      // from the native body.
      return (Function1<Integer, List>) ServiceShellForEServer::createDisplayMessages;
   }

   @Keep
   public final native boolean hideNavigationBar();

   @Keep
   public final native boolean showNavigationBar();

   @Keep
   public final native boolean showBluetoothSettings();

   @Keep
   public final native boolean showWirelessSettings();

   @Keep
   public final native boolean showWifiHotspotSettings();

   @Keep
   public final native boolean showEthernetSettings();

   @Keep
   public final native boolean showNetworkSettings();

   @Keep
   public final native boolean showSoundSettings();

   @Keep
   public final native boolean showDisplaySettings();

   @Keep
   public final native boolean showSystemSettings();

   @Keep
   public final native boolean showWiFiSettings();

   @Keep
   public final native boolean enablePowerKey(boolean arg1);

   @Keep
   public final native boolean disableSystemBars();

   @Keep
   public final native boolean isFullScreenMode();

   @Keep
   public final native boolean showBatterySaverSettings();

   @Keep
   public final native boolean hasSystemFeatureEthernet();

   @Keep
   public final native boolean hasSystemFeatureWiFi();

   @Keep
   public final native boolean hasSystemFeatureMobile();

   @Keep
   public final native boolean hasSystemFeatureBluetooth();

   @Keep
   public final native boolean disableWifiHotspotAndHideSettings();

   @Keep
   public final native void reboot();

   @Keep
   public final native TimezoneHelper getTzHelper();

   @FunctionGroup(name = "security")
   @Keep
   public final native void show(int arg1);

   @Keep
   public final native byte[] getFileAssetHash(String fileName);

   @Override
   @Keep
   public native void updatePinpadInputField(String input);

   @Override
   @Keep
   public native void postUpdatedJson(byte[] data);

   @Override
   @Keep
   public native void postDisplayRequest(String amount, byte[] data);

   @Override
   @Keep
   public native void configureKeyboardLayouts(byte[] layouts);

   @Override
   @Keep
   public native void configureKeyboardDesigns(byte[] designs);

   @Keep
   public final native boolean startEcrApp();

   @Override
   @Keep
   public native void startScmActivity();

   @Override
   @Keep
   public native void finishScmActivity();

   @Keep
   public final native void setLayoutId(int layoutId, boolean preInput);

   @Override
   @Keep
   public native void configureAmh(boolean amhEnabled, String amhInputType, String uninitialisedInputFieldText, String lastWarningInputFieldText, String noInputAfterWarningInputFieldText);

   @Override
   @Keep
   public native void onAfterInitialScmRendering();

   @Override
   @Keep
   public native void setActivityForScmContent(String packageName);

   @Override
   @Keep
   public native int setScreenRotation(int arg1);

   @Override
   @PublishedApi
   @Keep
   public native void setVirtualKeyboardDimensions(int width, int height);

   @Override
   @Keep
   public native void setScreenBrightness(int arg1);

   @Override
   @Keep
   public native void setScreenOrientation(int arg1);

   @Override
   @FunctionGroup(name = "speed")
   @Keep
   public native NfcReader getNfcReader();

   @Override
   @Keep
   public native void applyLedMask(int arg1);

   @Override
   @Keep
   public native void setTouchableArea(String alphaId, int left, int top, int right, int bottom);

   @Override
   @Keep
   public native void showBrandingUiJni(int arg1, int arg2, int arg3);

   @Override
   @Keep
   public native SensoryBranding getSensoryBranding();

   @Override
   @Keep
   public native int getScreenOrientation();

   @Override
   @Keep
   public native String getWebViewVersion();

   @Keep
   public final native TTS getTextToSpeech();

}
