package app.locale

import java.util.Locale

/**
 * Wraps a [Locale] and compares instances by their language tag.
 */
class AppLocale(private val locale: Locale) {

  companion object {
    const val DEFAULT_INDEX = 0

    fun getCurrent(): AppLocale {
      // Returns the first of the provider's current locales.
      return AssetOverride.provider().currentLocales().get(DEFAULT_INDEX)
    }
  }

  /**
   * Creates a new [AppLocale] based on a [java.util.Locale] language tag as defined by IETF BCP 47.
   * The tag is not case sensitive.
   *
   * @param languageTag the language tag
   */
  constructor(languageTag: String) : this(LocaleUtils2.forTag(languageTag))

  fun getLanguage(): String {
    return locale.language
  }

  fun getLocale(): Locale {
    return locale
  }

  fun getCountry(): String {
    return locale.country
  }

  fun getScript(): String {
    return locale.script
  }

  fun getLanguageTag(): String {
    return locale.toLanguageTag()
  }

  /**
   * Two locales are considered equal if and only if their language tags are the same.
   *
   * @param other another object to compare against
   * @return <code>true</code> if the same language tags
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) {
      return false
    }
    if (other !is AppLocale) {
      return false
    }

    // Distinct objects with the same tag are equal, e.g. Locale("en", "US") and forTag("en-US")
    // both give "en-US".
    return when {
      this === other -> true
      else -> getLanguageTag() == other.getLanguageTag()
    }
  }

  override fun hashCode(): Int {
    // Hashes the same tag that equals compares, so equal instances always hash alike.
    return getLanguageTag().hashCode()
  }

  override fun toString(): String {
    return getLanguageTag()
  }
}
