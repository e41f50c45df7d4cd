/*
 * Parses a serialized zEvent, keeps it in a public field, and gives access to the internal
 * zIPSEvent it carries, with a static helper to serialize an event back to bytes.
 */
package com.prinevia.zips.zcloud;

import com.prinevia.protobuf.InvalidProtocolBufferException;
import com.prinevia.zcloud.common.Zcloud;
import com.prinevia.zips.internal.ZipsInternal;

public class ZEventHelper {

    public Zcloud.zEvent event;

    public ZEventHelper(Zcloud.zEvent event) {
        this.event = event;
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException, so no helper is built for bad input.
     */
    public static ZEventHelper getEventHelper(byte[] input) throws InvalidProtocolBufferException {
        Zcloud.zEvent zEvent = Zcloud.zEvent.parseFrom(input);
        return new ZEventHelper(zEvent);
    }

    public static byte[] toByteArray(Zcloud.zEvent zEvent ) {
        return zEvent.toByteArray();
    }

    public ZipsInternal.zIPSEvent getZipsInternalEvent2() {
        return this.event.getZipsInternalEvent();
    }

}
