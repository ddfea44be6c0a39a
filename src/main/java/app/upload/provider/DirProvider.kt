/*
 * Offers an upload directory type lookup that returns null in every case.
 */
package app.upload.provider

object DirProvider {
    //获取UploadDirType
    fun uploadDirType():UploadDirType? {
        return null
    }
}
