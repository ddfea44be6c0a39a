package app.upload.provider

/**
 * The kind of upload directory that DirProvider gives; it provides none, so no kind is named.
 */
class UploadDirType
