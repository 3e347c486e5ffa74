/*
 * Text span that maps a Compose DrawStyle onto the Android text paint: Fill switches to filled
 * glyphs, while Stroke switches to outlined glyphs with its width, miter, join and cap.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            // Qualified, since the paint's own style would shadow it here
            when (val s = this@DrawStyleSpan.style) {
                // Fill only changes the paint style; stroke settings already on the paint stay as
                // they were.
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = s.width
                    strokeMiter = s.miter
                    // Join and cap values other than the three known ones fall back to miter and
                    // butt.
                    strokeJoin = when (s.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (s.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // The stroke's own path effect is not carried over, and any effect already on
                    // the paint is cleared.
                    pathEffect = null
                }
            }
        }
    }
}
