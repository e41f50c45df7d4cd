/*
 * Models threat kinds as integer codes paired with names, with a shared static registry that maps
 * each code to one ThreatType instance. Class initialization first builds the predefined
 * constants, then the map, and then the static block fills the map, so every constant is
 * registered before any lookup runs. getThreatType and values both synchronize on the class and
 * read and extend the same map, so a code first seen at runtime gets one instance that later
 * lookups reuse. describeResponse and getThreatCategory keep no state of their own: they pass the
 * code to the ThreatResponseManager that ZDetectionInternal returns.
 */
package com.prinevia.zdetection.api.v1;

import android.content.Context;

import com.prinevia.ThreatResponseManager;
import com.prinevia.zdetection.api.v1.enums.ThreatCategory;
import com.prinevia.zdetection.internal.ZDetectionInternal;
import com.prinevia.zlog.ZLog;

import java.util.HashMap;
import java.util.Map;

/**
 * A class instead of an enum, so that threat values without a predefined constant can also be represented.
 * <p>
 * {@link ThreatType#getThreatType(int)} returns the registered instance for a value and registers a new one,
 * named after the value, for values that are not yet known.
 * </p>
 * <p>Use {@link ThreatType#getValue()} to compare threat types.</p>
 */
public class ThreatType {
    /**
     * Integer code of the type; it is the key for the instance in threatsByValue and the value
     * used by getValue, describeResponse and getThreatCategory.
     */
    public int value;
    /**
     * Name returned by name(): the constant's identifier for predefined types, or the decimal code
     * as text, such as "52", for types that getThreatType creates on demand.
     */
    public String name;

    /**
     * Predefined codes run from 0 to 51, then 54 to 100, then 103 and 104. A code in a gap, such
     * as 52 or 101, is not an error: getThreatType creates and registers an instance for it on
     * first request.
     */
    public static final ThreatType TCP_SCAN = new ThreatType(0, "TCP_SCAN");
    public static final ThreatType UDP_SCAN = new ThreatType(1, "UDP_SCAN");
    public static final ThreatType IP_SCAN = new ThreatType(2, "IP_SCAN");
    public static final ThreatType ARP_SCAN = new ThreatType(3, "ARP_SCAN");
    public static final ThreatType ARP_MITM = new ThreatType(4, "ARP_MITM");
    public static final ThreatType SYN_SCAN = new ThreatType(5, "SYN_SCAN");
    public static final ThreatType EMAIL_SUSPECTED = new ThreatType(6, "EMAIL_SUSPECTED");
    public static final ThreatType FILE_SUSPECTED = new ThreatType(7, "FILE_SUSPECTED");
    public static final ThreatType UNKNOWN = new ThreatType(8, "UNKNOWN");
    public static final ThreatType MALICIOUS_WEBSITE = new ThreatType(9, "MALICIOUS_WEBSITE");
    public static final ThreatType ABNORMAL_PROCESS_ACTIVITY = new ThreatType(10, "ABNORMAL_PROCESS_ACTIVITY");
    public static final ThreatType ICMP_REDIR_MITM = new ThreatType(11, "ICMP_REDIR_MITM");
    public static final ThreatType RUNNING_AS_ROOT = new ThreatType(12, "RUNNING_AS_ROOT");
    public static final ThreatType APK_SUSPECTED = new ThreatType(13, "APK_SUSPECTED");
    public static final ThreatType SSL_STRIP = new ThreatType(14, "SSL_STRIP");
    public static final ThreatType PROXY_CHANGE = new ThreatType(15, "PROXY_CHANGE");
    public static final ThreatType GATEWAY_CHANGE = new ThreatType(16, "GATEWAY_CHANGE");
    public static final ThreatType DNS_CHANGE = new ThreatType(17, "DNS_CHANGE");
    public static final ThreatType TCP_SCAN6 = new ThreatType(18, "TCP_SCAN6");
    public static final ThreatType UDP_SCAN6 = new ThreatType(19, "UDP_SCAN6");
    public static final ThreatType IP_SCAN6 = new ThreatType(20, "IP_SCAN6");
    public static final ThreatType ACCESS_POINT_CHANGE = new ThreatType(21, "ACCESS_POINT_CHANGE");
    public static final ThreatType SUSPICIOUS_SMS = new ThreatType(22, "SUSPICIOUS_SMS");
    public static final ThreatType FILES_SYSTEM_CHANGED = new ThreatType(23, "FILES_SYSTEM_CHANGED");
    public static final ThreatType UNTRUSTED_PROFILE = new ThreatType(24, "UNTRUSTED_PROFILE");
    public static final ThreatType UNKNOWN_SOURCES_ON = new ThreatType(25, "UNKNOWN_SOURCES_ON");
    public static final ThreatType SUSPICIOUS_CELLULAR_TOWER_CHANGE = new ThreatType(26, "SUSPICIOUS_CELLULAR_TOWER_CHANGE");
    public static final ThreatType TRAFFIC_TAMPERING = new ThreatType(27, "TRAFFIC_TAMPERING");
    public static final ThreatType BENEVOLENT_PENTESTING_APP = new ThreatType(28, "BENEVOLENT_PENTESTING_APP");
    public static final ThreatType SMS_CONFIG_CHANGED = new ThreatType(29, "SMS_CONFIG_CHANGED");
    public static final ThreatType ROGUE_CELLULAR_TOWER_MITM = new ThreatType(30, "ROGUE_CELLULAR_TOWER_MITM");
    /**
     * DORMANT is declared among the low codes but holds 100; lookup is by code, not by declaration
     * order, and the static block registers it under 100 like the rest.
     */
    public static final ThreatType DORMANT = new ThreatType(100, "DORMANT");
    public static final ThreatType APPLICATION_CLOSED_BY_USER = new ThreatType(31, "APPLICATION_CLOSED_BY_USER");
    public static final ThreatType STAGEFRIGHT_ANOMALY = new ThreatType(32, "STAGEFRIGHT_ANOMALY");
    public static final ThreatType MEDIASERVER_ANOMALY = new ThreatType(33, "MEDIASERVER_ANOMALY");
    public static final ThreatType STAGEFRIGHT_EXPLOIT = new ThreatType(34, "STAGEFRIGHT_EXPLOIT");
    public static final ThreatType SSL_MITM = new ThreatType(35, "SSL_MITM");
    public static final ThreatType NETWORK_HANDOFF = new ThreatType(36, "NETWORK_HANDOFF");
    public static final ThreatType SYSTEM_TAMPERING = new ThreatType(37, "SYSTEM_TAMPERING");
    public static final ThreatType ROGUE_ACCESS_POINT = new ThreatType(38, "ROGUE_ACCESS_POINT");
    public static final ThreatType DEVICE_ROOTED = new ThreatType(39, "DEVICE_ROOTED");
    public static final ThreatType STAGEFRIGHT_VULNERABLE = new ThreatType(40, "STAGEFRIGHT_VULNERABLE");
    public static final ThreatType VULNERABILITY_MITIGATION = new ThreatType(41, "VULNERABILITY_MITIGATION");
    public static final ThreatType SUSPICIOUS_IPA = new ThreatType(42, "SUSPICIOUS_IPA");
    public static final ThreatType DAEMON_ANOMALY = new ThreatType(43, "DAEMON_ANOMALY");
    public static final ThreatType USB_DEBUGGING_ON = new ThreatType(44, "USB_DEBUGGING_ON");
    public static final ThreatType SUSPICIOUS_PROFILE = new ThreatType(45, "SUSPICIOUS_PROFILE");
    public static final ThreatType UNCLASSIFIED_CERTIFICATE = new ThreatType(46, "UNCLASSIFIED_CERTIFICATE");
    public static final ThreatType DEVELOPER_OPTIONS_ON = new ThreatType(47, "DEVELOPER_OPTIONS_ON");
    public static final ThreatType INTERNAL_NETWORK_ACCESS = new ThreatType(48, "INTERNAL_NETWORK_ACCESS");
    public static final ThreatType ENCRYPTION_NOT_ENABLED = new ThreatType(49, "ENCRYPTION_NOT_ENABLED");
    public static final ThreatType PASSCODE_NOT_ENABLED = new ThreatType(50, "PASSCODE_NOT_ENABLED");
    public static final ThreatType ANDROID_NOT_UPDATED = new ThreatType(51, "ANDROID_NOT_UPDATED");
    public static final ThreatType KERNEL_ANOMALY = new ThreatType(54, "KERNEL_ANOMALY");
    public static final ThreatType TEST_THREAT_ROGUE_SSL = new ThreatType(55, "TEST_THREAT_ROGUE_SSL");
    public static final ThreatType TEST_THREAT_ROGUE_NETWORK = new ThreatType(56, "TEST_THREAT_ROGUE_NETWORK");
    public static final ThreatType TEST_THREAT_DEVICE_COMPROMISED = new ThreatType(57, "TEST_THREAT_DEVICE_COMPROMISED");
    public static final ThreatType TEST_THREAT_MALICIOUS_APP = new ThreatType(58, "TEST_THREAT_MALICIOUS_APP");
    public static final ThreatType DYNAMIC_LIBRARY_INJECTION = new ThreatType(59, "DYNAMIC_LIBRARY_INJECTION");
    public static final ThreatType COGITO_APK_DETECTION = new ThreatType(60, "COGITO_APK_DETECTION");
    public static final ThreatType SELINUX_DISABLED = new ThreatType(61, "SELINUX_DISABLED");
    public static final ThreatType SUSPICIOUS_ROOT_PROCESS = new ThreatType(62, "SUSPICIOUS_ROOT_PROCESS");
    public static final ThreatType SUSPICIOUS_NETWORK_CONNECTION = new ThreatType(63, "SUSPICIOUS_NETWORK_CONNECTION");
    public static final ThreatType FINGERPRINT_MISMATCH = new ThreatType(64, "FINGERPRINT_MISMATCH");
    public static final ThreatType ROGUE_ACCESS_POINT_NEARBY = new ThreatType(65, "ROGUE_ACCESS_POINT_NEARBY");
    public static final ThreatType UNSECURED_WIFI_NETWORK = new ThreatType(66, "UNSECURED_WIFI_NETWORK");
    public static final ThreatType CAPTIVE_PORTAL = new ThreatType(67, "CAPTIVE_PORTAL");
    public static final ThreatType TRACEROUTE_MITM = new ThreatType(68, "TRACEROUTE_MITM");
    public static final ThreatType BLUEBORNE_VULNERABLE = new ThreatType(69, "BLUEBORNE_VULNERABLE");
    public static final ThreatType ANDROID_COMPATIBILITY_TESTING = new ThreatType(70, "ANDROID_COMPATIBILITY_TESTING");
    public static final ThreatType ANDROID_BASIC_INTEGRITY = new ThreatType(71, "ANDROID_BASIC_INTEGRITY");
    public static final ThreatType MALICIOUS_WEBSITE_OPENED = new ThreatType(72, "MALICIOUS_WEBSITE_OPENED");
    public static final ThreatType ACCESSED_BLOCKED_DOMAIN = new ThreatType(73, "ACCESSED_BLOCKED_DOMAIN");
    public static final ThreatType DEVICE_SERVICE_COMPROMISED = new ThreatType(74, "DEVICE_SERVICE_COMPROMISED");
    public static final ThreatType APP_TAMPERING = new ThreatType(75, "APP_TAMPERING");
    public static final ThreatType SIDELOADED_APP = new ThreatType(76, "SIDELOADED_APP");
    public static final ThreatType TLS_DOWNGRADE = new ThreatType(77, "TLS_DOWNGRADE");
    public static final ThreatType ZIPS_NOT_RUNNING_ON_CONTAINER = new ThreatType(78, "ZIPS_NOT_RUNNING_ON_CONTAINER");
    public static final ThreatType DANGERZONE_CONNECTED = new ThreatType(79, "DANGERZONE_CONNECTED");
    public static final ThreatType DANGERZONE_NEARBY = new ThreatType(80, "DANGERZONE_NEARBY");
    public static final ThreatType DYNAMIC_CODE_LOADING = new ThreatType(81, "DYNAMIC_CODE_LOADING");
    public static final ThreatType SILENT_APP_INSTALLATION = new ThreatType(82, "SILENT_APP_INSTALLATION");
    public static final ThreatType SUSPICIOUS_FILE = new ThreatType(83, "SUSPICIOUS_FILE");
    public static final ThreatType GOOGLE_PLAY_PROTECT_DISABLED = new ThreatType(84, "GOOGLE_PLAY_PROTECT_DISABLED");
    public static final ThreatType ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED = new ThreatType(85,
            "ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED");
    public static final ThreatType OVER_THE_AIR_UPDATES_DISABLED = new ThreatType(86, "OVER_THE_AIR_UPDATES_DISABLED");
    public static final ThreatType ALWAYS_ON_VPN_APP_SET = new ThreatType(87, "ALWAYS_ON_VPN_APP_SET");
    public static final ThreatType VULNERABLE_NON_UPGRADEABLE_IOS_VERSION = new ThreatType(88,
            "VULNERABLE_NON_UPGRADEABLE_IOS_VERSION");
    public static final ThreatType VULNERABLE_NON_UPGRADEABLE_ANDROID_VERSION = new ThreatType(89,
            "VULNERABLE_NON_UPGRADEABLE_ANDROID_VERSION");
    public static final ThreatType DYNAMIC_CODE_LOADING_NATIVE = new ThreatType(90, "DYNAMIC_CODE_LOADING_NATIVE");
    public static final ThreatType DYNAMIC_CODE_LOADING_JAVA = new ThreatType(91, "DYNAMIC_CODE_LOADING_JAVA");
    public static final ThreatType FILE_TYPE_MISMATCH = new ThreatType(92, "FILE_TYPE_MISMATCH");
    public static final ThreatType OUT_OF_COMPLIANCE_APP = new ThreatType(93, "OUT_OF_COMPLIANCE_APP");
    public static final ThreatType WIFI_SYNC_ENABLED = new ThreatType(94, "WIFI_SYNC_ENABLED");
    public static final ThreatType DEVICE_ADMIN_ENABLED_APP = new ThreatType(95, "DEVICE_ADMIN_ENABLED_APP");
    public static final ThreatType ACCESSIBILITY_ENABLED_APP = new ThreatType(96, "ACCESSIBILITY_ENABLED_APP");
    public static final ThreatType LOCAL_VPN_DISABLED_BY_USER = new ThreatType(97, "LOCAL_VPN_DISABLED_BY_USER");
    public static final ThreatType DYNAMIC_THREAT = new ThreatType(98, "DYNAMIC_THREAT");
    public static final ThreatType SUSPICIOUS_ANDROID_SERVICE = new ThreatType(99, "SUSPICIOUS_ANDROID_SERVICE");
    public static final ThreatType DEBUG_ENABLED_APK = new ThreatType(103, "DEBUG_ENABLED_APK");
    public static final ThreatType DEVICE_EMULATOR = new ThreatType(104, "DEVICE_EMULATOR");

    /**
     * Holds a map of registered threats by value
     */
    public static final Map<Integer, ThreatType> threatsByValue = new HashMap<>();

    static {
        // Each predefined constant is registered under the same number it was constructed with,
        // and the key and the constructor argument must agree. Otherwise getThreatType would
        // return the wrong instance for a code, or, for a constant left out, would build a second
        // instance named by the number. This block must stay below the map declaration, because
        // static initializers run in text order and the map field is null until its initializer
        // has run.
        threatsByValue.put(0, TCP_SCAN);
        threatsByValue.put(1, UDP_SCAN);
        threatsByValue.put(2, IP_SCAN);
        threatsByValue.put(3, ARP_SCAN);
        threatsByValue.put(4, ARP_MITM);
        threatsByValue.put(5, SYN_SCAN);
        threatsByValue.put(6, EMAIL_SUSPECTED);
        threatsByValue.put(7, FILE_SUSPECTED);
        threatsByValue.put(8, UNKNOWN);
        threatsByValue.put(9, MALICIOUS_WEBSITE);
        threatsByValue.put(10, ABNORMAL_PROCESS_ACTIVITY);
        threatsByValue.put(11, ICMP_REDIR_MITM);
        threatsByValue.put(12, RUNNING_AS_ROOT);
        threatsByValue.put(13, APK_SUSPECTED);
        threatsByValue.put(14, SSL_STRIP);
        threatsByValue.put(15, PROXY_CHANGE);
        threatsByValue.put(16, GATEWAY_CHANGE);
        threatsByValue.put(17, DNS_CHANGE);
        threatsByValue.put(18, TCP_SCAN6);
        threatsByValue.put(19, UDP_SCAN6);
        threatsByValue.put(20, IP_SCAN6);
        threatsByValue.put(21, ACCESS_POINT_CHANGE);
        threatsByValue.put(22, SUSPICIOUS_SMS);
        threatsByValue.put(23, FILES_SYSTEM_CHANGED);
        threatsByValue.put(24, UNTRUSTED_PROFILE);
        threatsByValue.put(25, UNKNOWN_SOURCES_ON);
        threatsByValue.put(26, SUSPICIOUS_CELLULAR_TOWER_CHANGE);
        threatsByValue.put(27, TRAFFIC_TAMPERING);
        threatsByValue.put(28, BENEVOLENT_PENTESTING_APP);
        threatsByValue.put(29, SMS_CONFIG_CHANGED);
        threatsByValue.put(30, ROGUE_CELLULAR_TOWER_MITM);
        threatsByValue.put(31, APPLICATION_CLOSED_BY_USER);
        threatsByValue.put(32, STAGEFRIGHT_ANOMALY);
        threatsByValue.put(33, MEDIASERVER_ANOMALY);
        threatsByValue.put(34, STAGEFRIGHT_EXPLOIT);
        threatsByValue.put(35, SSL_MITM);
        threatsByValue.put(36, NETWORK_HANDOFF);
        threatsByValue.put(37, SYSTEM_TAMPERING);
        threatsByValue.put(38, ROGUE_ACCESS_POINT);
        threatsByValue.put(39, DEVICE_ROOTED);
        threatsByValue.put(40, STAGEFRIGHT_VULNERABLE);
        threatsByValue.put(41, VULNERABILITY_MITIGATION);
        threatsByValue.put(42, SUSPICIOUS_IPA);
        threatsByValue.put(43, DAEMON_ANOMALY);
        threatsByValue.put(44, USB_DEBUGGING_ON);
        threatsByValue.put(45, SUSPICIOUS_PROFILE);
        threatsByValue.put(46, UNCLASSIFIED_CERTIFICATE);
        threatsByValue.put(47, DEVELOPER_OPTIONS_ON);
        threatsByValue.put(48, INTERNAL_NETWORK_ACCESS);
        threatsByValue.put(49, ENCRYPTION_NOT_ENABLED);
        threatsByValue.put(50, PASSCODE_NOT_ENABLED);
        threatsByValue.put(51, ANDROID_NOT_UPDATED);
        threatsByValue.put(54, KERNEL_ANOMALY);
        threatsByValue.put(55, TEST_THREAT_ROGUE_SSL);
        threatsByValue.put(56, TEST_THREAT_ROGUE_NETWORK);
        threatsByValue.put(57, TEST_THREAT_DEVICE_COMPROMISED);
        threatsByValue.put(58, TEST_THREAT_MALICIOUS_APP);
        threatsByValue.put(59, DYNAMIC_LIBRARY_INJECTION);
        threatsByValue.put(60, COGITO_APK_DETECTION);
        threatsByValue.put(61, SELINUX_DISABLED);
        threatsByValue.put(62, SUSPICIOUS_ROOT_PROCESS);
        threatsByValue.put(63, SUSPICIOUS_NETWORK_CONNECTION);
        threatsByValue.put(64, FINGERPRINT_MISMATCH);
        threatsByValue.put(65, ROGUE_ACCESS_POINT_NEARBY);
        threatsByValue.put(66, UNSECURED_WIFI_NETWORK);
        threatsByValue.put(67, CAPTIVE_PORTAL);
        threatsByValue.put(68, TRACEROUTE_MITM);
        threatsByValue.put(69, BLUEBORNE_VULNERABLE);
        threatsByValue.put(70, ANDROID_COMPATIBILITY_TESTING);
        threatsByValue.put(71, ANDROID_BASIC_INTEGRITY);
        threatsByValue.put(72, MALICIOUS_WEBSITE_OPENED);
        threatsByValue.put(73, ACCESSED_BLOCKED_DOMAIN);
        threatsByValue.put(74, DEVICE_SERVICE_COMPROMISED);
        threatsByValue.put(75, APP_TAMPERING);
        threatsByValue.put(76, SIDELOADED_APP);
        threatsByValue.put(77, TLS_DOWNGRADE);
        threatsByValue.put(78, ZIPS_NOT_RUNNING_ON_CONTAINER);
        threatsByValue.put(79, DANGERZONE_CONNECTED);
        threatsByValue.put(80, DANGERZONE_NEARBY);
        threatsByValue.put(81, DYNAMIC_CODE_LOADING);
        threatsByValue.put(82, SILENT_APP_INSTALLATION);
        threatsByValue.put(83, SUSPICIOUS_FILE);
        threatsByValue.put(84, GOOGLE_PLAY_PROTECT_DISABLED);
        threatsByValue.put(85, ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED);
        threatsByValue.put(86, OVER_THE_AIR_UPDATES_DISABLED);
        threatsByValue.put(87, ALWAYS_ON_VPN_APP_SET);
        threatsByValue.put(88, VULNERABLE_NON_UPGRADEABLE_IOS_VERSION);
        threatsByValue.put(89, VULNERABLE_NON_UPGRADEABLE_ANDROID_VERSION);
        threatsByValue.put(90, DYNAMIC_CODE_LOADING_NATIVE);
        threatsByValue.put(91, DYNAMIC_CODE_LOADING_JAVA);
        threatsByValue.put(92, FILE_TYPE_MISMATCH);
        threatsByValue.put(93, OUT_OF_COMPLIANCE_APP);
        threatsByValue.put(94, WIFI_SYNC_ENABLED);
        threatsByValue.put(95, DEVICE_ADMIN_ENABLED_APP);
        threatsByValue.put(96, ACCESSIBILITY_ENABLED_APP);
        threatsByValue.put(97, LOCAL_VPN_DISABLED_BY_USER);
        threatsByValue.put(98, DYNAMIC_THREAT);
        threatsByValue.put(99, SUSPICIOUS_ANDROID_SERVICE);
        threatsByValue.put(100, DORMANT);
        threatsByValue.put(103, DEBUG_ENABLED_APK);
        threatsByValue.put(104, DEVICE_EMULATOR);
    }

    /**
     * Passes the message to ZLog.i with a fixed "ThreatType: " prefix, so these messages carry the
     * class name.
     */
    public static void log(String message) {
        ZLog.i("ThreatType: " + message);
    }

    /**
     * Only stores the two fields and does not add the instance to threatsByValue. An object built
     * here with an existing code is therefore separate from the registered constant. Since equals
     * is not overridden, the two compare unequal, while getValue still matches.
     */
    public ThreatType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns the single registered instance for a code and creates it on first use. Example:
     * getThreatType(39) returns DEVICE_ROOTED, while getThreatType(52) finds nothing, stores new
     * ThreatType(52, "52") and returns it, and every later call with 52 returns that same object.
     * Any int is accepted, negatives included, and each distinct unknown code adds one entry that
     * stays in the map. The class-level lock makes the check and the insert one step, so two
     * concurrent calls for a new code get the same instance.
     */
    public synchronized static ThreatType getThreatType(int value) {
        // A map miss is the only sign of an unknown code; codes already registered, predefined or
        // not, return here without allocation.
        ThreatType threatType = threatsByValue.get(value);
        if (threatType == null) {
            // Unknown codes are named by their decimal text, so name() shows the number itself.
            threatType = new ThreatType(value, String.valueOf(value));
            threatsByValue.put(value, threatType);
        }
        return threatType;
    }

    /**
     * Copies the map's values into an array under the same lock as getThreatType. The array holds
     * the predefined constants plus every code registered on demand so far, and types registered
     * later do not appear in an array already returned. The order follows HashMap iteration, not
     * the numeric codes, so callers that need sorted output must sort by getValue.
     */
    public static synchronized ThreatType[] values() {
        return threatsByValue.values().toArray(new ThreatType[]{});
    }

    /**
     * Counterpart of Enum.name() for this class: returns the constant's identifier, or the code as
     * text for types made by getThreatType.
     */
    public String name() {
        return name;
    }

    /**
     * The code is the reliable basis for comparison, since equals and hashCode are not overridden
     * and instances built with the public constructor are not the registered ones.
     */
    public int getValue() {
        return value;
    }

    /**
     * Looks up the response entry for this type's code in the ThreatResponseManager from
     * ZDetectionInternal and returns that entry's response description. When the manager has no
     * entry for the code, it falls back to the manager's default description, which is the only
     * path that uses context.
     */
    public String describeResponse(Context context) {
        ThreatResponseManager threatResponseManager = ZDetectionInternal.getThreatResponseManager();
        ThreatResponseManager.ThreatResponseEntry threatResponseEntry = threatResponseManager.getEntry(value);
        // A null entry selects the default description instead of reading entry.response.
        if (threatResponseEntry != null) {
            return threatResponseEntry.response.description;
        } else {
            return threatResponseManager.getDefaultDescription(context);
        }
    }

    /**
     * Keeps no state of its own: the category comes from the ThreatResponseManager for this code,
     * fetched again on each call, so it reflects what that manager holds at the time.
     */
    public ThreatCategory getThreatCategory() {
        ThreatResponseManager threatResponseManager = ZDetectionInternal.getThreatResponseManager();
        return threatResponseManager.getThreatCategory(value);
    }
}
