/*
 * Immutable event value holding one Boolean, show, compared by value.
 */
package app.gift.event

data class GiftRingEvent(val show: Boolean)
