package app.upload.dir

//log
object LogDir : UploadDir("log")
