/*
 * Makes a Material button that can swap its label for a spinning progress indicator. The
 * constructor reads an optional colour resource, upper-cases the label and builds a
 * CircularProgressDrawable wrapped in an ImageSpan subclass. setProgressState maps each state to
 * an enabled flag and then calls setIsLoading. That method either shows the span in place of the
 * text and starts the spinner, or restores the saved label and stops it. The drawable's callback
 * is a ProgressButtonCallback that holds this button.
 */
package com.belronex.passengerapp.presentation

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.R
import app.di3.AttrIds
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import app.ui.ProgressButtonCallback

class ProgressButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.materialButtonStyle) {
    private val drawableCallback = ProgressButtonCallback(this)
    /**
     * A value of -1 means no colour was given, and the spinner then keeps its default colours.
     */
    private var colorResId = -1
    private var startText = ""
    private lateinit var progressDrawable: CircularProgressDrawable
    private lateinit var drawableSpan: DrawableSpan

    init {
        attrs?.let {
            // Only index 0 of the styleable array is read. recycle runs even if that read throws.
            context.obtainStyledAttributes(attrs, AttrIds.singleStyleableIds).apply {
                try {
                    colorResId = getResourceId(0, -1)
                } finally {
                    recycle()
                }
            }
        }
        isAllCaps = false
        // Locale.ROOT makes the upper-casing independent of the device language. All caps is off,
        // so the stored text is shown exactly as saved.
        startText = text.toString().uppercase(Locale.ROOT)
        text = startText

        progressDrawable = CircularProgressDrawable(context).apply {
            // Spinner geometry.
            setStyle(CircularProgressDrawable.DEFAULT)

            // Tint the spinner with the configured colour.
            if (colorResId != -1) {
                setColorSchemeColors(context.getColor(colorResId))
            }
            // Zero width combined with the font's top and bottom gives the spinner the text line's
            // height. For example, a top of -30 and a bottom of 8 make it 38 pixels tall.
            setBounds(0, paint.fontMetricsInt.top, 0, paint.fontMetricsInt.bottom)
        }
        drawableSpan = DrawableSpan(progressDrawable)

        progressDrawable.callback = drawableCallback
    }

    /**
     * The content description is updated as well, so accessibility services announce a loading
     * label while the spinner is shown.
     */
    private fun setIsLoading(loading: Boolean) {
        val textToSet: CharSequence
        if (loading) {
            contentDescription =
                context.getString(com.sixfiveninetaxis.passengerapp.R.string.label_for_loading_button_progress)
            progressDrawable.start()

            // A single space carries the span, so the drawable is drawn in place of the label.
            val string = SpannableString(" ")
            string.setSpan(drawableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textToSet = string
        } else {
            // Restores the saved label as both the text and the accessibility description.
            contentDescription = startText
            progressDrawable.stop()
            textToSet = startText
        }
        text = textToSet
    }

    fun setProgressState(state: ProgressState?) {
        when (state) {
            ProgressState.ENABLED -> {
                isEnabled = true
                setIsLoading(false)
            }
            ProgressState.DISABLED -> {
                isEnabled = false
                setIsLoading(false)
            }
            ProgressState.LOADING -> {
                isEnabled = false
                setIsLoading(true)
            }
            // A null state leaves the button unchanged.
            null -> {}
        }
    }

    /**
     * Only the stored label changes here; the visible text updates on the next non-loading state.
     * Null becomes an empty string.
     */
    fun setStartText(value: String?) {
        startText = value ?: ""
    }

    class DrawableSpan(drawable: Drawable) : ImageSpan(drawable) {

        // Centres the drawable on the text line, growing the line when the drawable is taller.
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val d = drawable
            val rect = d.bounds
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                // Example: font top -30 and bottom 8 give a height of 38 and a centre of -11. A
                // 38-pixel drawable then sets ascent to -30 and descent to 8.
                val drHeight = max(fontHeight, rect.bottom - rect.top)
                val centerY = fmPaint.top + fontHeight / 2
                fm.ascent = (centerY - drHeight / 2.0).roundToInt()
                fm.descent =
                    (centerY + drHeight / 2.0).roundToInt()
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
            return rect.width() + start
        }
    }
}
