/*
 * Builder's fields start at an empty name, pid 0, importance 0 and false, so build keeps those
 * defaults for any field not set. The built object cannot be changed.
 */
package model

/**
 * One running process of the app: its name, id, importance and whether it is the app's default
 * process. Made through its Builder.
 */
class ProcessInfo(val name: String, val pid: Int, val importance: Int, val isSameProcess: Boolean) {
    class Builder {
        var name: String = ""
        var pid: Int = 0
        var importance: Int = 0
        var isSameProcess: Boolean = false

        fun build() = ProcessInfo(name, pid, importance, isSameProcess)
    }
}
