package com.galvavik.android.setting.model

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3

/**
 * Why a user or content is reported; [code] is sent to the server, [nameRes] is the shown name.
 */
enum class ReportType(val code: Int, val nameRes: Int) {
    AD(1, ResourceIds3.reportAd),
    POLITICS(2, ResourceIds3.reportPolitics),
    VIOLENCE(3, ResourceIds3.reportViolence),
    EROTICISM(4, ResourceIds3.reportEroticism),
    HARASSMENT(5, ResourceIds3.reportHarassment),
    FRAUD(6, ResourceIds3.reportFraud),
    TORT(7, ResourceIds3.reportTort),
    SEX_FALSE(8, ResourceIds3.reportSexFalse),
    OTHER(9, ResourceIds3.reportOther);

    companion object {
        /** An unknown code counts as [OTHER]. */
        fun typeOf(code: Int): ReportType = values().find { it.code == code } ?: OTHER

        fun nameOf(code: Int): String = ResourceUtils.resourceString(typeOf(code).nameRes)
    }
}
