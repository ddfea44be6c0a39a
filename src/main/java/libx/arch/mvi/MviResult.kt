package libx.arch.mvi

/**
 * Marks a value that the app's MVI flows carry as a result, such as an API response.
 */
interface MviResult
