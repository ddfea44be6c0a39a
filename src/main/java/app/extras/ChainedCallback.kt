/*
 * Declares an interface extending CollectionExtras, with a nested interface that also extends
 * CollectionExtras.
 */
package app.extras

interface ChainedCallback : CollectionExtras {

    interface NestedChainedCallback : CollectionExtras
}
