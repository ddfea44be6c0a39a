/*
 * Holds one shared PlatformImplementations, created as ExtendedPlatformImplementations when this
 * object is first used.
 */
package platform.impl

import platform.extended.ExtendedPlatformImplementations

internal object PlatformHolder {
    @JvmField
    val platform: PlatformImplementations = ExtendedPlatformImplementations()
}
