package com.base.widget.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * An activity that sets its layout by id at creation instead of an asynchronously built binding.
 */
interface ActivityInitializer {

    fun handleIntent(intent: Intent?)

    /** 0 or -1 for none. */
    @LayoutRes
    fun getLayoutId(): Int

    fun initData(savedInstanceState: Bundle?)
}
