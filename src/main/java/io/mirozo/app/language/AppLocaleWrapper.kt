/*
 * Wraps a Context so its resources use the language saved under "app_language" in the
 * "language_settings" store. If nothing is stored, or the saved language is FOLLOW_SYSTEM, the
 * context is returned untouched. Otherwise the JVM default Locale is also changed.
 */
package io.mirozo.app.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import io.mirozo.app.kv.KVStorageProvider
import java.util.Locale

object AppLocaleWrapper {

    /**
     * Apply language settings to the given context.
     */
    fun applyLanguage(context: Context): Context {
        val storage = KVStorageProvider.getStorage(context, "language_settings")
        val languageCode = storage.getString("app_language")
        val appLanguage = if (languageCode != null) {
            AppLanguage.fromCode(languageCode)
        } else {
            AppLanguage.FOLLOW_SYSTEM
        }
        
        // With no Locale, neither the default locale nor the configuration is modified.
        val locale = appLanguage.locale ?: return context
        Locale.setDefault(locale)
        
        // The current configuration is copied so the original object is not edited directly.
        val config = Configuration(context.resources.configuration)
        
        // From API 24 a new configuration context is returned and the passed context keeps its
        // resources. Below that, the existing resources are updated in place and the same context
        // comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            val localeList = LocaleListCompat.create(locale)
            config.setLocales(localeList.unwrap() as LocaleList)
            return context.createConfigurationContext(config)
        } else {
            config.locale = locale
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            return context
        }
    }
}
