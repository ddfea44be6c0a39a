package app.feed

interface ImageLocationProvider {
  /**
   * Implementations return the color set for the given fid as an IntArray.
   */
  fun getColors(fid: String): IntArray
}
