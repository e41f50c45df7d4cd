package app.asset.config

import android.content.Context

/**
 * Source of a Rive asset's raw bytes: either a raw Android resource or bytes bound by key.
 */
sealed class RiveAsset {
    /** Returns the raw bytes of this asset, or null if none are available. */
    abstract fun loadBytes(context: Context): ByteArray?
    class RawResourceAsset(val resId: Int) : RiveAsset() {
        // use closes the stream even if reading throws.
        override fun loadBytes(context: Context): ByteArray = context.resources.openRawResource(resId).use { it.readBytes() }
    }

    class KeyAsset(val key: String) : RiveAsset() {
        private var bytes: ByteArray? = null
        /**
         * Null until bindFromMap runs, and a later bind whose map lacks key resets it to null.
         */
        override fun loadBytes(context: Context): ByteArray? = bytes
        /** Binds the bytes stored under [key] in [map]. */
        fun bindFromMap(map: Map<String, ByteArray>) { bytes = map[key] }
    }
}
