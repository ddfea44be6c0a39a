/*
 * Holds a classify string, an optional label list, and a mutable selected flag starting false.
 */
package com.galvavik.android.login.model

import java.io.Serializable
import java.util.ArrayList

data class UserLabelCategoryModel(
        val classify: String = "",
        val labels: ArrayList<UserResourceModel>? = null,
        var selected: Boolean = false
) : Serializable
