package app.suppression

import z3.a_2

/**
 * Records and reads suppressed exceptions through the platform's [Throwable] support
 * when the Android SDK level is 19 or higher, or when it cannot be read (not Android).
 * Otherwise the base implementation is used.
 */
open class ThrowableSuppression : a_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android from API level 19; older levels fall back to
        // the base implementation.
        if (isSdkAtLeast(19)) {
            // Calls the JDK member directly, not the standard library extension.
            (cause as java.lang.Throwable).addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            // toList copies the array, so later suppressions do not change the returned list.
            exception.suppressed.toList()
        } else {
            super.d(exception)
        }
    }

    private fun isSdkAtLeast(level: Int): Boolean {
        // Read once when the holder class initializes, so every call reuses the same value.
        val sdk = SdkVersionHolder.SDK_INT
        // null => not on Android (or unreadable); treat as supported.
        return sdk == null || sdk >= level
    }

    // android.os.Build.VERSION.SDK_INT read by reflection; stays null when the class
    // or field is missing, the value is not an Int, or it is not positive.
    object SdkVersionHolder {
        @JvmField
        val SDK_INT: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            // get(null) reads the static field.
            val value = clazz.getField("SDK_INT").get(null)
            (value as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
