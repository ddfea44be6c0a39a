package event

/**
 * Posted once a report has been sent; the report screen that led to it closes.
 */
class ChatLog
