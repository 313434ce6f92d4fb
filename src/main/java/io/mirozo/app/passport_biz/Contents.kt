/*
 * Builds the passport host, login, API and callback URLs from one environment chosen when Contents
 * is first used. PRE and BOE each get their own host, and any other environment gets the online
 * host. The nested objects also hold CSRF and cookie key names, the idp prepare request and
 * response shapes, and the login result API names. Every URL val is built once when its object
 * loads, so the strings stay fixed for the life of the process.
 */
package io.mirozo.app.passport_biz

import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.appdebugger.api.extensions.resolveEnvType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lifecycle.AppContext

object Contents {
    private const val SCHEME = "https://"
    private const val DOMAIN_ONLINE = "www.service.example"
    private const val DOMAIN_PRE = "staging.service.example"
    private const val DOMAIN_BOE = "test.service.example"

    /**
     * Read once when Contents first loads; later changes to the environment do not reach any val
     * built from it.
     */
    private val envType = resolveEnvType(AppContext.getAppContext())
    val DOMAIN: String
        get() = when (envType) {
            EnvType.PRE -> DOMAIN_PRE
            EnvType.BOE -> DOMAIN_BOE
            else -> DOMAIN_ONLINE
        }
    val FULL_DOMAIN = "$SCHEME$DOMAIN"

    object Applink {
        /**
         * Always uses the online host in every environment, while DEEPLINK below follows envType.
         */
        private const val APPLINK = "https://${DOMAIN_ONLINE}"
        private const val DEEPLINK_ONLINE = "exampleapp://${DOMAIN_ONLINE}"
        private const val DEEPLINK_PRE = "exampleapp://${DOMAIN_PRE}"
        private const val DEEPLINK_BOE = "exampleapp://${DOMAIN_BOE}"
        private val DEEPLINK = when (envType) {
            EnvType.PRE -> DEEPLINK_PRE
            EnvType.BOE -> DEEPLINK_BOE
            else -> DEEPLINK_ONLINE
        }
        val idpCallbackApplink = "${APPLINK}/applink/passport/idp_callback"
        val idpCallbackDeepLink = "${DEEPLINK}/applink/passport/idp_callback"
    }


    object LoginUrl {
        /**
         * Query values are percent-encoded by hand. idp_redirect_uri also encodes its own path and
         * query, e.g. "%3Fchannel%3Dlarksuite" decodes to "?channel=norriren".
         */
        val lark = "${FULL_DOMAIN}/accounts/login?" +
                "redirect_uri=https%3A%2F%2F${DOMAIN}&" +
                "idp_channel=norriren&terminal_type=3&registration_code=AGN000&" +
                "idp_redirect_uri=https%3A%2F%2F${DOMAIN}%2Fapplink%2Fpassport%2Fidp_callback%3Fchannel%3Dlarksuite"
        val google = "${FULL_DOMAIN}/accounts/login?" +
                "redirect_uri=https%3A%2F%2F${DOMAIN}&" +
                "idp_channel=google&terminal_type=3&registration_code=AGN000&" +
                "idp_redirect_uri=https%3A%2F%2F${DOMAIN}%2Fapplink%2Fpassport%2Fidp_callback%3Fchannel%3Dgoogle"
        /**
         * Unlike lark and google, this URL carries no idp_redirect_uri parameter.
         */
        val apple = "${FULL_DOMAIN}/accounts/login?" +
                "redirect_uri=https%3A%2F%2F${DOMAIN}&" +
                "idp_channel=apple&terminal_type=3&registration_code=AGN000"
        val idpCallbackUrl = "${FULL_DOMAIN}/accounts/page/idp/login"
        val userInfo = "${FULL_DOMAIN}/api/page/user/user_info"
        val idpPrepare = "${FULL_DOMAIN}/accounts/idp/prepare"
    }

    object BizApi {
        val csrf = "${FULL_DOMAIN}/accounts/csrf"
        val logout = "${FULL_DOMAIN}/accounts/logout/web"
        val deleteWorkspace = "${FULL_DOMAIN}/accounts/delete"
    }

    object ParamKey {
        const val SWP_CSRF_TOKEN = "swp_csrf_token"
        const val X_CSRF_TOKEN = "X-CSRF-Token"
        /**
         * Differs from X_CSRF_TOKEN only by the hyphen, so the two can't be swapped.
         */
        const val X_CSRFToken = "X-CSRFToken"
        const val _CSRF_TOKEN = "_csrf_token"
        const val T_BEDA37 = "t_beda37"
        const val COOKIE = "cookie"
    }

    object Res {
        /**
         * Every field defaults to an empty string, so a response that lacks any field still
         * decodes.
         */
        @Serializable
        data class IdpPrepareRes(
            val state: String = "",
            val nonce: String = "",
            @SerialName("client_id")
            val clientId: String = "",
            @SerialName("idp_redirect_uri")
            val idpRedirectUri: String = "",
        )
    }

    object Req {
        /**
         * Neither field has a default, so both must be passed when it is built.
         */
        @Serializable
        data class IdpPrepareReq(
            @SerialName("idp_channel")
            val idpChannel: String,
            @SerialName("terminal_type")
            val terminalType: String,
        )
    }

    object JSAPI {
        const val API_LOGIN_SUCCESS = "biz.passport.login_success"
        const val API_LOGIN_FAILED = "biz.passport.login_fail"
    }
}
