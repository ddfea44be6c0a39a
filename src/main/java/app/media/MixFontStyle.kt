package app.media

/**
 * The font of a mix label.
 */
class MixFontStyle
