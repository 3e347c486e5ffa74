// Not built (kept out of build/sources.txt): a library-internal copy that the obfuscator merged into
// app.task.RunnableTask, for code that is not public: the profile installer's result callback (mode 0
// and its constructor). No screen constructs it (the checkout's order retry builds mode 1).
package app.task

/**
 * When run in mode 0, forwards the index and the payload to the target. Any other mode does
 * nothing.
 */
class RunnableTask private constructor(
    private val mode: Int,
    private val index: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {

    /**
     * Mode 0 carries any Serializable result for the profile installer callback.
     */
    constructor(target: androidx.profileinstaller.b_2, index: Int, payload: Serializable) : this(0, index, target, payload)

    override fun run() {
        if (mode == 0) {
            // These casts hold because each constructor pairs its mode with its target type.
            val pInstaller = target as androidx.profileinstaller.b_2
            // index and payload reach b.b unchanged.
            pInstaller.b.b(index, payload)
        }
    }
}
