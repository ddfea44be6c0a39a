package app.store.event

/**
 * effect url的持有者
 */
class EffectUrlHolder(val effectUrl: String)
