package sdk.info

import com.calderex.sdkphonepos.R

/** The SDK app's language setting; res is the string id of its name. */
enum class AppLanguage(val res: Int) { ENGLISH(R.string.ppos_language_english) }
