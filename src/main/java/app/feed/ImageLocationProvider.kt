package app.feed

interface ImageLocationProvider {
  /**
   * Implementations return the on-screen x,y of the image with the given fid.
   */
  fun getLocationOnScreen(fid: String): IntArray
}
