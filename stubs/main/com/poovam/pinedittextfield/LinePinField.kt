// Stand-in for the pin field library (not served): an EditText for a fixed number of digits, each drawn over its own line.
package com.poovam.pinedittextfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LinePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Fixed at four, unlike the library, which reads the count from its noOfFields attribute.
     */
    private val numberOfFields = 4
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        background = null
    }

    /** Each character is centred in its field over a line; the lines take the text colour. */
    override fun onDraw(canvas: Canvas) {
        val fieldWidth = (width - paddingLeft - paddingRight).toFloat() / numberOfFields
        val gap = fieldWidth / 8
        val lineY = height - paddingBottom - linePaint.strokeWidth
        val textPaint = paint.apply { color = currentTextColor; textAlign = Paint.Align.CENTER }
        val baseline = lineY - gap - textPaint.descent()
        linePaint.color = currentTextColor
        val chars = text?.toString().orEmpty()
        for (i in 0 until numberOfFields) {
            val left = paddingLeft + i * fieldWidth
            canvas.drawLine(left + gap, lineY, left + fieldWidth - gap, lineY, linePaint)
            if (i < chars.length) {
                canvas.drawText(chars, i, i + 1, left + fieldWidth / 2, baseline, textPaint)
            }
        }
    }
}
