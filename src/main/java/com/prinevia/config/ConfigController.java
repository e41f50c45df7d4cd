/*
 * Holds the process-wide license and configuration state in static fields and fills them from an
 * encrypted license key or a configuration file. A license key is Base64 decoded and decrypted
 * with AES-CBC under a key derived from a password. The result is read either as JSON or as a JWT
 * whose payload is JSON, and applyConfig copies the JSON fields into the statics.
 * setLicenseKey(Context, byte[]) adds persistence in shared preferences and clears the auth token
 * when the key changes. initConfig loads configuration from app assets or internal storage, and
 * entitlements are a hex bit mask tested by isFeatureEnabled.
 */
package com.prinevia.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.prinevia.LicenseException;
import com.prinevia.zdetection.R;
import com.prinevia.zdetection.internal.ZDetectionInternal;
import com.prinevia.zdetection.utils.ZipsStatistics;
import com.prinevia.zips.ZIAPInterface;
import com.prinevia.zlog.ZLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import rub.app.SandboxLicenseReader;

public class ConfigController {
    public static String acceptor;
    public static String activationId;
    public static int appId;
    public static String deviceId;
    public static String entitlements;
    public static boolean forced;
    public static String ignoreLoginBefore;
    public static String licenseJwt;
    public static boolean licensed;
    public static String mdmId;
    public static String password;
    public static String tenantId;
    public static String user;

    /**
     * A null or empty key deletes the license: the auth token and acceptor are cleared and true is
     * returned without any parsing.
     */
    public static boolean setLicenseKey(Context context, byte[] key) {
        boolean create;
        String licenseKey = "";
        if (key != null) {
            licenseKey = new String(key);
        }
        boolean deleteLicense = TextUtils.isEmpty(licenseKey);
        if (deleteLicense) {
            context.getSharedPreferences("zcloud", 0).edit().putString("AUTH_TOKEN", "").apply();
            ZDetectionInternal.setAcceptor("");
            clearLicenseKey(context);
            return true;
        }
        String previousLicenseKey = getLicenseKey(context);
        // create is true when no key was stored or the stored key differs; it is recorded as
        // forced, and it triggers the token reset below.
        if (TextUtils.isEmpty(previousLicenseKey) || previousLicenseKey.compareTo(licenseKey) != 0) {
            create = true;
        } else {
            create = false;
        }
        // Can throw LicenseException instead of returning false when the key cannot be parsed.
        boolean success = setLicenseKey(key, create);
        if (success) {
            if (create) {
                context.getSharedPreferences("zcloud", 0).edit().putString("AUTH_TOKEN", "").apply();
                String currentAcceptor = ZipsStatistics.getStat("STAT_CURRENT_ACCEPTOR");
                String newAcceptor = acceptor;
                // A reset happens only when a different acceptor was recorded before; with no
                // recorded acceptor, or the same one, existing state is kept.
                if (!TextUtils.isEmpty(currentAcceptor) && !TextUtils.equals(currentAcceptor, newAcceptor)) {
                    ZDetectionInternal.reset();
                }
            }
            saveLicenseKey(context, licenseKey);
            for (EntitlementFeature feature : EntitlementFeature.values()) {
                feature.name();
                Objects.toString(feature.mask);
                isFeatureEnabled(feature);
            }
            ZDetectionInternal.setEntitlements(entitlements);
        }
        return success;
    }

    public static void clearLicenseKey(Context context) {
        licensed = false;
        // User, password, entitlements and the other statics keep their values.
        tenantId = "";
        setAcceptor("");
        saveLicenseKey(context, "");
        licenseJwt = null;
    }

    public static String getLicenseKey(Context context) {
        return context.getSharedPreferences("configuration", 0).getString("license", "");
    }

    public static void saveLicenseKey(Context context, String key) {
        context.getSharedPreferences("configuration", 0).edit().putString("license", key).apply();
    }

    public static boolean readSavedLicenseKey(Context context) {
        String key = getLicenseKey(context);
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            // Any failure while parsing becomes false, so a corrupt stored key does not throw
            // here.
            return parseLicenseKey(key.getBytes());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Always throws on release builds; on other builds, a key the sandbox reader accepts is
     * applied and saved, while a rejected key clears the acceptor, the credentials and the stored
     * key.
     */
    public static boolean setDebugLicenseKey(Context context, String key) throws Exception {
        if (!Version.IS_RELEASE_VER.booleanValue()) {
            SandboxLicenseReader sandboxReader = new SandboxLicenseReader();
            if (sandboxReader.read(key)) {
                sandboxReader.getConfig();
                JSONObject configJson = null;
                if (!TextUtils.isEmpty(sandboxReader.getConfig())) {
                    try {
                        configJson = new JSONObject(sandboxReader.getConfig());
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
                // configJson stays null when the sandbox config is empty or not JSON; applyConfig
                // then catches the resulting NullPointerException and returns false.
                if (applyConfig(context, configJson)) {
                    saveLicenseKey(context, key);
                    licensed = true;
                    return true;
                }
            } else {
                setAcceptor("");
                user = "";
                password = "";
                saveLicenseKey(context, "");
            }
            return false;
        }
        throw new Exception("Not supported on Release builds.");
    }

    public static boolean setLicenseKey(byte[] key, boolean force) {
        try {
            // Exceptions are sorted by type: IllegalArgumentException becomes a decrypt error and
            // anything else a no-JSON error, and in both cases licensed ends false.
            boolean success = parseLicenseKey(key);
            ZDetectionInternal.setEntitlements(entitlements);
            licensed = true;
            forced = force;
            return success;
        } catch (IllegalArgumentException ex) {
            licensed = false;
            throw new LicenseException(LicenseException.Reason.LICENSE_DECRYPT_ERROR);
        } catch (Exception ex2) {
            licensed = false;
            throw new LicenseException(LicenseException.Reason.LICENSE_KEY_NO_JSON);
        }
    }

    public static boolean hasLicense() {
        return licensed;
    }

    public static boolean parseLicenseKey(byte[] key) throws JSONException {
        // First attempt decodes URL-safe Base64, a failed attempt retries with the default alphabet
        int base64Flags = 8;
        byte[] decrypted = null;
        int attempts = 0;
        // At most two attempts are made; any exception inside the try, including the too-small
        // LicenseException, is logged, switches to the default alphabet and retries once.
        do {
            try {
                // The password is fetched from native code under the lookup name ConfigController.
                String keyPassword = ZIAPInterface.getConfigValueFromNative("ConfigController");
                byte[] data = Base64.decode(key, base64Flags);
                if (data.length < 8) {
                    licensed = false;
                    throw new LicenseException(LicenseException.Reason.LICENSE_KEY_TOO_SMALL);
                }
                // Salt is stored in bytes 8..15, the cipher text starts at byte 16
                byte[] bytesZ = new byte[8];
                System.arraycopy(data, 8, bytesZ, 0, 8);
                // Uses the Bouncy Castle provider; mode 2 is Cipher.DECRYPT_MODE, and the key is
                // derived from the password and salt with 100 iterations in OpenSSL key-derivation
                // form.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
                cipher.init(2, SecretKeyFactory.getInstance("PBEWITHMD5AND256BITAES-CBC-OPENSSL", "BC").generateSecret(new PBEKeySpec(keyPassword.toCharArray(), bytesZ, 100)));
                // For 48 bytes of data, the 32 cipher bytes from offset 16 are decrypted.
                decrypted = cipher.doFinal(data, 16, data.length - 16);
            } catch (Exception ex2) {
                StringBuilder eSb = new StringBuilder();
                eSb.append("parseLicenseKey: exception=");
                eSb.append(ex2);
                ZLog.e(eSb.toString());
                base64Flags = 0;
            }
            attempts++;
        } while (decrypted == null && attempts < 2);
        // After two failed attempts the reported reason is too-small, whatever the actual cause
        // was.
        if (decrypted == null) {
            throw new LicenseException(LicenseException.Reason.LICENSE_KEY_TOO_SMALL);
        }
        JSONObject configJson;
        String keyStr = new String(decrypted);
        // Reset before parsing, so a plain JSON license leaves no JWT from an earlier key behind.
        licenseJwt = null;
        try {
            configJson = new JSONObject(keyStr);
        } catch (JSONException ex) {
            // Not plain JSON: the license is a JWT whose payload holds the configuration
            String[] parts = keyStr.split("\\.");
            if (parts.length != 3) {
                throw new LicenseException(LicenseException.Reason.LICENSE_KEY_INVALID_JWT);
            }
            // Only the middle payload segment is read, using the default Base64 alphabet;
            // licenseJwt keeps the key bytes as given, not the decrypted token.
            String content = new String(Base64.decode(parts[1], 0));
            configJson = new JSONObject(content);
            licenseJwt = new String(key);
        }
        // The context is null, so a missing tenant_id keeps the current tenantId, or an empty
        // string if there is none, instead of the resource value.
        boolean success = applyConfig((Context) null, configJson);
        if (success) {
            licensed = false;
        } else {
            for (EntitlementFeature feature : EntitlementFeature.values()) {
                feature.name();
                Objects.toString(feature.mask);
                isFeatureEnabled(feature);
            }
        }
        return success;
    }

    public static void setAcceptor(String acceptorValue) {
        acceptor = acceptorValue;
    }

    public static String getAcceptor() {
        return acceptor;
    }

    public static String getLicenseJWT() {
        return licenseJwt;
    }

    public static boolean applyConfig(Context context, JSONObject configJson) {
        try {
            // optString with a null fallback leaves a field null when its key is absent; a missing
            // or empty acceptor keeps the previous one.
            user = configJson.optString("user", (String) null);
            password = configJson.optString("pass", (String) null);
            if (!TextUtils.isEmpty(configJson.optString("acceptor", (String) null))) {
                setAcceptor(configJson.optString("acceptor", (String) null));
            }
            appId = configJson.optInt("appid", 0);
            activationId = configJson.optString("activation_id", (String) null);
            // A missing tenant_id keeps the current tenant, or uses the tenant_id string resource
            // when a context is given.
            setTenantId(configJson.optString("tenant_id", getTenantId(context)));
            ignoreLoginBefore = configJson.optString("ignore_login_before", (String) null);
            entitlements = configJson.optString("entitlements", (String) null);
            // Only a null configJson or a failing call makes this false; absent keys never do.
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isFeatureEnabled(EntitlementFeature feature) {
        return isFeatureEnabled(feature.mask);
    }

    // Entitlements are a hex bit mask prefixed with "0x"
    public static boolean isFeatureEnabled(BigInteger feature) {
        // Expects 0x followed by hex digits: with entitlements 0x5, a mask of 4 gives 4, which is
        // nonzero, so true, while a mask of 2 gives 0, so false; a non-null string shorter than
        // two characters or with non-hex digits throws rather than returning false.
        String str = entitlements;
        return (str != null && str.substring(0, 2).compareTo("0x") == 0 && new BigInteger(entitlements.substring(2, entitlements.length()), 16).and(feature).compareTo(BigInteger.ZERO) != 0) ? true : false;
    }

    public static boolean readConfigStream(Context context, InputStream stream) {
        try {
            // Any read or parse error yields false, and the stream is closed in every case.
            return applyConfig(context, new JSONObject(new String(readAllBytes(stream))));
        } catch (Exception e) {
            return false;
        } finally {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean readEncryptedConfig(Context context, InputStream stream) {
        try {
            char[] key = "CONFIG_PASSWORD_PLACEHOLDER".toCharArray();
            byte[] data = readAllBytes(stream);
            byte[] bytesZ = new byte[8];
            // Uses the same layout as a license key: the salt is in bytes 8 to 15 and the cipher
            // text starts at byte 16.
            System.arraycopy(data, 8, bytesZ, 0, 8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
            cipher.init(2, SecretKeyFactory.getInstance("PBEWITHMD5AND256BITAES-CBC-OPENSSL", "BC").generateSecret(new PBEKeySpec(key, bytesZ, 100)));
            return applyConfig(context, new JSONObject(new String(cipher.doFinal(data, 16, data.length - 16))));
        } catch (Exception e) {
            return false;
        } finally {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void initConfig(Context context) {
        boolean success;
        try {
            String[] assetList = context.getAssets().list("zdetection");
            // success is true only when the assets list config.json and that file decrypts and is
            // applied.
            if (!Arrays.asList(assetList).contains("config.json") || !readEncryptedConfig(context, context.getAssets().open("zdetection/config.json"))) {
                success = false;
            } else {
                success = true;
            }
        } catch (Exception ex) {
            success = false;
        }
        if (success) {
            // Keep a copy of the bundled configuration in internal storage
            try {
                // The asset is copied only after it was applied, so internal storage gets a file
                // that decoded at least once; errors while copying are ignored.
                InputStream in = context.getAssets().open("zdetection/config.json");
                FileOutputStream out = context.openFileOutput("zdetection_config.json", 0);
                try {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = in.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                    out.close();
                }
            } catch (Exception e2) {
            }
        }
        try {
            if (!success) {
                // Fallback order is the encrypted copy saved above, then a plain JSON config.json
                // in internal storage.
                File configFile = context.getFileStreamPath("zdetection_config.json");
                if (configFile.exists()) {
                    success = readEncryptedConfig(context, new FileInputStream(configFile));
                }
                if (!success && (configFile = context.getFileStreamPath("config.json")).exists()) {
                    success = readConfigStream(context, new FileInputStream(configFile));
                }
            }
        } catch (Exception e3) {
            // An exception in the fallbacks returns without logging the outcome.
            return;
        }
        try {
            ZLog.i("Config file", "didReadConfig", "" + success);
        } catch (Exception ex) {
        }
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            int read = stream.read(buffer);
            if (read < 0) {
                return out.toByteArray();
            }
            out.write(buffer, 0, read);
        }
    }

    public static String getTenantId(Context context) {
        if (!TextUtils.isEmpty(tenantId)) {
            return tenantId;
        }
        if (context != null) {
            // The resource is used only while tenantId is empty and a context is available.
            return context.getString(R.string.tenant_id);
        }
        return "";
    }

    public static void setTenantId(String tenantIdValue) {
        tenantId = tenantIdValue;
    }

    public static void setDeviceId(String deviceIdValue) {
        deviceId = deviceIdValue;
    }

    public static void setMdmId(String mdmIdValue) {
        mdmId = mdmIdValue;
    }

    public static boolean hasLogin() {
        // A login exists when both user and password are set, or when activationId is non-null,
        // even if it is empty.
        return (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) || activationId != null;
    }

    public static boolean isForce() {
        return forced;
    }
}
