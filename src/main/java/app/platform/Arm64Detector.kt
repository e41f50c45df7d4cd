/*
 * Scans Build.SUPPORTED_ABIS once at object initialization, testing each entry against arm64-v8a,
 * and caches the result for isArm64Supported.
 */
package app.platform

import android.annotation.SuppressLint
import android.os.Build

object Arm64Detector {

    @SuppressLint("ObsoleteSdkInt")
    private fun detectArm64(): Boolean {
        // Stops at the first match; an empty ABI list gives false.
        for (abi in Build.SUPPORTED_ABIS) {
            if (abi.M9("arm64-v8a")) {
                return true
            }
        }
        return false
    }

    fun isArm64Supported(): Boolean {
        return arm64Supported
    }

    // Computed once when the object is first used
    private val arm64Supported: Boolean = detectArm64()
}
