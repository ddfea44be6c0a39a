package browserkit

/**
 * Posted by the image browser's adapter when a page's image was marked finished, so the browser
 * updates its state.
 */
class ImageEvent
