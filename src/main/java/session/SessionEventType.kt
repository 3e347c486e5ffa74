/*
 * Holds only SESSION_START, so any non-null value is that constant.
 */
package session

/**
 * What a session event reports.
 */
enum class SessionEventType {
    SESSION_START
}
