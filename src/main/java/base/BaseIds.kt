package base

/**
 * Ids of the screen parts that a host hands to the views it holds (a container asks its host which
 * id stands for which tab).
 */
interface BaseIds
