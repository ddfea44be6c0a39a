/*
 * Defines a stateless marker class whose instances carry no data.
 */
package bag.ui

class BagResetDefaultGoodsIdEvent
