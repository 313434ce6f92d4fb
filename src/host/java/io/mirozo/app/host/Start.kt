package io.mirozo.app.host

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.CookieManager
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
 *     tap <x> <y>            taps that point of the screen (the pixels of the PNG that png saves)
 *     hold <text> [seconds]  a long press (1 second by default)
 *     type <text>            into the focused field (spaces after the first one are typed)
 *     back
 *     open <uri>             as the system opens a link (deep links)
 *     wait [seconds]         default 1
 *     png <file>             saves the screen
 *     page [name=value ...]  on the web page shown (the web login pages): fills in and submits its
 *                            form (a page's script runs by itself when it loads, as in a browser)
 *     share [<type>] <text>  shares into the app as another app does (ACTION_SEND; text/plain when the
 *                            first word is not a type); for a file type
 *     share <type> <file>... each file (or "generated": a small picture / tone / text) goes as a
 *                            content:// Uri; several as ACTION_SEND_MULTIPLE
 *     push <json>            a push message, as the push server delivers it to the push SDK; or
 *     push title=.. text=.. open_url=.. (fields of the message; a value runs to the next field)
 *     notifications          lists the posted notifications
 *     tap notification <text>  opens the posted notification whose title or text matches
 *     widget <class>         puts the app's home-screen widget on the home screen and taps it
 *     tile <class>           taps the app's Quick Settings tile
 *     grant <permission>...  grants runtime permissions (CAMERA = android.permission.CAMERA)
 *     allow / deny           answers the permission dialog the app has asked for
 *     switch <text>          taps the switch or checkbox of the row that shows the text
 *     pick <file>...         answers the document picker the app opened (ACTION_OPEN_DOCUMENT, GET_CONTENT,
 *                            PICK) with the files ("generated": a small file of the type asked for);
 *                            back cancels it
 *     shoot                  the camera the app opened (IMAGE_CAPTURE) takes a picture; back cancels
 *     tap <text> #<n>        taps the n-th element that shows the text
 *     tap link <text>        taps the link (a clickable span of a text view) that shows the text
 * Toasts print as "[toast] text" after the action that showed them.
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
            // The WebView's cookies for the service outlive the run, as a device's WebView keeps them (session cookies too).
            val cookies = File(data, "cookies.txt")
            if (cookies.isFile) cookies.readLines().forEach { CookieManager.getInstance().setCookie(it.substringBefore(' '), it.substringAfter(' ')) }
            val host = Host(runsWebPages = true)
            // Runtime permissions the user granted stay granted between starts, as on a device.
            val granted = File(data, "permissions.txt")
            if (granted.isFile) host.grant(granted.readLines().filter { it.isNotBlank() })
            // So are its denials: one denied before gets the dialog with the app's explanation, one denied twice none.
            val denied = File(data, "denied.txt")
            if (denied.isFile) denied.readLines().filter { ' ' in it }.forEach { host.denied(it.substringBefore(' '), it.substringAfter(' ').toInt()) }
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
            val app = RuntimeEnvironment.getApplication()
            val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            granted.writeText(requested.orEmpty().filter { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }.joinToString("\n"))
            denied.writeText(host.denials.entries.joinToString("\n") { "${it.key} ${it.value}" })
            cookies.writeText(AccountServer.HOSTS.flatMap { h ->
                CookieManager.getInstance().getCookie("https://$h")?.split("; ").orEmpty().map { "https://$h $it" }
            }.joinToString("\n"))
            val saved = File(data, "app")
            saved.deleteRecursively()
            copyTree(RuntimeEnvironment.getApplication().dataDir, saved)
        }

        private fun act(host: Host, line: String, outDir: File) {
            val command = line.substringBefore(' ').lowercase()
            val arg = line.substringAfter(' ', "").trim()
            val point = Regex("^(\\d+(?:\\.\\d+)?)\\s+(\\d+(?:\\.\\d+)?)$").matchEntire(arg)
            when (command) {
                "tap" -> if (!(point != null && host.tapAt(point.groupValues[1].toFloat(), point.groupValues[2].toFloat())) &&
                    !(arg.startsWith("notification ", true) && host.tapNotification(arg.substring(13))) &&
                    !(arg.startsWith("link ", true) && host.tapLink(arg.substring(5))) && !host.tap(arg)
                ) {
                    println("(nothing to tap: $arg)")
                }
                "enter" -> if (!host.imeAction()) println("(no focused field)")
                "hold" -> {
                    // A last word that is a number is how long the finger stays down, in seconds (1 by default).
                    val seconds = arg.substringAfterLast(' ', "").toDoubleOrNull()
                    val text = if (seconds != null) arg.substringBeforeLast(' ') else arg
                    if (!host.press(text, ((seconds ?: 1.0) * 1000).toLong())) println("(nothing to hold: $text)")
                }
                "type" -> if (!host.type(line.substringAfter(' ', ""))) println("(no focused field)")
                "back" -> host.back()
                "share" -> {
                    // Without a type (a first word like "image/png") the whole line is shared as text.
                    val typed = Regex("^[a-z*]+/[A-Za-z0-9.+*-]+$").matches(arg.substringBefore(' '))
                    val type = if (typed) arg.substringBefore(' ') else "text/plain"
                    val values = if (typed) arg.substringAfter(' ', "").trim() else arg
                    host.share(type, if (type.startsWith("text/")) listOf(values) else values.split(' ').filter { it.isNotEmpty() })
                }
                "push" -> {
                    val message = if (arg.startsWith("{")) arg else org.json.JSONObject().apply {
                        val names = Regex("(?:^|\\s)(\\w+)=").findAll(arg).toList()
                        names.forEachIndexed { i, m ->
                            val end = names.getOrNull(i + 1)?.range?.first ?: arg.length
                            put(m.groupValues[1], arg.substring(m.range.last + 1, end).trim())
                        }
                        if (!has("id")) put("id", System.currentTimeMillis() % 100000)
                    }.toString()
                    println(if (host.push(message)) "(push delivered: $message)" else "(push not taken: $message)")
                }
                "notifications" -> host.notifications().ifEmpty { listOf("(no notifications)") }.forEach { println("[notification] $it") }
                "widget" -> if (!host.tapWidget(arg)) println("(no widget: $arg)")
                "tile" -> if (!host.tapTile(arg)) println("(no tile: $arg)")
                "grant" -> host.grant(arg.split(' ').filter { it.isNotEmpty() }.map { if ('.' in it) it else "android.permission.$it" })
                "allow", "deny" -> if (!host.answerPermission(command == "allow")) println("(no permission dialog)")
                "shoot" -> if (!host.shoot()) println("(no camera open)")
                "pick" -> if (!host.pick(arg.split(' ').filter { it.isNotEmpty() }.ifEmpty { listOf("generated") })) println("(no picker open)")
                "switch" -> println(host.toggle(arg)?.let { "(switch $arg: $it)" } ?: "(no switch: $arg)")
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
                "js" -> println(host.callPage(arg)?.let { "(page called $arg)" + it.joinToString("") { s -> "\n[web] app answered: $s" } }
                    ?: "(no page object for: $arg)")
                else -> println("(unknown action: $command)")
            }
        }
    }
}
