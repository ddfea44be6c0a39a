package com.galvavik.android.setting.model

import java.io.Serializable

/** A report reason as listed: its shown [name] and its [type]. */
data class GalvavikReportItemModel(
    var name: String = "",
    var type: ReportType = ReportType.OTHER
) : Serializable
