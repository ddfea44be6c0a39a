package app.upload.dir

//头像
object PortraitDir : UploadDir("portrait")
