/*
 * Mutable holder for an optional label, null until assigned.
 */
package icon

class LabelHolder() {
    var label: CharSequence? = null
}
