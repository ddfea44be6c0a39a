/*
 * Holds a photo's local path, uploaded fid and dimensions.
 */
package app.upload.dir

data class PhotoInfo(
    var filePath: String? = "",
    var fid: String? = "",
    var width: Int? = 0,
    var height: Int? = 0
) {
    val fidValue: String?
        get() {
            return fid
        }
}
