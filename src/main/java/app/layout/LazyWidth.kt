package app.layout

import runtime.MutableState
import runtime.NeverEqualPolicy
import snapshots.mutableStateOf

class LazyWidth(size: Int) : SizeProvider {
    var predicate: ((WidthValue) -> Boolean)? = null
    /**
     * NeverEqualPolicy makes every write notify readers, even when the new WidthValue equals the
     * old one.
     */
    val lazySize: MutableState = mutableStateOf(WidthValue(size), NeverEqualPolicy)

    // Read from the state on every access
    override val size: Int
        get() = (lazySize.value as WidthValue).size
}
