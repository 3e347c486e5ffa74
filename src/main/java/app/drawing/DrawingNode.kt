package app.drawing

import androidx.compose.ui.node.DelegatableNode

/**
 * A node of a Compose modifier chain: Compose's own DelegatableNode (served).
 */
typealias DrawingNode = DelegatableNode
