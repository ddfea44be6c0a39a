package app.inputpanel

/**
 * Asks the seat views of the room to refresh.
 */
class SeatRefreshEvent
