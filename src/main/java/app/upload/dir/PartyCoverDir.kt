package app.upload.dir

//房间封面
object PartyCoverDir : UploadDir("party_cover")
