package app.media

/**
 * The text label drawn over a mixed stream.
 */
class MixLabelInfo
