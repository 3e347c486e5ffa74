/*
 * Supplies a size backed by Compose state, so readers of size observe later writes to lazySize.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

class LazyWidth(size: Int) : SizeProvider {
    var predicate: ((WidthValue) -> Boolean)? = null
    /**
     * neverEqualPolicy makes every write notify readers, even when the new value equals the old
     * one.
     */
    val lazySize: MutableState<WidthValue> = mutableStateOf(WidthValue(size), neverEqualPolicy())

    // Read from the state on every access
    override val size: Int
        get() = (lazySize.value as WidthValue).size
}
