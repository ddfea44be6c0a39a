package app.bonus

import unnamed.RedEnvelope

/**
 * A red packet rain starts. [data] holds the rain's bonus id, envelope count and left time; the
 * rain view's own end-of-countdown post carries none.
 */
class RedPacketStartEvent(val data: RedEnvelope? = null)
