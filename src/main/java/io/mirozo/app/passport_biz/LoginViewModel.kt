/*
 * Drives the login screen by turning each DoLogin event into a navigation effect, sending Google
 * logins through a two-stage flow first. For Google, it posts a prepare request on the IO
 * dispatcher, copies the response cookies into the WebView cookie store and reads a client id,
 * nonce and state. It then asks the Credential Manager for a Google ID token bound to that client
 * id and nonce. A valid token, a JSON user summary and the state are packed into a callback URL
 * and emitted as a navigation effect. If the prepare call fails, or the credential request fails
 * for any reason other than cancellation, the fallback is the Google destination from getLoginNav.
 */
package io.mirozo.app.passport_biz

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.passport_biz.model.HttpResponse
import io.mirozo.app.passport_infra.infra.BaseViewModel
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.setCookie
import io.ktor.http.renderSetCookieHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.Logger2
import javax.inject.Inject

class LoginViewModel @Inject constructor(
) : BaseViewModel<LoginState, LoginEffect, LoginEvent>() {
    companion object {
        private const val TAG = "LoginViewModel"
    }

    /**
     * A getter, so each read builds a fresh default LoginState instead of sharing one instance.
     */
    override val initialState: LoginState
        get() = LoginState()

    private suspend fun googleLogin(context: Context) {
        setState { it.copy(isLoading = true) }
        val idpPrepareRes = withContext(Dispatchers.IO) {
            try {
                val client = NetworkService.instance().client
                val resp = client.post(Contents.LoginUrl.idpPrepare) {
                    contentType(ContentType.Application.Json)
                    setBody(
                        Contents.Req.IdpPrepareReq(
                            "google",
                            "3"
                        )
                    )
                }
                // A non-200 status yields null, which sends the user to the fallback navigation
                // below.
                if (resp.status != HttpStatusCode.OK) {
                    Logger2.error(TAG, "request idp prepare API failed, status != 200", null)
                    return@withContext null
                }
                Logger2.info(TAG, "request idp prepare API success", null)
                // Copy the response cookies into the WebView cookie store
                resp.setCookie().forEach { cookie ->
                    CookieManager.getInstance()
                        .setCookie(Contents.FULL_DOMAIN, renderSetCookieHeader(cookie))
                }
                // The body is decoded as an HttpResponse envelope, and its data field becomes the
                // result of this block.
                val body = resp.body<HttpResponse<Contents.Res.IdpPrepareRes>>()
                body.data
            } catch (e: Exception) {
                Logger2.error(TAG, "request idp prepare API error", e)
                null
            }
        }
        setState { it.copy(isLoading = false) }
        // Null covers both a bad status and a thrown exception; either way the user goes to the
        // fallback destination.
        if (idpPrepareRes == null) {
            setEffect { LoginEffect.NavigateTo(getLoginNav(LoginType.GOOGLE)) }
            return
        }
        // The client id and nonce come from the prepare response, and that response's state is
        // reused later in the callback URL.
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption
            .Builder()
            .setServerClientId(idpPrepareRes.clientId)
            .setNonce(idpPrepareRes.nonce)
            .build()
        val request: GetCredentialRequest = GetCredentialRequest
            .Builder()
            .addCredentialOption(googleIdOption)
            .build()
        // handleSignIn runs inside this IO context, so its setEffect is also issued from the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val credentialManager = CredentialManager.create(context)
                val result = credentialManager.getCredential(
                    request = request,
                    context = context
                )
                handleSignIn(result, idpPrepareRes)
            } catch (e: GetCredentialException) {
                Logger2.error(TAG, "request google SDK login failed", e)
                // Cancellation means the user dismissed the picker, so the screen stays as it is
                // and no effect is sent.
                if (e !is GetCredentialCancellationException) {
                    setEffect { LoginEffect.NavigateTo(getLoginNav(LoginType.GOOGLE)) }
                }
            }
        }
    }

    /**
     * Only GOOGLE goes through the credential flow; every other type navigates at once to the
     * destination from getLoginNav.
     */
    private suspend fun processLogin(context: Context, loginType: LoginType) {
        if (loginType == LoginType.GOOGLE) {
            googleLogin(context)
        } else {
            setEffect { LoginEffect.NavigateTo(getLoginNav(loginType)) }
        }
    }

    override suspend fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.DoLogin -> processLogin(
                loginType = event.loginType,
                context = event.context
            )
        }
    }

    /**
     * Builds {"name":{"firstName":…,"lastName":…},"email":…}, where email takes credential.id and
     * missing names become JSON null. On any exception it returns an empty string, which is still
     * sent as the user parameter.
     */
    private fun configUserInfo(credential: GoogleIdTokenCredential): String {
        try {
            val userInfo = buildJsonObject {
                put("name", buildJsonObject {
                    put("firstName", credential.givenName)
                    put("lastName", credential.familyName)
                })
                put("email", credential.id)
            }
            return Json.encodeToString(JsonElement.serializer(), userInfo)
        } catch (e: Exception) {
            return ""
        }
    }

    private fun configIdpLoginNav(
        idToken: String,
        user: String,
        idpPrepareRes: Contents.Res.IdpPrepareRes
    ): IdpLoginNav {
        // appendQueryParameter percent-encodes each value, so a user string such as
        // {"email":"a@b"} travels as %7B%22email%22%3A%22a%40b%22%7D.
        val callbackUri = Uri.parse(Contents.LoginUrl.idpCallbackUrl).buildUpon()
            .appendQueryParameter("id_token", idToken)
            .appendQueryParameter("state", idpPrepareRes.state)
            .appendQueryParameter("user", user)
            .build()
        return IdpLoginNav(callbackUri.toString())
    }

    private fun handleSignIn(
        result: GetCredentialResponse,
        idpPrepareRes: Contents.Res.IdpPrepareRes
    ) {
        // Handle the successfully returned credential.
        val credential = result.credential
        // Navigation happens only for a CustomCredential of the Google ID token type that parses.
        // Any other credential, or a parse failure, is just logged and leaves the user with no
        // effect.
        when (credential) {
            // GoogleIdToken credential
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract the ID to validate and
                        // authenticate on your server.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)

                        val idToken = googleIdTokenCredential.idToken

                        val userInfo = configUserInfo(googleIdTokenCredential)
                        val idpLoginNav = configIdpLoginNav(
                            idToken = idToken,
                            user = userInfo,
                            idpPrepareRes = idpPrepareRes
                        )
                        setEffect { LoginEffect.NavigateTo(idpLoginNav) }
                    } catch (e: GoogleIdTokenParsingException) {
                        Logger2.error(TAG, "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized credential type here.
                    Logger2.error(TAG, "Unexpected type of credential", null)
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Logger2.error(TAG, "Unexpected type of credential", null)
            }
        }
    }
}
