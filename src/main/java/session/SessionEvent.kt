/*
 * Holds a session event's type, data and app info; the type defaults to session start.
 */
package session

data class SessionEvent(
    val eventType: SessionEventType = SessionEventType.SESSION_START,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
)
