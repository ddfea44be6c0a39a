package app.extras

/**
 * Marks the app's own collection and callback types; it declares no members.
 */
interface CollectionExtras
