package app.upload.dir

//聊天
object ChatDir : UploadDir("chat")
