package libx.android.appupdate.gp.callback

/**
 * Why an app update check or install ended without updating.
 */
enum class AppUpdateErrorType {
    /** The store has no newer version. */
    NO_UPDATE,

    /** The person declined or cancelled the update. */
    CANCELED,

    /** An update is already downloading or installing. */
    UPDATE_IN_PROGRESS,

    /** The check or the install failed. */
    FAILED
}
