package events

/**
 * Asks the open PK result pages to close.
 */
class PkResultCloseEvent
