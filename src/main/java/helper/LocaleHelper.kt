package helper

import android.content.Context
import android.content.res.Configuration
import utils.Prefs
import java.util.Locale

/** Applies the language saved under `language` to a context; with none saved the system's stays. */
object LocaleHelper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val language = Prefs.getString("language", "")
        if (language.isEmpty()) return context
        val locale = Locale(language)
        // Also changes the process default locale, so formatting outside this context follows the
        // chosen language.
        Locale.setDefault(locale)
        // Copies the configuration, so the passed context stays unchanged; only the returned
        // context carries the language.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
