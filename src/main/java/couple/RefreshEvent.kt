package couple

/**
 * Posted after a show-love gift was sent: couple screens reload their data.
 */
class RefreshEvent
