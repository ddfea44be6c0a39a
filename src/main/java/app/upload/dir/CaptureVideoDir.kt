package app.upload.dir

//视频
object CaptureVideoDir : UploadDir("capture_video")
