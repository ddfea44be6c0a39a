package event

/**
 * A message with a code and the object it concerns, such as a room member whose card to open.
 */
class EventMessage(val obj: Any, val code: Int)
