package com.base.sys.link.outpage

import android.os.Bundle
import android.app.Activity

/**
 * A pass-through screen that only hands a link on: it shows no window animation when it opens or
 * closes.
 */
open class BaseTransitionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
