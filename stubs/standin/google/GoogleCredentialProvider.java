/*
 * Stand-in for Google sign-in on the device: the Play services credential provider that androidx.credentials
 * asks for a GetGoogleIdOption. It is declared to androidx.credentials the way that provider is (a service's
 * androidx.credentials.CREDENTIAL_PROVIDER_KEY meta-data in the manifest) and is used when the device has no
 * framework credential service. It lets the user pick one of the device's Google accounts (AccountManager,
 * type com.google) or enter another one, and answers with a Google ID token credential for that account:
 * an unsigned JWT whose audience and nonce are those of the request, which the account stand-in checks.
 */
package standin.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.concurrent.Executor;

public final class GoogleCredentialProvider implements CredentialProvider {
    public static final String ACCOUNT_TYPE = "com.google";
    static final String OTHER_ACCOUNT = "Use another account";

    /**
     * The context is not kept; nothing of the device is read until a request comes in.
     */
    public GoogleCredentialProvider(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // This is always true here, while the Play services provider reports whether Google Play
        // services can serve the request.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetGoogleIdOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetGoogleIdOption) {
                option = (GetGoogleIdOption) o;
            }
        }
        if (option == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Google ID option in the request")));
            return;
        }
        GetGoogleIdOption googleOption = option;
        // The cancellation signal is ignored here, so a cancelled request still shows the chooser
        // and can still answer.
        new Handler(Looper.getMainLooper()).post(() -> choose(context, googleOption, executor, callback));
    }

    /** The account chooser: the device's Google accounts, then a way to add another. */
    private static void choose(Context context, GetGoogleIdOption option, Executor executor,
                               CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        AccountManager accounts = AccountManager.get(context);
        Account[] known = accounts.getAccountsByType(ACCOUNT_TYPE);
        String[] items = new String[known.length + 1];
        for (int i = 0; i < known.length; i++) {
            items[i] = known[i].name;
        }
        items[known.length] = OTHER_ACCOUNT;
        new AlertDialog.Builder(context)
                .setTitle("Choose an account")
                .setItems(items, (dialog, which) -> {
                    if (which < known.length) {
                        answer(option, known[which].name, executor, callback);
                    } else {
                        enterAccount(context, option, executor, callback);
                    }
                })
                .setOnCancelListener(dialog -> executor.execute(() -> callback.onError(new GetCredentialCancellationException())))
                .show();
    }

    /** Adds an account the user types in, as signing in to another Google account does. */
    private static void enterAccount(Context context, GetGoogleIdOption option, Executor executor,
                                     CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        EditText email = new EditText(context);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(context)
                .setTitle("Sign in with Google")
                .setView(email)
                .setPositiveButton("Next", (dialog, which) -> {
                    String name = email.getText().toString().trim();
                    if (!name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        executor.execute(() -> callback.onError(new NoCredentialException("not an email address: " + name)));
                        return;
                    }
                    // The account is added with no password or sign-in check, where real Google
                    // sign-in first authenticates the account.
                    AccountManager.get(context).addAccountExplicitly(new Account(name, ACCOUNT_TYPE), null, null);
                    answer(option, name, executor, callback);
                })
                .setNegativeButton("Cancel", (dialog, which) ->
                        executor.execute(() -> callback.onError(new GetCredentialCancellationException())))
                .show();
        email.requestFocus();
    }

    private static void answer(GetGoogleIdOption option, String email, Executor executor,
                               CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String local = email.substring(0, email.indexOf('@'));
        String given = local.isEmpty() ? email : Character.toUpperCase(local.charAt(0)) + local.substring(1);
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(email)
                .setIdToken(idToken(option, email, given))
                .setDisplayName(given)
                .setGivenName(given)
                .setFamilyName("")
                .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    /** An unsigned ID token for the account, bound to the request's client and nonce. */
    static String idToken(GetGoogleIdOption option, String email, String name) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", option.getServerClientId())
                    .put("sub", subject(email))
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (option.getNonce() != null) {
                claims.put("nonce", option.getNonce());
            }
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            // The header says alg none and the signature part is empty, unlike Google's ID tokens,
            // which Google signs (RS256) so that a server can check them against Google's public
            // keys.
            return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String subject(String email) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            // The sub claim is the first 21 decimal digits of a SHA-256 of the lowercased email,
            // while Google's sub is the account's own id.
            return new java.math.BigInteger(1, d).toString().substring(0, 21);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // The Play services provider can create password and passkey credentials; this one refuses
        // every create request.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("not offered by this stand-in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
                                  CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Nothing is cleared here; it only reports success.
        executor.execute(() -> callback.onResult(null));
    }
}
