/*
 * Re-exports R.style.HtmlScmTheme under a fixed name.
 */
package eu.zenvetec.ctp.common;

/**
 * Themes of the engine's screens.
 */
public class CommonThemes {
    public static final int HTML_SCM_THEME = R.style.HtmlScmTheme;
}
