/*
 * Query interface for one detected threat, through which callers read its ThreatType, severity and
 * category, alert and summary texts (each also in a variant taking includeDetails), and
 * identifying fields such as app and package name, SSID and UUID. It also exposes the responses to
 * offer, the malware classifications (queryable by type), and Ooc policy names, each of which keys
 * its own list of OocPolicyCharacteristic.
 */
package com.prinevia.zdetection.api.v1;

import com.prinevia.zdetection.api.v1.enums.ThreatCategory;
import com.prinevia.zdetection.api.v1.enums.ThreatResponse;
import com.prinevia.zdetection.api.v1.enums.ThreatSeverity;

import java.util.List;

import rub.app.MalwareClassification;
import rub.app.OocPolicyCharacteristic;

public interface Threat {
    ThreatType getThreatType();

    String getHumanThreatName();

    CharSequence getAlertText();

    CharSequence getAlertText(boolean includeDetails);

    CharSequence getHumanThreatSummary();

    CharSequence getHumanThreatSummary(boolean includeDetails);

    String getHumanThreatType();

    String getMalwareName();

    String getAppName();

    String getPackageName();

    String getSSID();

    String getThreatUUID();

    List<ThreatResponse> getResponseList();

    String getButtonText();

    String getMoreInfoURL();

    String getSeverity();

    ThreatSeverity getThreatSeverity();

    ThreatCategory getThreatCategory();

    String toString(String indent);

    boolean isAlertVisible();

    boolean isSimulated();

    boolean isMitigated();

    @Deprecated
    Long getThreatId();

    @Deprecated
    int getThreatInternalID();

    List<MalwareClassification> getMalwareClassifications();

    boolean hasMalwareClassification(MalwareClassification.Type _class);

    MalwareClassification getMalwareClassification(MalwareClassification.Type _class);

    List<String> getOocPolicyNames();

    List<OocPolicyCharacteristic> getOocPolicyCharacteristics(String _oocPolicyName);

}
