/*
 * Hosts a fragment test screen: onCreate runs the base setup, then only inflates
 * activity_test_fragment.
 */
package com.galvavik.android.test

import android.os.Bundle
import com.base.widget.activity.BaseActivity
import com.galvavik.android.ResourceIds2

class TestFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ResourceIds2.activity_test_fragment)
    }
}
