package app.telletro;

/**
 * Five threat categories, as returned by ThreatInfo.getCategory.
 */
public enum ThreatCategory {
    APP_SETTINGS,
    PHISHING,
    PRIVACY,
    THREAT,
    KNOX
}
