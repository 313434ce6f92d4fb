package io.mirozo.app

import android.os.Looper
import com.bytedance.axon.axon_android.InitSdkParams
import com.bytedance.axon.axon_android.UserLoginParams
import com.bytedance.axon.axon_android.initSdk
import com.bytedance.axon.axon_android.login
import io.mirozo.app.home.setting.personalization.SkillsViewModel
import io.mirozo.app.host.Host
import io.mirozo.app.rust.jvm.RustSessionListener
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserStorage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Shared by the tests that run jobs through the app's core wrappers and the core's stand-in. */

/** Starts the core in a fresh folder, as the app does at its start. */
fun startCore() {
    initSdk(InitSdkParams(Files.createTempDirectory("axon").toString(), "1", 1L, "android", "test", "en", null, "UTC", false))
}

/** Starts the core and signs a user in, as the app does after login. */
fun signedInRust(): RustViewModel {
    startCore()
    val rust = RustViewModel(object : RustSessionListener {
        override fun onServiceNotAvailable() {}
        override fun onSessionExpired() {}
    })
    rust.onUserLogin(login(UserLoginParams("user-1", emptyList(), null, null, null, "en", null, emptyMap())))
    return rust
}

/**
 * Launches the app from its launcher for a user who signed in earlier (and passed the age question): the core is
 * brought online with the stored user, as the login screen did when the user signed in. The startup dialogs come
 * one after another, each when the app is ready for it (first-run pages, welcome credits, the notification
 * question, the last): each is closed as the user does, notifications are denied, and the tip over the input is
 * waited out.
 */
fun launchSignedIn(id: String, email: String, session: String, out: (String) -> Unit = ::println): Host {
    UserStorage.updateUser(User(id = id, email = email, provider = "google"), session)
    UserStorage.setAgeGatePassed(true)
    IUserDependency.get().rustClientOnline(id, IUser.get().cookieList)
    return Host(out).apply {
        launch()
        until {
            if (!tap("Close")) tap("Explore")
            screenText().contains("[permission] android.permission.POST_NOTIFICATIONS")
        }
        answerPermission(false)
        // The first visit's tip over the home's input goes by itself after 5 s.
        until { !screenText().contains("Find templates here") }
    }
}

/** Lets the main looper and its clock run until the check holds (a check that acts, a tap, is made once when it holds). */
fun until(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    var holds = check()
    while (!holds && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
        holds = check()
    }
    assertTrue("timed out", holds)
}

/** Starts a task from the home's input and waits until its reply has streamed (its actions show). */
fun startTaskFromInput(host: Host, prompt: String) {
    assertTrue(host.tap("Tasks"))
    until { !host.screenText().contains("Find templates here") } // the first visit's tip over the input
    assertTrue(host.tap("Ask anything") && host.type(prompt))
    assertTrue(host.screenText(), host.tap("Send"))
    until { host.screenText().contains("(Regenerate)") }
}

/** Uploads a skill named [name], as Skills › Upload skill does with a SKILL.md. */
fun uploadSkill(name: String) {
    val file = File(Files.createTempDirectory("skill").toFile(), "SKILL.md")
    file.writeText("# $name\nPlans a trip day by day.\n")
    var uploaded = false
    SkillsViewModel(RustViewModel.get()).uploadSkill(file.path, file.length()) { uploaded = true }
    until { uploaded }
}
