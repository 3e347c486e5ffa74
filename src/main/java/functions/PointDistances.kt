package functions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Sums the distances between the centers of neighbouring nodes and tells whether the vertical
 * total is smaller than the horizontal one.
 */
fun ArrayList<SemanticsNode>.arePointsCloseEnough(): Boolean {
    // Zero or one node has no neighbouring pair, so the check passes trivially.
    if (size < 2) {
        return true
    }

    // One absolute x/y gap per adjacent pair: centers (0,0), (10,2), (20,5) give gaps (10,2) and
    // (10,3).
    val differences = zipWithNext { a, b ->
        Offset(
                kotlin.math.abs(a.boundsInRoot.center.x - b.boundsInRoot.center.x),
                kotlin.math.abs(a.boundsInRoot.center.y - b.boundsInRoot.center.y)
        )
    }

    val totalDifference = when (differences.size) {
        1 -> differences.first()
        else -> differences.reduce { r, next -> r + next }
    }

    // Strict comparison, so equal totals such as (12,12) give false; the example above gives 5 <
    // 20, true.
    return totalDifference.y < totalDifference.x
}

fun SemanticsNode.hasMarkerProperty(): Boolean =
    config.getOrNull(
        SemanticsProperties.CollectionInfo
    ) != null || config.getOrNull(
        SemanticsProperties.SelectableGroup
    ) != null
