/*
 * Shows that AppConfig reads its hosts and its official user list from system properties on each
 * access and falls back to a localhost default. RelationChecker follows the same list.
 */
package com.galvavik.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppConfigTest {

    @After
    fun clear() {
        // Clearing all three properties after each test keeps one test's settings out of the next
        // test in the same JVM.
        listOf("host", "imHostProd", "officialUids").forEach { System.clearProperty("galvavik.$it") }
    }

    @Test
    fun hostsComeFromSettingsAndOfficialUsersFromTheirList() {
        assertEquals("http://localhost:8080", AppConfig.apiHostProd)
        System.setProperty("galvavik.host", "http://api.test:9000")
        System.setProperty("galvavik.imHostProd", "http://im.test")
        assertEquals("http://api.test:9000", AppConfig.apiHostProd)
        assertEquals("http://im.test", AppConfig.imHostProd)

        assertFalse(RelationChecker.isRelated(42L))
        // A comma list with a space after the comma: 7 and 42 both count, 4 does not.
        System.setProperty("galvavik.officialUids", "7, 42")
        assertTrue(RelationChecker.isRelated(42L))
        assertTrue(RelationChecker.isBlockedByUser(7L))
        assertFalse(AppConfig.isOfficialUser(4L))
        assertFalse(AppConfig.isOfficialUser(null))
    }
}
