/*
 * A singleton Kotlin property reference that reads the approve string from a
 * CheckmarkMessages.MessageSet receiver.
 */
package com.pelvinex

import com.pelvinex.internal.CheckmarkMessages
import kotlin.jvm.internal.PropertyReference1Impl

object ApprovePropertyRef : PropertyReference1Impl(CheckmarkMessages.MessageSet::class.java, "approve", "getApprove()Ljava/lang/String;", 0) {
    /**
     * The cast throws for a null or non-MessageSet receiver.
     */
    override fun get(receiver: Any?): Any? = (receiver as CheckmarkMessages.MessageSet).approve
}
