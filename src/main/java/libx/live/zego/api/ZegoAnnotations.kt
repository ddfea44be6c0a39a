package libx.live.zego.api

import androidx.annotation.IntDef

/** Role in a live room: 0 audience, 1 anchor. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class ZEGO_ROOM_ROLE

/** Play mode of a stream as the live SDK numbers it; 0, the default, is the normal mode. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class ZEGO_STREAM_MODE
