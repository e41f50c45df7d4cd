/*
 * A singleton Kotlin property reference that reads the complete string from a
 * CheckmarkMessages.MessageSet receiver.
 */
package com.pelvinex

import com.pelvinex.internal.CheckmarkMessages
import kotlin.jvm.internal.PropertyReference1Impl

object CompletePropertyRef : PropertyReference1Impl(CheckmarkMessages.MessageSet::class.java, "complete", "getComplete()Ljava/lang/String;", 0) {
    /**
     * The cast throws for a null or non-MessageSet receiver.
     */
    override fun get(receiver: Any?): Any? = (receiver as CheckmarkMessages.MessageSet).complete
}
