/*
 * Implements every CredentialCallbacks hook as a no-op, so Android credential builders, options
 * and response bundles pass through exactly as given.
 */
package wellenex;

import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class EmptyCredentialCallbacks implements CredentialCallbacks {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public static EmptyCredentialCallbacks instance;

    @Override
    public void populateCreateRequest(CreateCredentialRequest.Builder builder, CreateCredentialData data) {

    }

    @Override
    public void populateOption(CredentialOption.Builder builder) {

    }

    @Override
    public void populateGetRequest(GetCredentialRequest.Builder builder, GetCredentialData data) {

    }

    @Override
    public void populateCreateResponse(Bundle bundle, CreateCredentialData data) {

    }

    @Override
    public void populateGetResponse(Bundle bundle, GetCredentialData data) {

    }

    @Override
    public void populateGetFailure(Bundle bundle, GetCredentialData data) {

    }

    @Override
    public void populateExtras(Bundle bundle, GetCredentialData data) {

    }
}
