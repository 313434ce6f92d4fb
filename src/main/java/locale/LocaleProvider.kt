package locale

import java.util.Locale

/** The app's current locale as the BCP 47 tag that ICU formatting takes. */
object LocaleProvider {
    fun currentLocale(): String = Locale.getDefault().toLanguageTag()
}
