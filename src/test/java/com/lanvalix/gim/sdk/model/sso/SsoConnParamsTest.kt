package com.lanvalix.gim.sdk.model.sso

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SsoConnParamsTest {

    private fun params(versionName: String) =
        SsoConnParams("app", "9", "", "", "en", versionName, 23800, "com.galvavik.android", "US", true, "")

    @Test
    fun semanticVersionPutsTheMajorPartFirst() {
        assertEquals(2038000L, params("2.38.0").semanticVersion)
        // a newer major release is a higher version than any patch of the one before
        assertTrue(params("3.0.0").semanticVersion > params("2.38.5").semanticVersion)
    }
}
