package app.indicatoroptions

/**
 * The settings of a page indicator; no listener reads one yet.
 */
class IndicatorOptions
