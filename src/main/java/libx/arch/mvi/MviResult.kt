package libx.arch.mvi

/**
 * A result that MVI flows carry to the screens, such as a server reply.
 */
interface MviResult
