// Not built (kept out of build/sources.txt): a copy that the obfuscator merged into
// app.base.ConfirmationClickAdapter: the former else branch calls d() on zp.a_2, an obfuscated
// library type that no served library or stand-in provides. No screen constructs it.
package app.base

import zp.a_2

/**
 * kind is never consulted because the when has only an else branch. Every click casts handler to
 * a_2 and calls d(), and dialog and which go unread.
 */
class ConfirmationClickAdapter(
    private val kind: Int,
    private val handler: Any
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            else -> (handler as a_2).d()
        }
    }
}
