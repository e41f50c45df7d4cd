/*
 * One abstract method, so a Java or Kotlin lambda can implement it.
 */
package callbacks;

/**
 * Answer to setTheme (reply what 12): whether the theme was set.
 */
public interface AssetEntry {
    void onThemeSet(boolean themeSet);
}
