/*
 * Passes drawing and unit-conversion calls on to a wrapped a_2 instance. draw() points that
 * instance at a given canvas, size, coordinator and layout direction, lets a node draw through
 * this scope, and then puts back the earlier values and the earlier currentNode, so nested draw
 * calls unwind in order. e1 finds the nodes that follow currentNode and draws each one through its
 * owner's sharedDrawScope. If no such node exists, e1 has a coordinator draw onto the canvas
 * instead. e1 relies on currentNode, so it only works while a draw call is running.
 */
package app.drawing

import al.s0_2
import androidx.compose.ui.node.o_2
import app.dispatch.b1_2
import app.dispatch.c0_2
import app.dispatch.e0_2
import app.dispatch.i0_2
import app.dispatch.w0_2
import j1.a_2
import j1.d_2
import j1.f_2
import j1.g_2
import q2.k_2
import q2.l_2
import s0.e_2
import app.drawing.a0_2
import app.drawing.i_2
import app.drawing.j_2
import app.drawing.n_2
import androidx.compose.ui.d_2.c_2 as Node

class DelegatingDrawScope : f_2, d_2 {

    /**
     * This holds the node currently drawing, and it is null outside draw(). Nested draws save and
     * restore it, so after an inner call returns it points at the outer node again.
     */
    var currentNode: n_2? = null
    /**
     * Every override forwards to this instance, and draw() temporarily rewrites the values held in
     * its b field.
     */
    val drawScope: a_2 = a_2()

    override val density: Float
        get() = drawScope.density

    override fun p0(): Float = drawScope.p0()

    override val layoutDirection: l_2
        get() = drawScope.b.b

    override fun x0(): a_2.b = drawScope.c

    override fun T0(): Long = drawScope.T0()

    override fun d(): Long = drawScope.d()

    fun draw(
        canvas: e0_2,
        size: Long,
        coordinator: o_2,
        drawNode: n_2
    ) {
        // The outer node is kept so that a draw nested inside drawNode.p, reached through e1, does
        // not lose it.
        val previousNode = currentNode
        currentNode = drawNode

        val layoutDirection = coordinator.i.t
        val drawParams = drawScope.b
        // These four values are saved before being overwritten, so that the caller's canvas, size
        // and other settings come back after this node draws.
        val prevDensity = drawParams.a
        val prevLayoutDirection = drawParams.b
        val prevCanvas = drawParams.c
        val prevSize = drawParams.d

        drawParams.b(coordinator)
        drawParams.c(layoutDirection)
        drawParams.a(canvas)
        drawParams.d = size
        // e() here is paired with r() after the node draws. Any new step must stay between the two
        // calls.
        canvas.e()

        // The node draws with this scope as its receiver, so its drawing calls reach drawScope
        // with the values just set, and any call to e1 sees drawNode as currentNode.
        drawNode.p(this)

        canvas.r()
        val restoredParams = drawScope.b
        restoredParams.b(prevDensity)
        restoredParams.c(prevLayoutDirection)
        restoredParams.a(prevCanvas)
        restoredParams.d = prevSize

        currentNode = previousNode
    }

    /**
     * This override and the other drawing overrides below pass their arguments to drawScope
     * unchanged and in the same order.
     */
    override fun A(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.A(
            color,
            topLeft,
            size,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun A0(
        path: b1_2,
        brush: c0_2,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.A0(
            path,
            brush,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun B0(
        image: w0_2,
        topLeft: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.B0(
            image,
            topLeft,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun C0(
        brush: c0_2,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: s0_2?,
        alpha: Float,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.C0(
            brush,
            start,
            end,
            strokeWidth,
            cap,
            pathEffect,
            alpha,
            colorFilter,
            blendMode
        )
    }

    override fun I(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.I(
            color,
            radius,
            center,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun Q0(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: g_2,
        alpha: Float,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.Q0(
            color,
            topLeft,
            size,
            cornerRadius,
            style,
            alpha,
            colorFilter,
            blendMode
        )
    }

    override fun V(
        brush: c0_2,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.V(
            brush,
            topLeft,
            size,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun Y(
        image: w0_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int,
        filterQuality: Int
    ) {
        drawScope.Y(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            alpha,
            style,
            colorFilter,
            blendMode,
            filterQuality
        )
    }

    override fun b1(
        brush: c0_2,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.b1(
            brush,
            topLeft,
            size,
            cornerRadius,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun m0(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.m0(
            color,
            startAngle,
            sweepAngle,
            topLeft,
            size,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun r0(
        path: b1_2,
        color: Long,
        alpha: Float,
        style: g_2,
        colorFilter: i0_2?,
        blendMode: Int
    ) {
        drawScope.r0(
            path,
            color,
            alpha,
            style,
            colorFilter,
            blendMode
        )
    }

    override fun L(value: Float): Long = drawScope.L(value)

    override fun M0(value: Float): Int = drawScope.M0(value)

    override fun V0(value: Long): Long = drawScope.V0(value)

    override fun Z0(value: Long): Float = drawScope.Z0(value)

    override fun e0(value: Float): Long = drawScope.e0(value)

    override fun i0(value: Int): Float = drawScope.i0(value)

    override fun l(value: Long): Long = drawScope.l(value)

    /**
     * The value is computed from density instead of forwarded. With a density of 2, t(10) is 5 and
     * t0(10) is 20.
     */
    override fun t(value: Float): Float = value / drawScope.density

    override fun t0(value: Float): Float = drawScope.density * value

    override fun e1() {
        // The canvas comes from drawScope, which means it is the one installed by the enclosing
        // draw() call.
        val canvas = drawScope.c.b()
        // The !! throws if e1 is called outside draw(), because currentNode is null there.
        val layoutNode = currentNode!!

        // Find the next node in the chain that draws, stopping at the next layout node
        var next: Node? = layoutNode.w0().g
        // The search begins at w0().g and gives null at once when that node's e lacks bit 4.
        // Otherwise it follows g links, stopping with null at a d with bit 2 or taking the first d
        // with bit 4. For example, d values [1, 4] select the second node, while [2, 4] select
        // nothing.
        if (next != null && (next.e and 4) != 0) {
            while (next != null) {
                val kindSet = next.d
                if ((kindSet and 2) != 0) {
                    next = null
                    break
                }
                if ((kindSet and 4) != 0) {
                    break
                }
                next = next.g
            }
        } else {
            next = null
        }

        if (next != null) {
            // The stack is only created once a node has two or more delegates with bit 4.
            var stack: e_2<Node>? = null
            while (next != null) {
                if (next is n_2) {
                    // An n_2 node is drawn through draw(), which makes it the currentNode for the
                    // duration of that call.
                    val coordinator = i_2.d(next, 4)
                    val size = k_2.b(coordinator.d_4)
                    val owner = a0_2.a(coordinator.i)
                    owner.sharedDrawScope.draw(canvas, size, coordinator, next)
                } else if ((next.d and 4) != 0 && next is j_2) {
                    // Walk the delegates; more than one drawing delegate goes onto the stack
                    var delegate = next.p
                    // With delegates whose d values are 4, 0, 4, the count reaches 2 and both
                    // matching delegates are pushed. With a single match, that delegate becomes
                    // next.
                    var drawNodeCount = 0

                    while (delegate != null) {
                        if ((delegate.d and 4) != 0) {
                            drawNodeCount += 1

                            if (drawNodeCount == 1) {
                                next = delegate
                            } else {
                                // The stack starts with 16 slots.
                                if (stack == null) stack = e_2(arrayOfNulls<Node>(16))

                                // The first match, which was held in next, moves to the stack once
                                // a second match appears, so that no match is dropped.
                                if (next != null) {
                                    stack.b(next)
                                    next = null
                                }

                                stack.b(delegate)
                            }
                        }
                        delegate = delegate.g
                    }

                    // The continue skips the stack, so the single matching delegate is handled on
                    // the next pass.
                    if (drawNodeCount == 1) {
                        continue
                    }
                }

                // The next node comes from i_2.b(stack), and the loop ends when that returns null.
                next = i_2.b(stack)
            }
        } else {
            // No further draw node: let the wrapped coordinator draw itself
            var coordinator = i_2.d(layoutNode, 4)
            // This is an identity comparison. On a match, the coordinator's j is used and must not
            // be null.
            if (coordinator.r1() === layoutNode.w0()) {
                coordinator = coordinator.j!!
            }
            coordinator.B1(canvas)
        }
    }
}
