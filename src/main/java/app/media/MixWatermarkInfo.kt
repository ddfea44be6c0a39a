package app.media

/**
 * The watermark of a mix output.
 */
class MixWatermarkInfo
