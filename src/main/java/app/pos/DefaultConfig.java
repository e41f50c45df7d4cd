/*
 * Holds a built-in default configuration text and exposes two native byte-array accessors. The
 * static initializer loads the native library when the class is first used, before either accessor
 * can run.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class DefaultConfig {
    /**
     * INI-style text: sections are written as [Name], entries as key = value, and lines are
     * separated by \n. Many keys are left empty after the equals sign, a line starting with ';' is
     * a comment, [Wlan] through [Wlan4] repeat the same four keys, and the text ends with an empty
     * [FACTORY] section.
     */
    private static String content = "[ApasServer]\nApasServerAddress =\nApasServerPort =\nApasServerFallbackAddress =\nApasServerFallbackPort =\nUseSSL = true\n[DMSettings]\nDMPort = 21002\nDownloadSource = TKS\nTKS1Udl = tcpip:10.121.9.8:1280\nTKS2Udl = tcpip:10.121.9.40:1280\nActiveTKSConnection = 1\nTKMJobNumber =\nZModemInactivityTimeout = 60000\nUseEServerRmi = true\n[DebugSettings]\nScmUdl =\nDmUdl =\nHwDevicesUdl =\nHwDevicesServerUdl =\n[EcrRouter]\nApasMessageTimeout = 30\nApasConnectTimeout = 10\nEcrRouterEnabled = true\nEcrDeviceRequestChannelPort = 20017\nEcrProtocol = 2\nEcrRequestServerPort = 20002\nEcrSerialEnabled = false\nEcrSerialUdl = serial:1@9600\nServiceRemotePort = 20002\nEcrPrinterWidth = 30\nWaitAfterApasPrint = false\nOpiNl = false\n[Hardware]\nTtsVolume = 100\n[MASettings]\nApasPpServer = server:tcpip:9050\nDefaultLogLevel = 4\nTerminalId = 00000000\nScmRmiLayerConnectTimeout = 0\nDmRmiLayerConnectTimeout = 0\n[MDB]\n_WakeUpPulsLength =\n_ForcedSelectionFirst =\n_UseCashless2Address =\n_SuspendWaitTime =\n_MdbDummyFunds =\n_InterbyteTimeout =\n_RemoveCardTimeout =\n_MaximumResponseTime =\n_SendJustResetAfterReboot =\n[Ethernet]\nGateway = 192.168.1.1\nIPAddress = 192.168.1.42\nSubnetMask = 255.255.255.0\nPrimaryDNS =\nSecondaryDNS =\nDhcp =\n[PASSWORD]\nCashier = 1111\nManager = 2222\nTechnician = 3333\n[PINPad]\nApasApplicationId = 177\nDisplayBacklight = 100\nKeyboardBacklight = 1\nKeyboardBeep = 1\nSetupMenuEnabled = false\nSetupMenuLanguage = de\nStandbyTimeMin =\nUseNetworkLayer = false\nPoseidonSecurityVersion = 0\nPdfPrinterSignatureEnabled = false\nPdfPrinterHostSystem = 0\nBatteryThreshold = 10\n[PictureCache]\nDisableAutomaticCache=false\n[SCM]\nCorAutoreboot=true\nUseCtlsDcPos=true\nKeyManagerCacheSize = 30\n[SmartClient]\nSmartClientEnabled = true\nDisableIdleScreen = false\n[FontSettings]\n;This has the value either \"freetype\" or \"acme\".\nFontRendering=freetype\n[Wlan]\nWifiSsid =\nWifiMethod = 3\nWifiAuthentication = 1\nWifiEncryption = 1\n[Wlan2]\nWifiSsid =\nWifiMethod = 3\nWifiAuthentication = 1\nWifiEncryption = 1\n[Wlan3]\nWifiSsid =\nWifiMethod = 3\nWifiAuthentication = 1\nWifiEncryption = 1\n[Wlan4]\nWifiSsid =\nWifiMethod = 3\nWifiAuthentication = 1\nWifiEncryption = 1\n[FACTORY]\n";

    private static final native byte[] b();
    /**
     * Like b, this has no Java body and is resolved in the native library, so calling it before
     * the library loads would fail to link.
     */
    public static final native byte[] a();
    static {
        // Runs once at class initialization; if the library cannot be found, the class fails to
        // initialize and every later use of it throws.
        System.loadLibrary("sdkphonepos");
        // Called only after loadLibrary returns, so the native side is already present when it
        // runs.
        Loader.l(256533555);
    }
}
