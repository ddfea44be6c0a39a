/*
 * Immutable event value holding one Boolean, newGift, compared by value.
 */
package app.gift.event

data class GiftNewRedEvent(val newGift: Boolean)
