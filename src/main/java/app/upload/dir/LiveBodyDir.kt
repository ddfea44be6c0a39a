package app.upload.dir

//房间主页
object LiveBodyDir : UploadDir("live_body")
