/*
 * Marker interface with no members, accepted by the fetch methods as an optional callback.
 */
package libx.apm.config

interface ConfigApiCallback
