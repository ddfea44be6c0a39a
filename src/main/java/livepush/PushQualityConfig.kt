package livepush

/**
 * A push quality setting that the server may hand the live SDK config for a camera and video
 * quality; LiveConfig's default gives none.
 */
class PushQualityConfig
