/*
 * Callback that receives the screen coordinates of a tapped item.
 */
package com.galvavik.android.room.redpacket.ui

 interface ClickPositionListener {
    fun onClickAt(clickX: Float, clickY: Float)
}
