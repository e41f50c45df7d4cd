/*
 * A singleton Kotlin property reference that reads the success string from a
 * CheckmarkMessages.MessageSet receiver.
 */
package com.pelvinex

import com.pelvinex.internal.CheckmarkMessages
import kotlin.jvm.internal.PropertyReference1Impl

object SuccessPropertyRef : PropertyReference1Impl(CheckmarkMessages.MessageSet::class.java, "success", "getSuccess()Ljava/lang/String;", 0) {
    /**
     * The cast throws for a null or non-MessageSet receiver.
     */
    override fun get(receiver: Any?): Any? = (receiver as CheckmarkMessages.MessageSet).success
}
