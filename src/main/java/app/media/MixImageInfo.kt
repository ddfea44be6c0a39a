package app.media

/**
 * The image shown in place of a mixed stream.
 */
class MixImageInfo
