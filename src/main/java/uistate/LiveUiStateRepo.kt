package uistate

/**
 * A repository that holds UI state flows; emitUIStateAsync locks on it while it writes a state.
 */
interface LiveUiStateRepo
