package app.upload.dir

//相册
object PhotowallDir : UploadDir("photowall")
