/*
 * Declares an empty class with no state or members.
 */
package app.store.event

class PlaceholderMarker
