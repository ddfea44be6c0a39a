/*
 * Holds an immutable pair of strings, a tab and a subTab, together.
 */
package bag.ui

class BagTabSelection(val tab: String, val subTab: String)
