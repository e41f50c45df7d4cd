package logging

import org.slf4j.LoggerFactory

/**
 * Second static facade to the app's slf4j log, with the logger itself open to Java callers.
 */
object Logger2 {
    @JvmField
    val logger: org.slf4j.Logger = LoggerFactory.getLogger("ctp")

    @JvmStatic
    fun info(message: String) = logger.info(message)

    @JvmStatic
    fun warn(message: String) = logger.warn(message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = logger.error(message, throwable)
}
