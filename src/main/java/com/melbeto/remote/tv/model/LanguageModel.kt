/*
 * Holds a language's name, code, flag name and selection flag in mutable properties that the init
 * block fills from the constructor arguments.
 */
package com.melbeto.remote.tv.model

class LanguageModel(
    languageName: String,
    languageCode: String,
    flagName: String,
    isSelected: Boolean
) {

    var languageName = ""
    var languageCode = ""
    var flagName = ""
    var isSelected = false

    init {
        this.languageName = languageName
        this.languageCode = languageCode
        this.flagName = flagName
        this.isSelected = isSelected
    }
}
