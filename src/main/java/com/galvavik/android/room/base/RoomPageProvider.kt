package com.galvavik.android.room.base

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.voice.context.LantaRenContext

/**
 * Builds the room page fragment from a LantaRenContext and sets up views on the activity.
 */
interface RoomPageProvider {

    fun createFragment(lantaRenContext: LantaRenContext): Fragment
    fun destroy()
    fun initView (
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity,
    )

}
