package session

/**
 * The application a session event comes from.
 */
class ApplicationInfo
