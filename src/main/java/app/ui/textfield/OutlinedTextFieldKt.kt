/*
 * Draws a text field in three layers. textField fills in defaulted arguments, builds the merged
 * text style, the modifiers, the cursor brush and a decoration lambda, and hands them to i0.f_2.b.
 * The decoration lambda calls decorationBox, which derives the transformed text, an InputState and
 * label colours and passes them to TextFieldTransition.transition together with
 * DecorationBoxContent. decoration provides a content colour, and optionally a typography, around
 * its content. All three functions share one protocol: a 3-bit slot per parameter in the changed
 * ints, a bit mask of defaulted parameters, a skip test, and a restart lambda registered with the
 * scope from X() that calls the same function again.
 */
package app.ui.textfield

import a0.p0_2
import app.payment.parse.t_2
import c0.b1_2
import c0.c1_2
import e2.a0_2
import gm.y_2
import app.dispatch.h0_2
import app.dispatch.j1_2
import app.dispatch.m1_2
import app.core.v0_2
import app.core.w0_2
import k2.g0_2
import k2.q0_2
import k2.r0_2
import l0.i6_2
import l0.j6_2
import l0.k6
import l0.l4_2
import l0.l5_2
import l0.m4_2
import l0.p5_2
import r0.j2_2

/**
 * Bits of mask mark defaulted parameters in this order: value 1, innerTextField 2,
 * visualTransformation 4, label 8, placeholder 16, leadingIcon 32, trailingIcon 64, singleLine
 * 128, enabled 256, isError 512, interactionSource 1024, contentPadding 2048, colors 4096. changed
 * holds the first ten parameters' slots at bits 1-3, 4-6 and so on up to 28-30; changed1 holds the
 * last three.
 */
fun decorationBox(
    changed: Int,
    changed1: Int,
    mask: Int,
    interactionSource: b0.k_2,
    contentPadding: b1_2,
    colors: l5_2,
    composer: r0.j_2,
    visualTransformation: r0_2,
    value: String,
    innerTextField: tm.p_2<in r0.j_2, in Int, y_2>,
    label: tm.p_2<in r0.j_2, in Int, y_2>?,
    placeholder: tm.p_2<in r0.j_2, in Int, y_2>?,
    leadingIcon: tm.p_2<in r0.j_2, in Int, y_2>?,
    trailingIcon: tm.p_2<in r0.j_2, in Int, y_2>?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean
) {
    // Only the parameters that have defaults are copied into locals, because the non-skip path may
    // replace them before use.
    var placeholder = placeholder
    var leadingIcon = leadingIcon
    var trailingIcon = trailingIcon
    var singleLine = singleLine
    var enabled = enabled
    var isError = isError
    val it = composer.q(-1341778867)
    var dirty: Int
    // Each slot follows one rule: a defaulted parameter gets 6; a slot the caller left at 0 is
    // tested with it.I, it.k or it.c, giving 4 when that returns true and 2 otherwise; any other
    // caller value is kept. For example, a value slot of 0 with it.I(value) true makes dirty =
    // changed or 4.
    if (mask and 1 != 0) {
        dirty = changed or 6
    }
    else if (changed and 14 == 0) {
        dirty = changed or if (it.I(value)) 4 else 2
    }
    else {
        dirty = changed
    }
    if (mask and 2 != 0) {
        dirty = dirty or 48
    }
    else if (changed and 112 == 0) {
        dirty = dirty or if (it.k(innerTextField)) 32 else 16
    }
    if (mask and 4 != 0) {
        dirty = dirty or 384
    }
    else if (changed and 896 == 0) {
        dirty = dirty or if (it.I(visualTransformation)) 256 else 128
    }
    if (mask and 8 != 0) {
        dirty = dirty or 3072
    }
    else if (changed and 7168 == 0) {
        dirty = dirty or if (it.k(label)) 2048 else 1024
    }
    if (mask and 16 != 0) {
        dirty = dirty or 24576
    }
    else if (changed and 57344 == 0) {
        dirty = dirty or if (it.k(placeholder)) 16384 else 8192
    }
    if (mask and 32 != 0) {
        dirty = dirty or 196608
    }
    else if (changed and 458752 == 0) {
        dirty = dirty or if (it.k(leadingIcon)) 131072 else 65536
    }
    if (mask and 64 != 0) {
        dirty = dirty or 1572864
    }
    else if (changed and 3670016 == 0) {
        dirty = dirty or if (it.k(trailingIcon)) 1048576 else 524288
    }
    if (mask and 128 != 0) {
        dirty = dirty or 12582912
    }
    else if (changed and 29360128 == 0) {
        dirty = dirty or if (it.c(singleLine)) 8388608 else 4194304
    }
    if (mask and 256 != 0) {
        dirty = dirty or 100663296
    }
    else if (changed and 234881024 == 0) {
        dirty = dirty or if (it.c(enabled)) 67108864 else 33554432
    }
    if (mask and 512 != 0) {
        dirty = dirty or 805306368
    }
    else if (changed and 1879048192 == 0) {
        dirty = dirty or if (it.c(isError)) 536870912 else 268435456
    }
    // Same slot rule for the three parameters that do not fit in dirty, with mask bits 1024, 2048
    // and 4096 and slots at bits 1-3, 4-6 and 7-9.
    var dirty1: Int
    if (mask and 1024 != 0) {
        dirty1 = changed1 or 6
    }
    else if (changed1 and 14 == 0) {
        dirty1 = changed1 or if (it.I(interactionSource)) 4 else 2
    }
    else {
        dirty1 = changed1
    }
    if (mask and 2048 != 0) {
        dirty1 = dirty1 or 48
    }
    else if (changed1 and 112 == 0) {
        dirty1 = dirty1 or if (it.I(contentPadding)) 32 else 16
    }
    if (mask and 4096 != 0) {
        dirty1 = dirty1 or 384
    }
    else if (changed1 and 896 == 0) {
        dirty1 = dirty1 or if (it.I(colors)) 256 else 128
    }
    // The body is skipped only if every slot has bit 1 set and bit 3 clear, so each slot reads 2
    // or 6, bit 0 is clear, and it.t() returns true. One slot of 4, for example a changed value,
    // fails the test and the body runs.
    if ((dirty and 0x5B6DB6DB) == 306783378 && (dirty1 and 0x2DB) == 146 && it.t()) {
        it.w()
    }
    else {
        // Default values are filled in only on this path; the skip path never reads them.
        if (mask and 16 != 0) {
            placeholder = null
        }
        if (mask and 32 != 0) {
            leadingIcon = null
        }
        if (mask and 64 != 0) {
            trailingIcon = null
        }
        if (mask and 128 != 0) {
            singleLine = false
        }
        if (mask and 256 != 0) {
            enabled = true
        }
        if (mask and 512 != 0) {
            isError = false
        }
        // Remembered transformed text, recomputed when the value or the transformation changes
        it.e(-924955592)
        // Slot values of 256 at bits 7-9 and 4 at bits 1-3 each mean a slot of 4, so a changed
        // transformation or a changed value forces a new transformation.
        val invalid = ((dirty and 896) == 256) or ((dirty and 14) == 4)
        var transformed = it.e0()
        // The sentinel r0.j_2.a_2.a means nothing has been stored yet, so the first run always
        // computes and stores the transformed text through I0.
        if (invalid || transformed === r0.j_2.a_2.a) {
            transformed = visualTransformation.a(e2.b_2(value, null, 6))
            it.I0(transformed)
        }
        val transformedText = transformed as q0_2
        it.U(false)
        val transformedValue = transformedText.a.b
        val inputState: InputState
        // The focus test takes priority. Otherwise emptiness is judged on the transformed text, so
        // a transformation that turns an empty value into visible characters yields
        // UnfocusedNotEmpty.
        if (t_2.c(interactionSource, it, dirty1 and 14).value as Boolean) {
            inputState = InputState.Focused
        }
        else if (transformedValue.length == 0) {
            inputState = InputState.UnfocusedEmpty
        }
        else {
            inputState = InputState.UnfocusedNotEmpty
        }
        // labelColor is built from the resolved enabled and isError values, so defaults applied
        // above already affect it.
        val labelColor = LabelColor(colors, enabled, isError, interactionSource)
        val typographyLocal = k6.b
        val typography = it.u(typographyLocal) as j6_2
        val largeStyle = typography.g
        val unspecified = h0_2.h
        val largeUnspecified = h0_2.c(largeStyle.b(), unspecified)
        val smallStyle = typography.l
        // Only one of the two styles carries a colour: the unspecified one then takes the label colour
        val overrideColor = largeUnspecified && !h0_2.c(smallStyle.b(), unspecified)
                || !h0_2.c(largeStyle.b(), unspecified) && h0_2.c(smallStyle.b(), unspecified)
        it.e(-924954415)
        var smallColor = (it.u(typographyLocal) as j6_2).l.b()
        it.e(-924954356)
        // Example: the large style sets a colour and the small one is unspecified, so
        // overrideColor is true and only smallColor takes the label colour for the current
        // inputState. If both styles are unspecified, overrideColor is false and neither is
        // replaced.
        if (overrideColor && smallColor == unspecified) {
            smallColor = (labelColor.Q(inputState, it, 0) as h0_2).a
        }
        it.U(false)
        it.U(false)
        it.e(-924954224)
        var largeColor = (it.u(typographyLocal) as j6_2).g.b()
        it.e(-924954163)
        // Mirrors the small style: largeColor is replaced only when overrideColor holds and the
        // large style itself has no colour.
        if (overrideColor && largeColor == unspecified) {
            largeColor = (labelColor.Q(inputState, it, 0) as h0_2).a
        }
        it.U(false)
        it.U(false)
        // The label != null flag lets the transition distinguish a field without a label. The
        // content lambda captures the resolved defaults and the transformed value, not the raw
        // value.
        TextFieldTransition.transition(
            inputState,
            smallColor,
            largeColor,
            labelColor,
            label != null,
            y0.b_2.b(
                it,
                1648140010,
                DecorationBoxContent(
                    label, placeholder, transformedValue, colors, enabled, isError, leadingIcon, trailingIcon,
                    innerTextField, singleLine, contentPadding, overrideColor
                )
            ),
            it,
            1769472
        )
    }
    // The restart lambda receives the original changed, changed1 and mask together with the
    // current locals, so a re-run repeats the default and skip logic.
    val scope = it.X()
    if (scope != null) {
        scope.c(
            DecorationBoxRestart(
                value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
                singleLine, enabled, isError, interactionSource, contentPadding, colors, changed, changed1, mask
            )
        )
    }
}

/**
 * Bits of defaults follow the parameter order from value 1 through colors 524288, so textStyle is
 * 32, keyboardActions 8192, maxLines 32768, shape 262144 and colors 524288. dirty holds ten slots
 * and dirty1 the next ten.
 */
fun textField(
    value: g0_2,
    onValueChange: tm.l_2<in g0_2, y_2>,
    modifier: androidx.compose.ui.d_2?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: a0_2?,
    label: tm.p_2<in r0.j_2, in Int, y_2>?,
    placeholder: tm.p_2<in r0.j_2, in Int, y_2>?,
    leadingIcon: tm.p_2<in r0.j_2, in Int, y_2>?,
    trailingIcon: tm.p_2<in r0.j_2, in Int, y_2>?,
    isError: Boolean,
    visualTransformation: r0_2?,
    keyboardOptions: w0_2?,
    keyboardActions: v0_2?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: b0.l_2?,
    shape: j1_2?,
    colors: l5_2?,
    composer: r0.j_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var modifier = modifier
    var enabled = enabled
    var readOnly = readOnly
    var textStyle = textStyle
    var label = label
    var placeholder = placeholder
    var leadingIcon = leadingIcon
    var trailingIcon = trailingIcon
    var isError = isError
    var visualTransformation = visualTransformation
    var keyboardOptions = keyboardOptions
    var keyboardActions = keyboardActions
    var singleLine = singleLine
    var maxLines = maxLines
    var minLines = minLines
    var interactionSource = interactionSource
    var shape = shape
    var colors = colors
    var dirty = changed
    var dirty1 = changed1
    val composerImpl = composer.q(1995527724)
    // Same slot rule as in decorationBox: 6 for a defaulted parameter, 4 or 2 from the composer
    // test when the caller's slot is 0, otherwise the caller's value.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    }
    else if (changed and 14 == 0) {
        dirty = changed or if (composerImpl.I(value)) 4 else 2
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    }
    else if (changed and 112 == 0) {
        dirty = dirty or if (composerImpl.k(onValueChange)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 384
    }
    else if (changed and 896 == 0) {
        dirty = dirty or if (composerImpl.I(modifier)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 3072
    }
    else if (changed and 7168 == 0) {
        dirty = dirty or if (composerImpl.c(enabled)) 2048 else 1024
    }
    if (defaults and 16 != 0) {
        dirty = dirty or 24576
    }
    else if (changed and 57344 == 0) {
        dirty = dirty or if (composerImpl.c(readOnly)) 16384 else 8192
    }
    // textStyle, keyboardActions, maxLines, shape and colors have no shortcut to 6, because their
    // defaults are read from the composer or from another parameter. When defaulted, their slot
    // becomes 2 without any test.
    if (changed and 458752 == 0) {
        dirty = dirty or if ((defaults and 32) == 0 && composerImpl.I(textStyle)) 131072 else 65536
    }
    if (defaults and 64 != 0) {
        dirty = dirty or 1572864
    }
    else if (changed and 3670016 == 0) {
        dirty = dirty or if (composerImpl.k(label)) 1048576 else 524288
    }
    if (defaults and 128 != 0) {
        dirty = dirty or 12582912
    }
    else if (changed and 29360128 == 0) {
        dirty = dirty or if (composerImpl.k(placeholder)) 8388608 else 4194304
    }
    if (defaults and 256 != 0) {
        dirty = dirty or 100663296
    }
    else if (changed and 234881024 == 0) {
        dirty = dirty or if (composerImpl.k(leadingIcon)) 67108864 else 33554432
    }
    if (defaults and 512 != 0) {
        dirty = dirty or 805306368
    }
    else if (changed and 1879048192 == 0) {
        dirty = dirty or if (composerImpl.k(trailingIcon)) 536870912 else 268435456
    }
    if (defaults and 1024 != 0) {
        dirty1 = changed1 or 6
    }
    else if (changed1 and 14 == 0) {
        dirty1 = changed1 or if (composerImpl.c(isError)) 4 else 2
    }
    if (defaults and 2048 != 0) {
        dirty1 = dirty1 or 48
    }
    else if (changed1 and 112 == 0) {
        dirty1 = dirty1 or if (composerImpl.I(visualTransformation)) 32 else 16
    }
    if (defaults and 4096 != 0) {
        dirty1 = dirty1 or 384
    }
    else if (changed1 and 896 == 0) {
        dirty1 = dirty1 or if (composerImpl.I(keyboardOptions)) 256 else 128
    }
    if (changed1 and 7168 == 0) {
        dirty1 = dirty1 or if ((defaults and 8192) == 0 && composerImpl.I(keyboardActions)) 2048 else 1024
    }
    if (defaults and 16384 != 0) {
        dirty1 = dirty1 or 24576
    }
    else if (changed1 and 57344 == 0) {
        dirty1 = dirty1 or if (composerImpl.c(singleLine)) 16384 else 8192
    }
    if (changed1 and 458752 == 0) {
        dirty1 = dirty1 or if ((defaults and 32768) == 0 && composerImpl.h(maxLines)) 131072 else 65536
    }
    if (defaults and 65536 != 0) {
        dirty1 = dirty1 or 1572864
    }
    else if (changed1 and 3670016 == 0) {
        dirty1 = dirty1 or if (composerImpl.h(minLines)) 1048576 else 524288
    }
    if (defaults and 131072 != 0) {
        dirty1 = dirty1 or 12582912
    }
    else if (changed1 and 29360128 == 0) {
        dirty1 = dirty1 or if (composerImpl.I(interactionSource)) 8388608 else 4194304
    }
    if (changed1 and 234881024 == 0) {
        dirty1 = dirty1 or if ((defaults and 262144) == 0 && composerImpl.I(shape)) 67108864 else 33554432
    }
    if (changed1 and 1879048192 == 0) {
        dirty1 = dirty1 or if ((defaults and 524288) == 0 && composerImpl.I(colors)) 536870912 else 268435456
    }
    // Both ints must show every slot at 2 or 6 with bit 0 clear before skipping is attempted.
    if ((dirty and 0x5B6DB6DB) == 306783378 && (dirty1 and 0x5B6DB6DB) == 306783378 && composerImpl.t()) {
        composerImpl.w()
    }
    else {
        composerImpl.w0()
        // When bit 0 of changed is set and b0() returns false, defaults are not recomputed. The
        // slots of the five computed defaults are cleared to 0 instead of keeping a stale 2.
        if ((changed and 1) != 0 && !composerImpl.b0()) {
            composerImpl.w()
            if (defaults and 32 != 0) {
                // 0x70000 covers bits 16-18, the textStyle slot. Below, 0x1c00 is the
                // keyboardActions slot and 0x70000 the maxLines slot in dirty1, and the two hex
                // masks clear bits 25-27 (shape) and 28-30 (colors).
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 8192 != 0) {
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if (defaults and 32768 != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            if (defaults and 262144 != 0) {
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            }
            if (defaults and 524288 != 0) {
                dirty1 = dirty1 and 0x8fffffff.toInt()
            }
        }
        else {
            // Defaults are assigned in parameter order, so singleLine is already resolved when
            // maxLines is computed.
            if (defaults and 4 != 0) {
                modifier = androidx.compose.ui.d_2.a_2.c
            }
            if (defaults and 8 != 0) {
                enabled = true
            }
            if (defaults and 16 != 0) {
                readOnly = false
            }
            if (defaults and 32 != 0) {
                textStyle = composerImpl.u(i6_2.a_6) as a0_2
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 64 != 0) {
                label = null
            }
            if (defaults and 128 != 0) {
                placeholder = null
            }
            if (defaults and 256 != 0) {
                leadingIcon = null
            }
            if (defaults and 512 != 0) {
                trailingIcon = null
            }
            if (defaults and 1024 != 0) {
                isError = false
            }
            if (defaults and 2048 != 0) {
                visualTransformation = r0_2.a_2.a.b
            }
            if (defaults and 4096 != 0) {
                keyboardOptions = w0_2.e_4
            }
            if (defaults and 8192 != 0) {
                keyboardActions = v0_2(null, null, 63)
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if (defaults and 16384 != 0) {
                singleLine = false
            }
            if (defaults and 32768 != 0) {
                // With singleLine defaulted to false and maxLines defaulted, maxLines becomes
                // Int.MAX_VALUE; a caller passing singleLine true gets 1.
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                dirty1 = dirty1 and 0x70000.inv()
            }
            if (defaults and 65536 != 0) {
                minLines = 1
            }
            if (defaults and 131072 != 0) {
                // Remembered interaction source
                composerImpl.e(-1201809840)
                // The first run finds the sentinel, creates b0.m_2() and stores it, so later runs
                // reuse the same instance.
                var source = composerImpl.e0()
                if (source === r0.j_2.a_2.a) {
                    source = b0.m_2()
                    composerImpl.I0(source)
                }
                interactionSource = source as b0.l_2
                composerImpl.U(false)
            }
            if (defaults and 262144 != 0) {
                // The shape is derived from a value read from the composer through m4_2.a_6, and
                // its slot is cleared because that value may change between runs.
                shape = h0.a_2.c((composerImpl.u(m4_2.a_6) as l4_2).a)
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            }
            if (defaults and 524288 != 0) {
                colors = p5_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 2097151)
                dirty1 = dirty1 and 0x8fffffff.toInt()
            }
        }
        composerImpl.V()
        // An unspecified text colour falls back to the colour from the text field colours
        composerImpl.e(-1201809492)
        val styleColor = textStyle!!.b()
        val textColor = if (styleColor == h0_2.h) (colors!!.i(enabled, composerImpl).value as h0_2).a else styleColor
        composerImpl.U(false)
        val mergedTextStyle = textStyle.d(a0_2(textColor, 0L, null, null, null, null, 0L, null, null, 0L, 16777214))
        // The background colour from colors.j and the shape wrap the caller's modifier first;
        // p5_2.b then adds a layer driven by enabled, isError, interactionSource and colors.
        val indicatorModifier = p5_2.b(
            androidx.compose.foundation.c_2.a(modifier!!, (colors!!.j(composerImpl).value as h0_2).a, shape!!),
            enabled,
            isError,
            interactionSource!!,
            colors
        )
        // The error message comes from a string resource and is attached through ErrorSemantics
        // only when isError is true.
        val errorMessage = p0_2.u(com.jalnono.R.string.default_error_message, composerImpl)
        val fieldModifier = androidx.compose.foundation.layout.f_2.a(
            if (isError) c2.o_2.a(indicatorModifier, false, ErrorSemantics(errorMessage)) else indicatorModifier,
            p5_2.c,
            p5_2.b
        )
        // The cursor colour is taken from colors.b, which receives isError, so it may differ in
        // the error state.
        val cursorBrush = m1_2((colors.b(isError, composerImpl).value as h0_2).a)
        val decorationLambda = y0.b_2.b(
            composerImpl,
            1540251746,
            object : tm.q_2<tm.p_2<r0.j_2, Int, y_2>, r0.j_2, Int, y_2> {
                override fun Q(
                    innerTextField: tm.p_2<r0.j_2, Int, y_2>,
                    innerComposer: r0.j_2,
                    innerChanged: Int
                ): y_2 {
                    var innerDirty = innerChanged
                    // The lambda keeps its own slot for innerTextField at bits 1-3 and skips when
                    // that slot reads 2 and innerComposer.t() returns true.
                    if (innerDirty and 14 == 0) {
                        innerDirty = innerDirty or if (innerComposer.k(innerTextField)) 4 else 2
                    }
                    if ((innerDirty and 0x5b) == 18 && innerComposer.t()) {
                        innerComposer.w()
                    }
                    else {
                        // Padding depends on whether a label is shown
                        val padding: c1_2 = if (label == null) p5_2.e(p5_2.a) else p5_2.d(p5_2.a)
                        // Shifting left by 3 and masking with 112 moves innerTextField's slot from
                        // bits 1-3 to bits 4-6, its position in decorationBox's changed; mask 0
                        // means nothing there is defaulted.
                        decorationBox(
                            (innerDirty shl 3) and 112, 0, 0, interactionSource!!, padding, colors!!, innerComposer,
                            visualTransformation!!, value.a_6.b, innerTextField, label, placeholder, leadingIcon,
                            trailingIcon, singleLine, enabled, isError
                        )
                    }
                    return y_2.a
                }
            }
        )
        // Moving dirty1 left by 12 places its slots into the higher positions of the first flags
        // int. For example, the maxLines slot at bits 16-18 lands at 28-30 and the keyboardOptions
        // slot at 7-9 lands at 19-21. value, onValueChange, enabled and readOnly keep their slots
        // from dirty, and the modifier and textStyle slots are dropped.
        val shifted = dirty1 shl 12
        i0.f_2.b(
            value, onValueChange, fieldModifier, enabled, readOnly, mergedTextStyle, keyboardOptions!!,
            keyboardActions!!, singleLine, maxLines, minLines, visualTransformation!!, null, interactionSource,
            cursorBrush, decorationLambda, composerImpl,
            (dirty and 0xe000) or ((dirty and 0xe) or (dirty and 0x70) or (dirty and 0x1c00)) or (shifted and 0x380000)
                    or (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
            ((dirty1 shr 18) and 0xe) or 0x30000 or (dirty1 and 0x70) or ((dirty1 shr 12) and 0x1c00),
            4096
        )
    }
    // The re-run sets bit 0 of changed and passes the resolved locals with the original defaults
    // mask.
    val scope = composerImpl.X()
    if (scope != null) {
        scope.c(object : tm.p_2<r0.j_2, Int, y_2> {
            override fun invoke(nextComposer: r0.j_2, changedFlags: Int): y_2 {
                textField(
                    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
                    trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                    maxLines, minLines, interactionSource, shape, colors, nextComposer, i9.a_2.c1(changed or 1),
                    i9.a_2.c1(changed1), defaults
                )
                return y_2.a
            }
        })
    }
}

/**
 * Bits of defaults: contentColor 1, typography 2, contentAlpha 4, content 8. Each parameter gets a
 * 3-bit slot in changed under the same rule as the other functions.
 */
fun decoration(
    contentColor: Long,
    typography: a0_2?,
    contentAlpha: Float?,
    content: tm.p_2<in r0.j_2, in Int, y_2>,
    composer: r0.j_2,
    changed: Int,
    defaults: Int
) {
    var typography = typography
    var contentAlpha = contentAlpha
    var dirty = changed
    val composerImpl = composer.q(-493151569)
    if (defaults and 1 != 0) {
        dirty = changed or 6
    }
    else if (changed and 14 == 0) {
        dirty = changed or if (composerImpl.i(contentColor)) 4 else 2
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    }
    else if (changed and 112 == 0) {
        dirty = dirty or if (composerImpl.I(typography)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 384
    }
    else if (changed and 896 == 0) {
        dirty = dirty or if (composerImpl.I(contentAlpha)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 3072
    }
    else if (changed and 7168 == 0) {
        dirty = dirty or if (composerImpl.k(content)) 2048 else 1024
    }
    // 0x16db checks four slots plus bit 0 against 1170, so every slot must read 2 or 6.
    if ((dirty and 0x16db) == 1170 && composerImpl.t()) {
        composerImpl.w()
    }
    else {
        if (defaults and 2 != 0) {
            typography = null
        }
        if (defaults and 4 != 0) {
            contentAlpha = null
        }
        // The alpha is copied into a val so the inner lambda captures the resolved value.
        val alpha = contentAlpha
        // Provides the content colour to the content
        val coloredContent = y0.b_2.b(composerImpl, -1247846727, object : tm.p_2<r0.j_2, Int, y_2> {
            override fun invoke(innerComposer: r0.j_2, innerChanged: Int): y_2 {
                // The inner lambda skips when its single slot reads 2 and innerComposer.t()
                // returns true; otherwise it provides contentColor through l0.m0_2.a_6 around
                // DecorationContent.
                if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
                    innerComposer.w()
                }
                else {
                    r0.m0_2.a(
                        arrayOf<j2_2>(l0.m0_2.a_6.b(h0_2(contentColor))),
                        y0.b_2.b(innerComposer, -1070796295, DecorationContent(contentColor, alpha, content)),
                        innerComposer,
                        56
                    )
                }
                return y_2.a
            }
        })
        // The flags move typography's slot from bits 4-6 to bits 1-3 and set 0x30, a value of 6 in
        // the second slot, for the lambda. The two e calls use different keys so each branch has
        // its own group.
        if (typography != null) {
            composerImpl.e(1810370852)
            i6_2.a(typography, coloredContent, composerImpl, ((dirty shr 3) and 0xe) or 0x30)
        }
        else {
            composerImpl.e(1810370904)
            // Without a typography the colour-providing lambda runs directly, with 6 as its flags,
            // the same value this code writes into a slot for a defaulted parameter.
            coloredContent.invoke(composerImpl, 6)
        }
        composerImpl.U(false)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.c(object : tm.p_2<r0.j_2, Int, y_2> {
            override fun invoke(nextComposer: r0.j_2, changedFlags: Int): y_2 {
                // The restart passes the resolved typography and contentAlpha along with the
                // original defaults mask and changed with bit 0 set.
                decoration(
                    contentColor, typography, contentAlpha, content, nextComposer, i9.a_2.c1(changed or 1), defaults
                )
                return y_2.a
            }
        })
    }
}
