/*
 * Gives every view referenced by a ConstraintLayout Group the same click listener, looking each id
 * up from the group's root view and skipping ids that aren't found.
 */
package com.galvavik.android.utils

import android.view.View
import androidx.constraintlayout.widget.Group
import com.base.widget.view.setOnClickFunction

fun Group.setOnClickForReferencedViews(listener: View.OnClickListener?) {
    referencedIds?.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickFunction { onClick->
            listener?.onClick(onClick)
        }
    }
}
