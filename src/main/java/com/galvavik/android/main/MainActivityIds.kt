package com.galvavik.android.main

import base.BaseIds
import com.galvavik.android.ResourceIds

interface MainActivityIds : BaseIds {
    /**
     * Each value is read from ResourceIds once, when this companion is first initialized.
     */
    companion object IdConstants {
        val firstId = ResourceIds.mainFirstId
        val secondId = ResourceIds.mainSecondId
        val thirdId = ResourceIds.mainThirdId
        val fourthId = ResourceIds.mainFourthId
        val fifthId = ResourceIds.mainFifthId
    }
}
