package libx.arch.mvi

/**
 * A one-off event that a repository sends to its views.
 */
interface MviEvent : CacheDaoImpl

/**
 * An event that asks the UI to do something (finish a refresh, show an error).
 */
interface UiEvent : MviEvent

/**
 * The result of an action that a repository reports to its views.
 */
interface MviAction

/**
 * Type of the events that [observeIEvent] collects.
 */
interface CacheDaoImpl
