/*
 * Measures the screen the app draws on, swaps width and height when the current orientation
 * differs from the wanted one, and passes the result to native code. updateDisplayMetrics uses a
 * secondary display when the state enables it and one is found, and otherwise uses the default
 * display. The result goes into the shared displayMetrics that the width and height getters read,
 * and the same call sets navigationBarHeight. Until updateDisplayMetrics has run, width, height
 * and navigationBarHeight report 0.
 */
package eu.zenvetec.ctp.system

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import bridge.PaymentSdk
import sdk.info.AppOrientation
import logging.Logger
import screen.SecondaryDisplays

@Suppress("KotlinJniMissingFunction")
object DisplaySizeHelper {
    /**
     * Only updateDisplayMetrics sets this, and it becomes 0 when a secondary display is used or
     * when the device model is listed as having no navigation bar.
     */
    var navigationBarHeight = 0
    /**
     * A single instance that each updateDisplayMetrics call overwrites.
     */
    private val displayMetrics = DisplayMetrics()

    private fun toOrientation(orientation: Int): AppOrientation {
        // Any value other than landscape counts as portrait, including an undefined one, so
        // actualOrientation is never NONE.
        return when (orientation) {
            ORIENTATION_LANDSCAPE -> AppOrientation.LANDSCAPE
            ORIENTATION_PORTRAIT -> AppOrientation.PORTRAIT
            else -> AppOrientation.PORTRAIT
        }
    }

    // Devices listed here have no navigation bar; all others are assumed to have one
    private fun hasNavigationBar(): Boolean {
        when (Build.MODEL) {
            "OM9", "OM9 PRO EU" -> if ((Build.BRAND == "Orderman") && (Build.MANUFACTURER == "NCR")) return false
            "CT60" -> if ((Build.BRAND == "Honeywell") && (Build.MANUFACTURER == "Honeywell")) return false
        }

        return true
    }

    @SuppressLint("InternalInsetResource")
    fun updateDisplayMetrics(repository: PaymentSdk) {
        val windowManager = (repository.getContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val displayManager =
            repository.getContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val secondaryDisplayFinder = SecondaryDisplays

        val secondaryDisplayEnabled = secondaryDisplayFinder.isEnabled(repository.getState())
        // The value is null when the feature is off or when no display is picked, and either case
        // falls back to the default display.
        val secondaryDisplay = if (secondaryDisplayEnabled) secondaryDisplayFinder.findSecondaryDisplay(
            secondaryDisplayFinder.findSecondaryDisplays(displayManager)
        ) else null
        val display = secondaryDisplay ?: windowManager.defaultDisplay
        val secondaryDisplayFound = (secondaryDisplay != null)

        display.getRealMetrics(displayMetrics)
        Logger.info(
            "Got real display metrics width=${displayMetrics.widthPixels}, height=${displayMetrics.heightPixels}, xDpi=${displayMetrics.xdpi}, yDpi=${displayMetrics.ydpi}, secondaryDisplayEnabled=${secondaryDisplayEnabled}, secondaryDisplayFound=${secondaryDisplayFound}"
        )

        // A secondary display is always treated as landscape. Otherwise the orientation comes from
        // the state, where NONE means no preference.
        val desiredOrientation = if (secondaryDisplayFound) {
            AppOrientation.LANDSCAPE
        } else {
            repository.getState().orientation.value ?: AppOrientation.NONE
        }

        val actualOrientation =
            toOrientation(repository.getContext().getResources().getConfiguration().orientation)

        // Example: real metrics of 1080x1920 in a portrait configuration, with landscape wanted,
        // become 1920x1080. With NONE the metrics stay as measured. Only the pixel counts swap;
        // xdpi and ydpi are left unchanged.
        if ((desiredOrientation != AppOrientation.NONE) && (desiredOrientation != actualOrientation)) {
            Logger.info("Rotating display metrics since current orientation ${actualOrientation.key} != desired orientation ${desiredOrientation.key}...")
            val width = displayMetrics.widthPixels
            displayMetrics.widthPixels = displayMetrics.heightPixels
            displayMetrics.heightPixels = width
        }

        Logger.info(
            "Finally setting display metrics to width=${displayMetrics.widthPixels}, height=${displayMetrics.heightPixels}, xDpi=${displayMetrics.xdpi}, yDpi=${displayMetrics.ydpi}"
        )

        // densityDpi is passed for both scale parameters.
        setDisplayDimensions(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            displayMetrics.densityDpi,
            displayMetrics.densityDpi
        )

        if (!secondaryDisplayFound && hasNavigationBar()) {
            val resources = repository.getContext().getResources()

            // The landscape dimension is chosen from the wanted orientation, not from the current
            // configuration.
            val navigationMode =
                if ((AppOrientation.LANDSCAPE == desiredOrientation)) "navigation_bar_height_landscape" else "navigation_bar_height"
            try {
                // getIdentifier returns 0 when the framework has no such dimen. In that case, and
                // on an exception, navigationBarHeight keeps its previous value.
                val resourceId = resources.getIdentifier(navigationMode, "dimen", "android")
                if (resourceId != 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId)
                    Logger.info("Determined navigation bar height of ${navigationBarHeight}px");
                } else
                {
                    Logger.warn("Failed to determine the navigation bar height since $navigationMode can't be accessed");
                }
            } catch (e: Exception) {
                Logger.error(e, "Failed to determine the navigation bar height")
            }

        } else {
            navigationBarHeight = 0
        }

    }

    @JvmStatic
    private external fun setDisplayDimensions(
        realWidth: Int,
        realHeight: Int,
        hardwareUiScale: Int,
        emulatorPosUiScale: Int,
    )

    /**
     * This is the height after any rotation, so it follows the wanted orientation rather than the
     * physical panel.
     */
    val height: Int
        get() = displayMetrics.heightPixels

    val width: Int
        get() = displayMetrics.widthPixels
}
