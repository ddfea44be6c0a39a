package com.galvavik.android.main.social.event

/**
 * The steps of a voice match or voice call that the call screens post as [ZegoCallBackEvent]s for
 * the floating call view, which runs the call's audio room.
 */
object ZegoGlobalEvent {
    /** Matching started: the floating view shows the matching state. */
    const val EVENT_MATCHING = 1

    /** Matching was cancelled or failed: the floating view goes. */
    const val EVENT_MATCHING_CANCEL = 2

    /** A call starts: the audio engine is set up for it. */
    const val EVENT_INIT = 3

    /** The call's audio room is known: it is entered and both users' audio goes through it. */
    const val EVENT_ENTER_ROOM = 4

    /** The call is ringing at the other user. */
    const val EVENT_CALLING = 5

    /** The other user answered: the call time runs. */
    const val EVENT_CONNECTED = 6

    /** The microphone is switched: on when the event's enable is true. */
    const val EVENT_MUTE_MICROPHONE = 7

    /** The audio route is switched: to the loudspeaker when the event's enable is true, else to the earpiece. */
    const val EVENT_AUDIO_ROUTE_TO_SPEAKER = 8

    /** The call ended: the audio room is left and the call screens close. */
    const val EVENT_FINISH = 9
}
