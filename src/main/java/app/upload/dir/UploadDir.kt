package app.upload.dir

//上传文件的根目录
sealed class UploadDir( val dir: String)
