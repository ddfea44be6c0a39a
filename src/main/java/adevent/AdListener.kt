package adevent

/**
 * Posted once the ads SDK finished initializing, so screens waiting for an ad can load one.
 */
class AdListener
