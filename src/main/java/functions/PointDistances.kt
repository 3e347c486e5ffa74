package functions

import geometry.OffsetPacking
import geometry.PackedOffset
import semantics.PropertyKeys
import semantics.PropertyLookup
import semantics.ScreenNode

/**
 * Sums the distances between the centers of neighbouring nodes and tells whether the vertical
 * total is smaller than the horizontal one.
 */
fun ArrayList<ScreenNode>.arePointsCloseEnough(): Boolean {
    // Zero or one node has no neighbouring pair, so the check passes trivially.
    if (size < 2) {
        return true
    }

    // One absolute x/y gap per adjacent pair: centers (0,0), (10,2), (20,5) give gaps (10,2) and
    // (10,3).
    val differences = zipWithNext { a, b ->
        PackedOffset(
            OffsetPacking.pack(
                kotlin.math.abs(PackedOffset.x(a.bounds().center()) - PackedOffset.x(b.bounds().center())),
                kotlin.math.abs(PackedOffset.y(a.bounds().center()) - PackedOffset.y(b.bounds().center()))
            )
        )
    }

    val totalDifference = when (differences.size) {
        1 -> differences.first()
        else -> differences.reduce { r, next -> PackedOffset(PackedOffset.sum(r.packed, next.packed)) }
    }

    // Strict comparison, so equal totals such as (12,12) give false; the example above gives 5 <
    // 20, true.
    return PackedOffset.y(totalDifference.packed) < PackedOffset.x(totalDifference.packed)
}

fun ScreenNode.hasMarkerProperty(): Boolean =
    PropertyLookup.getOrNull(
        config(),
        PropertyKeys.primaryMarker
    ) != null || PropertyLookup.getOrNull(
        config(),
        PropertyKeys.secondaryMarker
    ) != null
