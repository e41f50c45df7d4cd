package rub.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the threat-detection SDK's stored risk results (the SDK is not served here): kept in
 * memory by package name; no package has a result until one is saved.
 */
public class AppRiskStore {
    public static final Map<String, AppRiskResult> cache = new HashMap<>();
    public static final Map<String, AppRiskResult> storage = new HashMap<>();

    private final String packageName;

    public AppRiskStore(Context context, String packageName) {
        this.packageName = packageName;
    }

    public AppRiskResult load() {
        synchronized (storage) {
            return storage.get(packageName);
        }
    }

    public void save(AppRiskResult result) {
        synchronized (storage) {
            storage.put(packageName, result);
        }
    }

    public boolean delete() {
        synchronized (storage) {
            cache.remove(packageName);
            return storage.remove(packageName) != null;
        }
    }
}
