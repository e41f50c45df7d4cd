/*
 * Wraps one detected threat, always typed as a TCP scan, into a zIPSEvent: the URL and status line
 * become the tampered URL and content, and the raw bytes, when given, become the tampered file.
 */
package com.prinevia.zips.internal.internalevent;

import com.prinevia.protobuf.ByteString;
import com.prinevia.zips.zcloud.ZipsZcloud;

public class EventHelper {

    public static ZipsZcloud.zIPSEvent getZIPSEvent(byte[] content, String url, String statusLine) {

        ZipsZcloud.zEventThreatDetected.Builder builder = ZipsZcloud.zEventThreatDetected.newBuilder();

        builder.setType(ZipsZcloud.threat_type.TCP_SCAN);

        builder.setTamperedUrl(url).setTamperedContent(statusLine);

        // Null content leaves the tampered file field unset.
        if (content != null) {
            builder.setTamperedFile(ByteString.copyFrom(content));
        }

        ZipsZcloud.zEventThreatDetected threatDetected = builder.build();

        ZipsZcloud.zIPSEvent ipsEvent = ZipsZcloud.zIPSEvent.newBuilder().setThreatDetected(threatDetected).build();

        return ipsEvent;
    }

}
