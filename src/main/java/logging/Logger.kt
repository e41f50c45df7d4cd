/*
 * A Kotlin object with JvmStatic wrappers, so Java can call Logger.info directly; every method
 * writes to the one slf4j logger named ctp. error takes the throwable first but passes it last, as
 * slf4j expects.
 */
package logging

import org.slf4j.LoggerFactory

/**
 * The app's classes log through this one static facade, to the app's slf4j log; Java callers may
 * also use the logger itself.
 */
object Logger {
    @JvmField
    val logger: org.slf4j.Logger = LoggerFactory.getLogger("ctp")

    @JvmStatic
    fun debug(message: String) = logger.debug(message)

    @JvmStatic
    fun info(message: String) = logger.info(message)

    @JvmStatic
    fun warn(message: String) = logger.warn(message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = logger.error(message, throwable)
}
