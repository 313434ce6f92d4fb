package compat

import android.os.LocaleList
import java.util.Locale

/** The first locale of a configuration's locale list (API 24+). */
object LocaleCompat {
    @JvmStatic
    fun first(locales: LocaleList): Locale = locales.get(0)

    @JvmStatic
    fun primaryLocale(locales: LocaleList): Locale = first(locales)
}
