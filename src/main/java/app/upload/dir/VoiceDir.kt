package app.upload.dir

//语音
object VoiceDir : UploadDir("voice")
