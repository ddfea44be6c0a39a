/*
 * Holds a GIF URL and size list; width and height use it only when it has exactly two entries,
 * else 0.
 */
package app.config2

class GifItem(
    val url: String,
    private val dimensions: List<Int>?
) {
    // 获取宽度
    val width: Int
        get() = if (dimensions != null && dimensions.size == 2) dimensions[0] else 0

    // 获取高度
    val height: Int
        get() = if (dimensions != null && dimensions.size == 2) dimensions[1] else 0
}
