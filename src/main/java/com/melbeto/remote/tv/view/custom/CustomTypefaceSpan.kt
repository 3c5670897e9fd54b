/*
 * A text span that replaces the paint's typeface with a given Typeface both when text is measured
 * and when it is drawn, so layout width and rendering agree.
 */
package com.melbeto.remote.tv.view.custom

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val typeface: Typeface) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    // Emulates bold/italic from the old typeface that the new one does not provide
    private fun applyStyle(paint: Paint, tp: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps only the style bits the old typeface had and the new one lacks: old BOLD_ITALIC
        // (3) over new BOLD (1) gives 2, so only italic is faked.
        val fake = oldStyle and tp.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tp
    }

}
