/*
 * Holds a custom credential request option whose fields are public to read but set only inside the
 * class; the superclass gets an empty type, two empty bundles and false.
 */
package app.credentials

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class CustomCredentialOption protected constructor() :
    GetCustomCredentialOption("", Bundle(), Bundle(), false) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var optionType: String
        private set
    var optionRequestData: String? = null
        private set
    var isSystemProviderNeeded: Boolean = false
        private set
    var allowedProviderIds: List<String>? = null
        private set
    var requestId: String? = null
        private set
    var isAutoSelectEnabled: Boolean = false
        private set
    var isReplaceAllowed: Boolean = false
        private set

    companion object {
    }
}
