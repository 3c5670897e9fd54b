package manager

import com.melbeto.remote.tv.model.LanguageModel
import utils.Prefs
import java.util.Locale

/** The languages the picker offers, each with its flag drawable, and the one saved under `language`. */
object LanguageSettings {
    /**
     * This order is the picker's order. The second value is the code saved under language; the
     * third is a drawable name.
     */
    private val languages = listOf(
        Triple("English", "en", "ic_flag_en"),
        Triple("Español", "es", "ic_flag_es"),
        Triple("Français", "fr", "ic_flag_fr")
    )

    /** The saved language; before any choice, the system's language when offered, else English. */
    @JvmStatic
    fun getSelectedLanguageCode(): String {
        val saved = Prefs.getString("language", "")
        if (saved.isNotEmpty()) return saved
        val system = Locale.getDefault().language
        // A system "fr" gives "fr"; a system "de" gives "en".
        return if (languages.any { it.second == system }) system else "en"
    }

    @JvmStatic
    fun getLanguages(): ArrayList<LanguageModel> {
        // At most one entry is marked; a saved code not in the list marks none.
        val selected = getSelectedLanguageCode()
        return languages.mapTo(ArrayList()) { (name, code, flag) ->
            LanguageModel(name, code, flag, code == selected)
        }
    }
}
