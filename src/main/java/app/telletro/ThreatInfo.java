package app.telletro;

import java.util.Date;

/**
 * Minimal threat summary: category, date, name and description.
 */
public interface ThreatInfo {
    ThreatCategory getCategory();

    Date getDate();

    String getName();

    String getDescription();

    @Override
    String toString();
}
