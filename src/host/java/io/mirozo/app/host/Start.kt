package io.mirozo.app.host

import android.app.Application
import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import standin.account.AccountServer

/**
 * The start command: runs the app on this host (Robolectric, sdk 35), opens its launcher activity,
 * then carries out the user's actions, one a line, from the script file given as the first
 * argument, or from standard input when there is none (or it is "-"):
 *
 *     tap <text or content description>
 *     type <text>            into the focused field
 *     back
 *     open <uri>             as the system opens a link (deep links)
 *     wait [seconds]         default 1
 *     png <file>             saves the screen
 *     page [name=value ...]  on the web page shown (the web login pages): fills in and submits its
 *                            form (a page's script runs by itself when it loads, as in a browser)
 *     # a comment
 *
 * After each action it prints the texts on the screen. The second argument is the folder for the
 * PNG files (default target/screens). -Dstart.log=true also prints the app's log.
 *
 * The app's data (its files, stores and databases) outlives the run as on a device: it is kept in
 * -Dstart.data (default target/host-data) and put back before the app starts next time; delete
 * that folder to start as a new user. The stand-ins the app reaches over the network (the account
 * service, stubs/standin/account) run on this machine for the length of the run, with their data
 * in the same folder.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.script", args.getOrNull(0) ?: "-")
        System.setProperty("start.out", args.getOrNull(1) ?: "target/screens")
        System.setProperty("start.data", File(System.getProperty("start.data", "target/host-data")).absolutePath)
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        if (System.getProperty("start.log") == "true") System.setProperty("robolectric.logging", "stderr")
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Copies a folder's content over another's. */
    fun copyTree(from: File, to: File) {
        from.walkTopDown().forEach { f ->
            val target = File(to, f.relativeTo(from).path)
            if (f.isDirectory) target.mkdirs() else f.copyTo(target, overwrite = true)
        }
    }

    /**
     * Puts the saved app data back into the app's data folder before the app attaches, as a
     * device keeps it between starts.
     */
    @Implements(className = "io.mirozo.app.android.MiroZoApplication", isInAndroidSdk = false)
    class ShadowSavedData : ShadowApplication() {
        @RealObject
        lateinit var app: Application

        @Implementation
        protected fun attachBaseContext(base: Context) {
            val saved = File(System.getProperty("start.data"), "app")
            if (saved.isDirectory) copyTree(saved, base.dataDir)
            reflector(AppReflector::class.java, app).attachBaseContext(base)
        }

        @ForType(className = "io.mirozo.app.android.MiroZoApplication")
        interface AppReflector {
            @Direct
            fun attachBaseContext(base: Context)
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @Config(
        sdk = [35],
        qualifiers = "w400dp-h800dp",
        shadows = [ShadowSavedData::class],
        instrumentedPackages = ["io.mirozo.app.android"],
    )
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Session {
        @Test
        fun run() {
            val script = System.getProperty("start.script", "-")
            val outDir = File(System.getProperty("start.out", "target/screens"))
            val input = if (script == "-") BufferedReader(InputStreamReader(System.`in`))
            else File(script).bufferedReader()
            val data = File(System.getProperty("start.data"))
            val accounts = AccountServer.start(File(data, "account")).useAsProxy()
            val host = Host(runsWebPages = true)
            host.launch()
            print(host.screenText())
            input.useLines { lines ->
                for (raw in lines) {
                    val line = raw.trim()
                    if (line.isEmpty() || line.startsWith("#")) continue
                    println("> $line")
                    act(host, line, outDir)
                    print(host.screenText())
                }
            }
            accounts.stop()
            val saved = File(data, "app")
            saved.deleteRecursively()
            copyTree(RuntimeEnvironment.getApplication().dataDir, saved)
        }

        private fun act(host: Host, line: String, outDir: File) {
            val command = line.substringBefore(' ').lowercase()
            val arg = line.substringAfter(' ', "").trim()
            when (command) {
                "tap" -> if (!host.tap(arg)) println("(nothing to tap: $arg)")
                "enter" -> if (!host.imeAction()) println("(no focused field)")
                "hold" -> if (!host.press(arg, 1000)) println("(nothing to hold: $arg)")
                "type" -> if (!host.type(arg)) println("(no focused field)")
                "back" -> host.back()
                "open" -> host.open(arg)
                "wait" -> host.waitFor(((arg.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                "png", "screenshot" -> {
                    val file = File(outDir, arg.ifEmpty { "screen.png" }).let { if (File(arg).isAbsolute) File(arg) else it }
                    host.screenshot(file)
                    println("(saved ${file.path})")
                }
                "page" -> {
                    val values = arg.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
                    if (!host.submitWebForm(values)) println("(no web form)")
                }
                else -> println("(unknown action: $command)")
            }
        }
    }
}
