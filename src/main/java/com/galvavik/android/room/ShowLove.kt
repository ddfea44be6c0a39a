/*
 * Passes code 1104 to the activity's showLeaveConfirmDialog.
 */
package com.galvavik.android.room

internal fun showLove(activity: BaseLantaRenActivity){
    activity.showLeaveConfirmDialog(1104)
}
