/*
 * A text view that sets its typeface from a bundled font asset whenever it is inflated from layout
 * XML.
 */
package com.melbeto.remote.tv.view.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewManropeRegular(context: Context, attributes: AttributeSet) :
    AppCompatTextView(context,
        attributes
    ) {
    init {
        setType(this.context)
    }

    private fun setType(context: Context) {
        val typeName = "fonts/Manrope-Regular.ttf"
        // Reads the font file from the app's assets each time this view is constructed.
        typeface = Typeface.createFromAsset(context.assets, typeName)
    }
}
