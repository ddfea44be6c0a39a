/*
 * Declares a second View click action, typed (View) -> Unit, with an empty body.
 */
package com.galvavik.android.main.social

import android.view.View

internal val FilterGuideAction2: (View) -> Unit = {

}
