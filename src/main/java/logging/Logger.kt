package logging

import org.slf4j.LoggerFactory

/**
 * The engine's Kotlin classes log through this one static facade, to the app's slf4j log.
 */
object Logger {
    private val log = LoggerFactory.getLogger("ctp")

    @JvmStatic
    fun debug(message: String) = log.debug(message)

    @JvmStatic
    fun info(message: String) = log.info(message)

    @JvmStatic
    fun warn(message: String) = log.warn(message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = log.error(message, throwable)
}
