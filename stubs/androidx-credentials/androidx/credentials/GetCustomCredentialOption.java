// Stand-in for Jetpack Credential Manager (androidx.credentials, not served by the registries
// here): a request for a credential of a custom type, with the data a provider gets.
package androidx.credentials;

import android.os.Bundle;

public class GetCustomCredentialOption {
    private final String type;
    private final Bundle requestData;
    private final Bundle candidateQueryData;
    private final boolean isSystemProviderRequired;

    public GetCustomCredentialOption(String type, Bundle requestData, Bundle candidateQueryData, boolean isSystemProviderRequired) {
        this.type = type;
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.isSystemProviderRequired = isSystemProviderRequired;
    }

    public String getType() {
        return type;
    }

    public Bundle getRequestData() {
        return requestData;
    }

    public Bundle getCandidateQueryData() {
        return candidateQueryData;
    }

    public boolean isSystemProviderRequired() {
        return isSystemProviderRequired;
    }
}
