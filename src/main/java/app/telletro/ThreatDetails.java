/*
 * Read-only view of one threat. LinkedFunctionResult fills its threat list with MerchantData2
 * objects built from JSON, so MerchantData2 implements this interface. Several getters exist in a
 * deprecated form beside a non-deprecated one with a similar name, such as getSeverityLegacy and
 * getSeverity, and toJsonLegacy and toJson. The boolean parameters are passed to implementations
 * as is; their effect is defined there.
 */
package app.telletro;

import java.util.Date;

import org.json.JSONObject;

public interface ThreatDetails {
    String getPackageName();

    boolean isDismissible();

    String getAction();

    String getCategoryLabel();

    @Deprecated
    Severity getSeverityLegacy();

    String getDescriptionLegacy(boolean flag);

    String getReference();

    boolean isActive();

    String getIdLegacy();

    String getRecommendation();

    JSONObject toJson();

    String getContent(boolean flag);

    String getDetails(boolean flag);

    @Deprecated
    String getTitleLegacy(boolean flag);

    @Deprecated
    String getSubtitleLegacy();

    String getUrl();

    String getIcon();

    Severity getSeverity();

    String getTag();

    String getExtra();

    @Deprecated
    JSONObject toJsonLegacy();

    @Deprecated
    String getSourceLegacy();

    @Deprecated
    String getBodyLegacy(boolean flag);

    String getSubtitle();

    @Deprecated
    String getSummaryLegacy();

    String getBody();

    @Deprecated
    String getLinkLegacy();

    String getFooter();

    String getNote();

    @Deprecated
    String getHelpLegacy();

    String getLabel();

    @Override
    String toString();

    String getSource();

    @Deprecated
    String getAdvice();

    int getPriority();

    String getKey();

    Date getTimestamp();

    @Deprecated
    String getDetailsLegacy();
}
