/*
 * Turns BCP 47 language tags into Locale values and returns the Locale in every case, printing a
 * warning when it resolves to undetermined.
 */
package app.locale

import java.util.Locale

object LocaleUtils2 {

  @JvmStatic
  fun forTag(languageTag: String): Locale {
    return parseLocale(languageTag)
  }

  private fun parseLocale(tag: String): Locale {
    val locale = Locale.forLanguageTag(tag)
    // Locale.forLanguageTag gives "und" when no language subtag is well-formed, for example
    // "en_US".
    return when (locale.toLanguageTag()) {
      "und" -> {
        System.err.println(
          "The language tag " + tag + " is not well-formed. "
              + "Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
        )
        locale
      }
      else -> locale
    }
  }

}
