package app.upload.dir

//Report
object ReportDir : UploadDir("report")
