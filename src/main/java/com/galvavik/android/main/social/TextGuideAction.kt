/*
 * Handles a text guide click: it reports a "text_match" guide click, then dismisses the fragment's
 * guide.
 */
package com.galvavik.android.main.social

import android.view.View
import com.galvavik.android.sys.AppEventReporter

internal class TextGuideAction(
    private val fragment: MainSocialListFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppEventReporter.reportGuideClick("text_match")

        fragment.dismissGuideOf()
    }
}
