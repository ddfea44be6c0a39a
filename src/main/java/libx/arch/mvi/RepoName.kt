package libx.arch.mvi

/**
 * Key of a shared MVI repository: each area names its repositories with an enum implementing this.
 */
interface RepoName
