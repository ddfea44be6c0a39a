package app.media

/**
 * The layout of a stream mix, as the mixer is handed it.
 */
class MixStreamConfig
