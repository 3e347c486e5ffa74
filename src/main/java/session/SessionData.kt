package session

/**
 * The session a session event belongs to.
 */
class SessionData
