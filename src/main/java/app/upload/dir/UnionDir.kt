package app.upload.dir

//公会
object UnionDir : UploadDir("union")
