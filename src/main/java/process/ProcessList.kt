/*
 * Builds ProcessInfo records. processInfo makes one from the given values and always sets
 * isSameProcess to false. getSameUidProcesses lists the running processes whose uid matches this
 * app's uid, and flags the one whose name equals the app's process name.
 */
package process

import android.app.ActivityManager
import android.content.Context
import model.ProcessInfo

fun processInfo(
        name: String,
        pid: Int = 0,
        importance: Int = 0
): ProcessInfo {
    return ProcessInfo.Builder().apply {
        this.name = name
        this.pid = pid
        this.importance = importance
        this.isSameProcess = false
    }.build()
}

fun getSameUidProcesses(context: Context): List<ProcessInfo> {
    val applicationId = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName
    // If the service is missing or not an ActivityManager, the safe cast gives null, and orEmpty
    // turns that into an empty list.
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return activityManager?.runningAppProcesses.orEmpty()
            .filter { it.uid == applicationId }
            .map {
                ProcessInfo.Builder().apply {
                    // A process with a null name throws, so no list is returned at all.
                    name = it.processName ?: throw NullPointerException("Null processName")
                    pid = it.pid
                    importance = it.importance
                    // For example, the main process matches applicationInfo.processName and gets
                    // true, while a second process with a different name gets false.
                    isSameProcess = it.processName == packageName
                }.build()
            }
}
