/*
 * Update policies whose string keys match their constant names.
 */
package rest.models

enum class UpdatePolicy(val key: String) {
  NONE("NONE"),
  REMIND_UPDATE("REMIND_UPDATE"),
  ENFORCE_UPDATE("ENFORCE_UPDATE"),
  ENABLE_DEVICE_BACK_CHANNEL_POLLING("ENABLE_DEVICE_BACK_CHANNEL_POLLING");

  companion object {
    /**
     * Scans values() in order and returns null for a null or unmatched key; matching is
     * case-sensitive, so "none" gives null.
     */
    fun findByKey(key: String?): UpdatePolicy? {
      UpdatePolicy.values().forEach {
        if (it.key == key) return it
      }
      return null
    }
  }
}
