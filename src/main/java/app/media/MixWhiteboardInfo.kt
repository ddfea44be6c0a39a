package app.media

/**
 * The whiteboard of a mix output.
 */
class MixWhiteboardInfo
