/*
 * Hosts the login flow's Compose navigation graph, which starts at LoginNav and adds web-view
 * destinations for Google, Apple, Lark, policy pages and identity-provider callbacks. Intents
 * arrive through a flow, and any that carry a data URI become deep-link navigations that can match
 * the two callback URI patterns declared here. Those callback destinations read the query values
 * back with toRoute and pass them to parseLoginUrl to build the web URL. getLoginNav turns a
 * LoginType into its route object for callers, and every screen change slides over 400 ms.
 */
package io.mirozo.app.passport_biz

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.passport_biz.bridge.passport.LoginFailedHandler
import io.mirozo.app.passport_biz.bridge.passport.LoginSuccessHandler
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.web_component.AxonWebComposable
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import logging.Logger2

const val TAG = "LoginNavigation"

@Composable
fun LoginNavigation(
    intentFlow: Flow<Intent>,
) {
    val navController = rememberNavController()

    // Keyed on intentFlow, so collection restarts only when a different flow instance is passed
    // in. collectLatest cancels work on an older intent when a newer one arrives.
    LaunchedEffect(intentFlow) {
        intentFlow.collectLatest { intent ->
            val uri = intent.data
            // Intents without a data URI are ignored; only URIs can be matched against the
            // deep-link patterns.
            if (uri != null) {
                // Single-top launch keeps a repeated callback from stacking a second copy of a
                // destination that is already on top.
                navController.navigate(
                    NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build(),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
        }
    }

    // Forward navigation slides toward the start edge and pops slide toward the end edge, so going
    // back visually reverses going forward.
    NavHost(
        navController = navController,
        startDestination = LoginNav,
        enterTransition = { enterSlideFromStart() },
        exitTransition = { exitSlideToStart() },
        popEnterTransition = { enterSlideFromEnd() },
        popExitTransition = { exitSlideToEnd() },
    ) {
        composable<LoginNav> {
            LoginScreen(navController)
        }

        composable<GoogleLoginWebNav> {
            AxonWebComposable(
                Contents.LoginUrl.google,
                navController
            )
        }

        composable<AppleLoginWebNav> {
            // A linked map keeps the insertion order of the two message names; it pairs each name
            // with its success or failure handler for the web component.
            val handlers = linkedMapOf(
                "biz.passport.login_success" to LoginSuccessHandler(navController),
                "biz.passport.login_fail" to LoginFailedHandler()
            )
            AxonWebComposable(
                url = Contents.LoginUrl.apple,
                navController = navController,
                map = handlers,
                bar = TitleBar(showBackIcon = true, backAction = { navController.popBackStack() })
            )
        }

        composable<LarkLoginWebNav> {
            AxonWebComposable(
                Contents.LoginUrl.lark,
                navController
            )
        }

        // Reached when an incoming URI matches the deep-link form of the callback pattern, with
        // query values bound to the route's fields.
        composable<IDPDeepLinkNav>(
            deepLinks = listOf(
                navDeepLink {
                    navigateIdpCallbackDeepLink()
                }
            )
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<IDPDeepLinkNav>()
            Logger2.log(TAG, "DeepLink IDPCallback: $args", null)
            // Rebuilds the callback page URL from the decoded arguments; see parseLoginUrl for how
            // absent values are dropped.
            val url = parseLoginUrl(Contents.LoginUrl.idpCallbackUrl, args)
            logError("final url: ", url, TAG, null)
            val handlers = linkedMapOf(
                "biz.passport.login_success" to LoginSuccessHandler(navController),
                "biz.passport.login_fail" to LoginFailedHandler()
            )
            AxonWebComposable(
                url = url,
                navController = navController,
                map = handlers
            )
        }

        // Matches the app-link form of the callback URI and then builds the URL and handlers the
        // same way as the deep-link destination above.
        composable<IDPApplinkNav>(
            deepLinks = listOf(
                navDeepLink {
                    navigateIdpCallbackAppLink()
                }
            )
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<IDPDeepLinkNav>()
            Logger2.log(TAG, "AppLink IDPCallback: $args", null)
            val url = parseLoginUrl(Contents.LoginUrl.idpCallbackUrl, args)
            logError("final url: ", url, TAG, null)
            val handlers = linkedMapOf(
                "biz.passport.login_success" to LoginSuccessHandler(navController),
                "biz.passport.login_fail" to LoginFailedHandler()
            )
            AxonWebComposable(
                url = url,
                navController = navController,
                map = handlers
            )
        }

        // The policy page URL travels inside the route object, and the title bar's back icon pops
        // this screen.
        composable<PolicyNav> {
            AxonWebComposable(
                url = it.toRoute<PolicyNav>().url,
                navController = navController,
                bar = TitleBar(showBackIcon = true, backAction = { navController.popBackStack() })
            )
        }

        // Like the Apple page, but the URL comes from the route and no title bar is shown.
        composable<IdpLoginNav> {
            val handlers = linkedMapOf(
                "biz.passport.login_success" to LoginSuccessHandler(navController),
                "biz.passport.login_fail" to LoginFailedHandler()
            )
            AxonWebComposable(
                url = it.toRoute<IdpLoginNav>().url,
                navController = navController,
                map = handlers
            )
        }

    }

}


private fun NavDeepLinkDslBuilder.navigateIdpCallbackDeepLink() {
    // Each {name} placeholder binds the query parameter of that name to the route argument of the
    // same name. For example, ...?channel=g&code=c fills channel and code.
    uriPattern =
        "${Contents.Applink.idpCallbackDeepLink}?channel={channel}&state={state}&code={code}&scope={scope}&authuser={authuser}&hd={hd}&prompt={prompt}&cross_brand={cross_brand}"
}

private fun NavDeepLinkDslBuilder.navigateIdpCallbackAppLink() {
    uriPattern =
        "${Contents.Applink.idpCallbackApplink}?channel={channel}&state={state}&code={code}&scope={scope}&authuser={authuser}&hd={hd}&prompt={prompt}&cross_brand={cross_brand}"
}

private fun AnimatedContentTransitionScope<*>.enterSlideFromStart(): EnterTransition {
    // tween(400) runs each slide for 400 milliseconds; the other three transition helpers use the
    // same timing.
    return this.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(400))
}

private fun AnimatedContentTransitionScope<*>.exitSlideToStart(): ExitTransition {
    return this.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(400))
}

private fun AnimatedContentTransitionScope<*>.enterSlideFromEnd(): EnterTransition {
    return this.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(400))
}

private fun AnimatedContentTransitionScope<*>.exitSlideToEnd(): ExitTransition {
    return this.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(400))
}

/**
 * 根据登录类型获取登录Nav
 */
fun getLoginNav(loginType: LoginType): Any {
    // The when is exhaustive over LoginType, so a new enum value will not compile until it is
    // mapped here. The return type is Any because each route is a separate object type.
    return when (loginType) {
        LoginType.APPLE -> AppleLoginWebNav
        LoginType.GOOGLE -> GoogleLoginWebNav
        LoginType.LARK -> LarkLoginWebNav
    }
}

/**
 * 解析登录URL
 */
fun parseLoginUrl(originUrl: String, data: IDPDeepLinkNav): String {
    val uriBuilder = Uri.parse(originUrl).buildUpon()
    for (property in IDPDeepLinkNav::class.memberProperties) {
        val value = property.getter.call(data)
        if (value != null) {
            uriBuilder.appendQueryParameter(property.name, value.toString())
        }
    }
    return uriBuilder.build().toString()
}
