package inputpanel

/** The input panel moved: the room's effect channel view places itself again. */
class UpdateEffectChannelViewPositionEvent
