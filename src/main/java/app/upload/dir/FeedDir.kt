package app.upload.dir

//Feed
object FeedDir : UploadDir("feed")
