package event

/**
 * Posted when the rank page switches between its rank kinds; type is a RankType.type.
 */
class RankFragmentChangeEvent(val type: Int)
