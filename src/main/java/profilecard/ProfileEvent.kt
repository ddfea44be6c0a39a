package profilecard

/**
 * Posted when the user profile card is closed to open another panel.
 */
class ProfileEvent
