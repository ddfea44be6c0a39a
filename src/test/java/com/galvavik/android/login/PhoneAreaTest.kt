/*
 * Unit tests for the phone-area model and the login step codes: a country record and a
 * comma-separated entry each become a PhoneArea, and step codes map back to login steps.
 */
package com.galvavik.android.login

import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.login.model.UserCountryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PhoneAreaTest {

    @Test
    fun countryBecomesAreaUnderItsFirstLetter() {
        // The name's first letter, upper-cased, becomes the index letter, and the Int prefix 90
        // becomes the string "90".
        val area = PhoneArea.strToPhoneArea(UserCountryModel(code = "TR", name = "türkiye", prefix = 90))
        assertEquals("T", area.firstChar)
        assertEquals("90", area.phoneCode)
        assertEquals("TR", area.countryCode)
    }

    @Test
    fun phoneAreaEntriesParseOrGiveNull() {
        val area = PhoneArea.strToPhoneArea("EG, +20, Egypt")!!
        assertEquals("20", area.phoneCode)
        assertEquals("EG", area.countryCode)
        // A line without the comma-separated fields gives null.
        assertNull(PhoneArea.strToPhoneArea("Phone areas"))
    }

    @Test
    fun unknownStepCodeStartsAtPhoneNumber() {
        assertEquals(PhoneLoginStep.STEP_SET_LABEL, PhoneLoginStep.fromCode(9))
        assertEquals(PhoneLoginStep.STEP_PHONE_NUM, PhoneLoginStep.fromCode(42))
    }
}
