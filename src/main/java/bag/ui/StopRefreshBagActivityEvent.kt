package bag.ui

/**
 * Posted when a bag list finished loading: the bag screen ends its refresh indicator.
 */
class StopRefreshBagActivityEvent
