/*
 * Wraps a single immutable effectUrl string in its own class type.
 */
package bag.ui

class EffectUrlHolder(val effectUrl: String)
