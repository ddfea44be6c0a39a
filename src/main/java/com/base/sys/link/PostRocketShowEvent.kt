/*
 * Posts a new, empty RocketShowEvent on each call.
 */
package com.base.sys.link

import com.galvavik.android.room.event.RocketShowEvent

fun postRocketShowEvent() {
    RocketShowEvent().post()
}
