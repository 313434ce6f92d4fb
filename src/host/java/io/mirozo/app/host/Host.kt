package io.mirozo.app.host

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ClipData
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.service.quicksettings.IQSService
import android.service.quicksettings.TileService
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.bytedance.push.PushSupporter
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy
import java.net.URLConnection
import java.time.Duration
import kotlin.math.abs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import standin.account.WebLoginPage

/**
 * The part of Android that the app meets when it runs on this host (Robolectric): it starts
 * activities as the system would (the launcher, explicit and implicit intents, deep links, results,
 * back), and lets a user act on the screen: tap a text or content description, type into the
 * focused field, press back, open a URI, wait. It reads the screen's texts (views and Compose
 * semantics) and draws the screen to a PNG. It also plays the system's other parts a job starts
 * from: the share sheet, a push message and its notification, home-screen widgets, Quick Settings
 * tiles and the permission dialog.
 */
class Host(private val out: (String) -> Unit = ::println, private val runsWebPages: Boolean = false) {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Activity?)
    private class PermissionRequest(val activity: Activity, val requestCode: Int, val permissions: Array<String>)
    private class PickRequest(val activity: Activity, val requestCode: Int, val intent: Intent)

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private var webPage: Pair<WebView, String>? = null
    private var webForm: Pair<WebView, String>? = null
    /** The permission dialogs the app has asked for that wait for the user's answer, oldest first. */
    private val permissionRequests = ArrayList<PermissionRequest>()
    /**
     * How many times the user denied each permission, which the system keeps between starts: one denied twice it
     * answers at once.
     */
    val denials = HashMap<String, Int>()
    /** The system's document picker, opened for the app's result, waiting for the user's choice. */
    private var picker: PickRequest? = null
    /** The app's services that run (started and not stopped), by class name. */
    private val services = HashMap<String, ServiceController<out Service>>()
    private var serviceStarts = 0
    private var toastsShown = 0

    val topActivity: Activity? get() = stack.lastOrNull()?.controller?.get()

    init {
        DeviceStandIns.install(app)
        // Frames come as the clock moves, as on a device: an animation that runs for ever (a streaming
        // reply's cursor) then can't keep the main looper busy without end.
        ShadowChoreographer.setPaused(true)
        // A phone's screen has a status bar and a navigation bar (gestures, Android 15's default): the window
        // manager (Robolectric's window session) then gives each window their insets, as a device's does.
        val systemUi = Class.forName("org.robolectric.shadows.SystemUi")
        fun behavior(name: String) = systemUi.getField(name).apply { isAccessible = true }.get(null)
        val forDisplay = systemUi.getMethod("systemUiForDefaultDisplay").apply { isAccessible = true }.invoke(null)
        systemUi.methods.first { it.name == "setBehavior" }.apply { isAccessible = true }
            .invoke(forDisplay, behavior("STANDARD_STATUS_BAR"), behavior("GESTURAL_NAVIGATION"))
        // A window gets the size its layout asks for (a dialog's, WRAP_CONTENT), placed by its gravity, as a device's
        // window manager gives it; without this Robolectric's gives each window the whole screen's width at its top.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
    }

    /** Opens the launcher activity (MAIN/LAUNCHER of the manifest), as tapping the app's icon does. */
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null)
        settle()
    }

    /** Opens a URI the way the system does for a link: ACTION_VIEW, resolved against the manifest. */
    fun open(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(intent, -1, null)
        settle()
    }

    fun back() {
        val activity = topActivity ?: return
        picker?.let {
            picker = null
            shadowOf(it.activity).callOnActivityResult(it.requestCode, Activity.RESULT_CANCELED, null)
            settle()
            return
        }
        // A window over the activity (a dialog, a bottom sheet, a popup) takes the back key first.
        val top = windowRoots().lastOrNull()
        if (top != null && top !== activity.window?.decorView &&
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) &&
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ) {
            settle()
            return
        }
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed()
        else @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
    }

    /** Lets the app run for the given time: the main looper's clock and real time both move. */
    fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            step(50)
            runCatching { render() }
        } while (System.currentTimeMillis() < end)
        settle()
    }

    /** Taps the view or Compose element whose text or content description matches [text]. */
    fun tap(text: String): Boolean {
        Regex("^(.+?)\\s+#(\\d+)$").find(text.trim())?.let { return tapNth(it.groupValues[1], it.groupValues[2].toInt()) }
        val target = text.trim()
        for (root in touchable()) {
            if (tapIn(root, target)) {
                settle()
                return true
            }
        }
        // An element that takes taps by its own gesture handling has no click action: touch it.
        return press(target, 50)
    }

    /** Touches the Compose element whose text or content description matches [text], as a finger: down, [millis], up. */
    fun press(text: String, millis: Long): Boolean {
        val target = text.trim()
        for (root in touchable()) for (exact in listOf(true, false)) for (owner in composeRoots(root)) {
            val node = owner.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
                val c = node.config
                (c.getOrNull(SemanticsProperties.Text)?.any { matches(it, target, exact) } == true) ||
                    (c.getOrNull(SemanticsProperties.ContentDescription)?.any { matches(it, target, exact) } == true)
            } ?: continue
            val at = node.boundsInWindow.center
            touch(root, at.x, at.y, millis)
            return true
        }
        return false
    }

    /**
     * Taps the point ([x], [y]) of the screen (the pixels of [screenshot]'s PNG) as a finger does: the top window
     * there takes the touch, or the top window that keeps touches outside it (a dialog).
     */
    fun tapAt(x: Float, y: Float): Boolean {
        for (root in windowRoots().asReversed()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            val inside = x >= at[0] && y >= at[1] && x < at[0] + root.width && y < at[1] + root.height
            if (!inside && !modal(root)) continue
            touch(root, x - at[0], y - at[1], 50)
            return true
        }
        return false
    }

    /** A window that keeps touches outside it (a modal dialog): the windows under it get none. */
    private fun modal(root: View) = ((root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and
        (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0

    /** The windows a finger reaches, top first: down to the first that keeps touches outside it. */
    private fun touchable(): List<View> = windowRoots().asReversed().let { roots ->
        roots.subList(0, roots.indexOfFirst { modal(it) }.let { if (it < 0) roots.size else it + 1 })
    }

    /**
     * Touches a window's point: down, [millis], up. The finger stays down [millis] on the app's clock and in real
     * time as well: Compose times a long press with coroutine delays, which run on the real clock.
     */
    private fun touch(root: View, x: Float, y: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            Thread.sleep(10)
            step(20)
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Types [text] into the focused field: an EditText, or a Compose text field. */
    fun type(text: String): Boolean {
        for (root in windowRoots().asReversed()) {
            val focused = root.findFocus()
            if (focused is EditText) {
                focused.append(text)
                settle()
                return true
            }
            for (owner in composeRoots(root)) {
                val node = owner.semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.Focused) == true &&
                        it.config.getOrNull(SemanticsActions.SetText) != null
                } ?: continue
                val current = node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text))
                settle()
                return true
            }
        }
        return false
    }

    /** Presses the keyboard's action key (Done, Send, Search) in the focused field. */
    fun imeAction(): Boolean {
        for (root in windowRoots().asReversed()) {
            val focused = root.findFocus()
            if (focused is EditText) {
                focused.onEditorAction(focused.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
                settle()
                return true
            }
            for (owner in composeRoots(root)) {
                val node = owner.semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.getOrNull(SemanticsActions.OnImeAction) != null
                } ?: continue
                node.config[SemanticsActions.OnImeAction].action?.invoke()
                settle()
                return true
            }
        }
        return false
    }

    /** The texts now on the screen, top window last: the activity's name, then one line a text. */
    fun screenText(): String {
        val sb = StringBuilder()
        sb.append("[").append(topActivity?.javaClass?.name ?: "no activity").append("]\n")
        for (root in windowRoots()) collectTexts(root, sb)
        waitingForm()?.let { sb.append("[web] ").append(it.second).append('\n') }
        picker?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }?.let { sb.append("[camera] (shoot / back)\n") }
        picker?.takeIf { it.intent.action != MediaStore.ACTION_IMAGE_CAPTURE }?.let { sb.append("[picker] ").append(it.intent.action).append(' ').append(it.intent.type ?: "*/*").append(" (pick FILE... / back)\n") }
        val toasts = shadowOf(app).shownToasts
        for (toast in toasts.drop(toastsShown)) {
            // A toast with a view of its own (the app's ActionToast) shows that view's texts.
            val text = ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text")
                ?: toast.view?.let { v -> StringBuilder().also { collectTexts(v, it) }.trim().replace(Regex("\\s*\n\\s*"), " ") }
            sb.append("[toast] ").append(text).append('\n')
        }
        toastsShown = toasts.size
        permissionRequests.firstOrNull()?.let {
            sb.append("[permission] ").append(it.permissions.joinToString(", ")).append(" (allow / deny)\n")
        }
        return sb.toString()
    }

    /** Draws the activity's window, and any window over it (dialogs, sheets), to a PNG file. */
    fun screenshot(file: File) {
        val bitmap = render() ?: error("nothing on the screen")
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the windows on the screen into a bitmap, as the display does for each frame. */
    private fun render(): Bitmap? {
        val roots = windowRoots()
        val base = roots.firstOrNull() ?: return null
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            // A window that asks for it (a dialog) dims what is behind it.
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val location = IntArray(2)
            root.getLocationOnScreen(location)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    // ---------------------------------------------------------------- activities

    private fun start(intent: Intent, requestCode: Int, caller: Activity?) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" && caller != null) {
            askPermissions(caller, requestCode, intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
            return
        }
        val asked = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent else intent
        if (caller != null && requestCode >= 0 && (asked.action in PICKERS || asked.action == MediaStore.ACTION_IMAGE_CAPTURE) && resolve(asked) == null) {
            picker = PickRequest(caller, requestCode, asked)
            return
        }
        val info = resolve(intent) ?: run {
            // A web link goes to the device's browser: say where it goes; Browser shows the pages that can be had here.
            if (intent.action == Intent.ACTION_VIEW && intent.scheme in listOf("http", "https")) out("(opens in the browser: ${intent.dataString})")
            else out(app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.let { "(opens in ${it.activityInfo.packageName}: $intent)" } ?: "(no activity handles $intent)")
            Browser.page(app, intent)?.let { start(it, -1, null) }
            return
        }
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        intent.component = ComponentName(info.packageName, info.name)
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            while (stack.isNotEmpty()) remove(stack.last())
        }
        val existing = stack.indexOfLast { cls.isInstance(it.controller.get()) }
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
        if (existing >= 0 && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            val wasTop = existing == stack.size - 1
            while (stack.size > existing + 1) remove(stack.last())
            if (singleTop) {
                val controller = stack.last().controller
                if (wasTop) controller.pause() else controller.restart()
                controller.newIntent(intent).resume()
                return
            }
            remove(stack.last())
        } else if (existing >= 0 && existing == stack.size - 1 && singleTop) {
            stack.last().controller.pause().newIntent(intent).resume()
            return
        }
        stack.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        // Started for a result, the activity sees who called it (getCallingActivity), as the system tells it.
        if (caller != null && requestCode >= 0) shadowOf(controller.get()).apply {
            setCallingActivity(caller.componentName)
            setCallingPackage(caller.packageName)
        }
        stack.add(Entry(controller, requestCode, caller))
        controller.setup()
        stack.getOrNull(stack.size - 2)?.controller?.stop()
    }

    private fun resolve(intent: Intent): ActivityInfo? {
        val pm = app.packageManager
        intent.component?.let { cn ->
            return pm.getActivityInfo(cn, PackageManager.GET_META_DATA)
        }
        // The device's own apps (DeviceStandIns) are played by the launcher, not started.
        return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo
            ?: pm.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo
    }

    private fun remove(entry: Entry) {
        val activity = entry.controller.get()
        val wasTop = stack.lastOrNull() === entry
        stack.remove(entry)
        if (!activity.isDestroyed) {
            if (wasTop) entry.controller.pause()
            entry.controller.stop().destroy()
        }
    }

    /**
     * The activity starts the app has asked for since the last call, in the order it asked: the
     * host's instrumentation (Robolectric's) records each, with its request code.
     */
    private fun takeStarted(): List<ShadowActivity.IntentForResult> {
        val instrumentation = Shadow.extract<Any>(ShadowInstrumentation.getInstrumentation())
        fun list(name: String): MutableList<*> = ShadowInstrumentation::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(instrumentation) as MutableList<*>
        val forResults = list("startedActivitiesForResults")
        val taken = forResults.map { it as ShadowActivity.IntentForResult }
        forResults.clear()
        list("startedActivities").clear()
        return taken
    }

    /** Starts what the app asked to start, and closes what it finished, until nothing changes. */
    private fun applyPending(): Boolean {
        var changed = false
        while (true) {
            val started = takeStarted()
            if (started.isNotEmpty()) {
                val caller = topActivity
                for (request in started) start(request.intent, request.requestCode, caller)
                changed = true
                continue
            }
            if (runServices()) {
                changed = true
                continue
            }
            val finished = stack.lastOrNull { it.controller.get().isFinishing } ?: break
            val activity = finished.controller.get()
            val result = shadowOf(activity)
            val wasTop = stack.last() === finished
            remove(finished)
            val caller = finished.caller
            if (finished.requestCode >= 0 && caller != null && stack.any { it.controller.get() === caller }) {
                shadowOf(caller).callOnActivityResult(finished.requestCode, result.resultCode, result.resultIntent)
            }
            if (wasTop) stack.lastOrNull()?.controller?.restart()?.resume()
            changed = true
        }
        return changed
    }

    private fun step(millis: Long) {
        Thread.sleep(millis / 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        applyPending()
        runWebPage()
    }

    /** Runs the main looper (frames, posted work) until the app has nothing more to do at once. */
    fun settle() {
        var quiet = 0
        var rounds = 0
        while (quiet < 3 && rounds < 100) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle || applyPending() || runWebPage()
            step(20)
            quiet = if (busy) 0 else quiet + 1
            rounds++
        }
        // Compose lays out on the next frame it draws; lay out now, so the screen's elements are current.
        for (root in windowRoots()) composeRoots(root).forEach { it.measureAndLayoutForTest() }
        // A device draws each frame, so animations that run at draw time (an image's crossfade) start and go on.
        runCatching { render() }
    }

    /**
     * The host's WebView loads nothing and runs no script, so the page the app's WebView on the
     * screen was last told to load is run here once, as the browser engine would
     * (standin.account.WebLoginPage): its script calls the app's JavaScript interfaces. A page with
     * a form waits for the user (submitWebForm).
     */
    private fun runWebPage(): Boolean {
        if (!runsWebPages) return false
        val web = windowRoots().asReversed().firstNotNullOfOrNull { WebLoginPage.find(it) } ?: return false
        val url = web.url?.takeIf { it.startsWith("http") } ?: return false
        if (webPage?.first === web && webPage?.second == url) return false
        webPage = web to url
        webForm = null
        try {
            val page = WebLoginPage.load(web)
            out("[web] $page")
            if (page.contains(" (fields: ")) webForm = web to page
        } catch (e: Exception) {
            out("[web] $url: $e")
        }
        return true
    }

    /** The web page with a form that waits for the user, while its WebView is still on the screen. */
    private fun waitingForm() = webForm?.takeIf { form -> windowRoots().any { WebLoginPage.find(it) === form.first } }

    /** Fills in and submits the form of the web page on the screen; false when no form waits. */
    fun submitWebForm(values: Map<String, String>): Boolean {
        val web = waitingForm()?.first ?: return false
        webForm = null
        out("[web] " + WebLoginPage.act(web, values))
        settle()
        return true
    }

    /**
     * Makes a call that the script of the page on the screen makes, `NAME.METHOD(ARG)`, on the object
     * the app added to its WebView under NAME (the host's WebView runs no script), and returns the
     * scripts the app then runs in the page (its answers); null when no WebView or object is there.
     */
    fun callPage(call: String): List<String>? {
        val m = Regex("""(?:window\.)?(\w+)\.(\w+)\((.*)\)""").matchEntire(call.trim()) ?: return null
        val web = windowRoots().asReversed().firstNotNullOfOrNull { WebLoginPage.find(it) } ?: return null
        val target = shadowOf(web).getJavascriptInterface(m.groupValues[1]) ?: return null
        val method = target.javaClass.methods.firstOrNull {
            it.name == m.groupValues[2] && it.parameterCount == 1 && it.isAnnotationPresent(android.webkit.JavascriptInterface::class.java)
        } ?: return null
        val before = shadowOf(web).lastEvaluatedJavascript
        method.invoke(target, m.groupValues[3].trim().removeSurrounding("'"))
        settle()
        // A handler may answer from another thread: wait up to 2 s for the script the app runs in the page.
        val end = System.currentTimeMillis() + 2000
        while (shadowOf(web).lastEvaluatedJavascript == before && System.currentTimeMillis() < end) waitFor(100)
        return listOfNotNull(shadowOf(web).lastEvaluatedJavascript?.takeIf { it != before })
    }

    // ---------------------------------------------------------------- the system's other parts

    /**
     * Shares into the app as another app does through the system's share sheet: ACTION_SEND with the
     * text (a text/ type), or with a content:// Uri of each file that a sending app (SharedFiles)
     * lets the app read; several files go as ACTION_SEND_MULTIPLE. "generated" stands for a small
     * file written here: a picture for an image type, a short tone (WAV) for an audio type.
     */
    fun share(type: String, values: List<String>) {
        val intent = if (type.startsWith("text/")) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, values.joinToString(" "))
        } else {
            val uris = values.map { SharedFiles.share(if (it == "generated") SharedFiles.generate(type) else File(it), type) }
            out("(shared: " + uris.joinToString(", ") + ")")
            val send = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
            else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            send.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(intent.setType(type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null)
        settle()
    }

    /** Hands a push message (the push SDK's JSON) to the push SDK's stand-in, as its server delivers it. */
    fun push(message: String): Boolean {
        val taken = PushSupporter.onMessage(app, 1, message)
        settle()
        return taken
    }

    /** The notifications the app has posted, one line each: its title and text. */
    fun notifications(): List<String> = app.getSystemService(NotificationManager::class.java)!!.activeNotifications
        .map { notificationTexts(it.notification).joinToString(" / ") }

    private fun notificationTexts(n: Notification): List<String> = listOfNotNull(
        n.extras.getCharSequence(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT),
        n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT), n.tickerText,
    ).map { it.toString() }.distinct()

    /** Taps the posted notification whose title or text matches [text]: its content intent is sent. */
    fun tapNotification(text: String): Boolean {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        for (exact in listOf(true, false)) {
            val posted = manager.activeNotifications.firstOrNull { sbn ->
                notificationTexts(sbn.notification).any { matches(it, text.trim(), exact) }
            } ?: continue
            val intent = posted.notification.contentIntent ?: return false
            if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
            intent.send()
            settle()
            return true
        }
        return false
    }

    /**
     * Puts the app's home-screen widget [name] (its provider's class name, or the end of it) on the
     * home screen and taps it, as the launcher does: a new widget id is updated by the provider
     * (onUpdate), its RemoteViews are shown, and the view that has a click intent is clicked.
     */
    fun tapWidget(name: String): Boolean {
        val info = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA,
        ).map { it.activityInfo }.firstOrNull { it.name == name || it.name.endsWith(".$name") } ?: return false
        val parser = app.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
        val layout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        parser.close()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(Class.forName(info.name).asSubclass(AppWidgetProvider::class.java), layout)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        val target = clickable(widgets.getViewFor(id)) ?: return false
        out("(widget ${info.name} #$id)")
        target.performClick()
        settle()
        return true
    }

    /**
     * Taps the app's Quick Settings tile [name] (its service's class name, or the end of it): the
     * tile service is created and clicked; the system UI's side (IQSService) opens what the tile
     * hands it to start.
     */
    fun tapTile(name: String): Boolean {
        val info = app.packageManager.queryIntentServices(Intent(TileService.ACTION_QS_TILE).setPackage(app.packageName), 0)
            .map { it.serviceInfo }.firstOrNull { it.name == name || it.name.endsWith(".$name") } ?: return false
        val controller = Robolectric.buildService(Class.forName(info.name).asSubclass(TileService::class.java)).create()
        val systemUi = Proxy.newProxyInstance(IQSService::class.java.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            when (method.name) {
                "startActivity" -> (args[1] as PendingIntent).send()
                "startUnlockAndRun" -> Unit
            }
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        ReflectionHelpers.setField(controller.get(), "mService", systemUi)
        ReflectionHelpers.setField(controller.get(), "mTileToken", Binder())
        out("(tile ${info.name})")
        controller.get().onClick()
        settle()
        return true
    }

    /** Grants runtime permissions to the app, as the user does in the system's settings. */
    fun grant(permissions: List<String>) {
        shadowOf(app).grantPermissions(*permissions.toTypedArray())
        settle()
    }

    /**
     * The app asked for permissions: the system's dialog waits for the user, unless each is granted already
     * or was denied twice (Android 11 on asks no more then).
     */
    private fun askPermissions(activity: Activity, requestCode: Int, permissions: Array<String>?) {
        val request = PermissionRequest(activity, requestCode, permissions ?: emptyArray())
        if (request.permissions.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED || (denials[it] ?: 0) >= 2 }) answer(request)
        else permissionRequests.add(request)
    }

    /**
     * Answers the oldest permission dialog: allow grants what it asks for, deny leaves it refused. As on a
     * device, after a first denial the app is told to show its rationale; after a second, no more.
     */
    fun answerPermission(allow: Boolean): Boolean {
        val request = permissionRequests.removeFirstOrNull() ?: return false
        if (allow) shadowOf(app).grantPermissions(*request.permissions)
        else for (permission in request.permissions) denied(permission)
        answer(request)
        settle()
        return true
    }

    /** Counts [times] denials of [permission]: after the first the app is told to show its rationale; after a second, no more. */
    fun denied(permission: String, times: Int = 1) {
        val count = denials.merge(permission, times, Int::plus)!!
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, count == 1)
    }

    /** Hands the answer back as the system's dialog does: as its activity result, which ends the activity's request in progress. */
    private fun answer(request: PermissionRequest) {
        val results = request.permissions.map { app.checkSelfPermission(it) }.toIntArray()
        out("(permission ${request.permissions.joinToString(", ")}: " +
            results.joinToString(", ") { if (it == PackageManager.PERMISSION_GRANTED) "granted" else "denied" } + ")")
        if (request.activity.isDestroyed) return
        val data = Intent("android.content.pm.action.REQUEST_PERMISSIONS")
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        shadowOf(request.activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data)
    }

    /**
     * Taps the switch or checkbox of the row that shows [text]: in Compose the toggleable element
     * that holds the text, else the one on the same line (or a clickable control without text there);
     * among views the CompoundButton in the text's row. Returns its state afterwards ("on" / "off";
     * "tapped" when the control tells none), or null when none is found.
     */
    fun toggle(text: String): String? {
        val target = text.trim()
        for (root in touchable()) for (exact in listOf(true, false)) {
            for (owner in composeRoots(root)) {
                val nodes = owner.semanticsOwner.getAllSemanticsNodes(true)
                val label = nodes.firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.any { matches(it, target, exact) } == true ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { matches(it, target, exact) } == true
                } ?: continue
                val at = label.boundsInWindow
                val onLine = nodes.filter {
                    it.config.getOrNull(SemanticsActions.OnClick) != null &&
                        it.boundsInWindow.top < at.bottom && it.boundsInWindow.bottom > at.top
                }
                // A toggleable element first; else a control without text of its own beside the text
                // (a switch drawn as a clickable box).
                val toggle = onLine.firstOrNull { it.id == label.id && it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                    ?: onLine.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                        .minByOrNull { abs(it.boundsInWindow.center.y - at.center.y) }
                    ?: onLine.filter {
                        it.id != label.id && !it.boundsInWindow.overlaps(at) &&
                            it.config.getOrNull(SemanticsProperties.Text) == null &&
                            it.config.getOrNull(SemanticsProperties.ContentDescription) == null
                    }.minByOrNull { abs(it.boundsInWindow.center.y - at.center.y) }
                    ?: continue
                if (disabled(toggle)) return "disabled"
                toggle.config[SemanticsActions.OnClick].action?.invoke()
                settle()
                val state = owner.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.id == toggle.id }
                    ?.config?.getOrNull(SemanticsProperties.ToggleableState) ?: return "tapped"
                return if (state == ToggleableState.On) "on" else "off"
            }
            val label = findView(root, target, exact) ?: continue
            fun button(v: View): CompoundButton? = v as? CompoundButton
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
            var row: View? = label
            var found: CompoundButton? = null
            while (row != null && found == null) {
                found = button(row)
                row = if (row === root) null else row.parent as? View
            }
            val checkbox = found ?: continue
            if (!checkbox.isEnabled) return "disabled"
            checkbox.performClick()
            settle()
            return if (checkbox.isChecked) "on" else "off"
        }
        return null
    }

    /**
     * Answers the system's document picker that the app opened (ACTION_OPEN_DOCUMENT, GET_CONTENT,
     * PICK) with the given files ("generated": a small file of the type asked for), each a content://
     * Uri the app may read, as the picker returns them.
     */
    fun pick(values: List<String>): Boolean {
        val request = picker ?: return false
        picker = null
        val files = values.map { if (it == "generated") SharedFiles.generate(request.intent.type ?: "*/*") else File(it) }
        val uris = files.map { SharedFiles.share(it, URLConnection.guessContentTypeFromName(it.name) ?: "application/octet-stream") }
        out("(picked: " + uris.joinToString(", ") + ")")
        val result = Intent().setData(uris[0]).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(request.activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, result)
        settle()
        return true
    }

    /**
     * Answers the camera the app opened for a result (IMAGE_CAPTURE), as a camera app: a picture is
     * taken (a generated one) and written where the app asked (EXTRA_OUTPUT), or returned small.
     */
    fun shoot(): Boolean {
        val request = picker?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } ?: return false
        picker = null
        val picture = SharedFiles.generate("image/jpeg")
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        val result = Intent()
        if (output != null) {
            // Written through the descriptor's own stream: closing a ParcelFileDescriptor needs java.io opened on this host.
            val descriptor = app.contentResolver.openFileDescriptor(output, "w") ?: return false
            FileOutputStream(descriptor.fileDescriptor).use { it.write(picture.readBytes()) }
        } else {
            result.putExtra("data", BitmapFactory.decodeFile(picture.path))
        }
        out("(photo taken" + (output?.let { " into $it" } ?: "") + ")")
        shadowOf(request.activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, result)
        settle()
        return true
    }

    /** Runs the services the app has started, as the system does (create, then each start), and ends those stopped. */
    private fun runServices(): Boolean {
        var changed = false
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            changed = true
            val component = intent.component
                ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.let { ComponentName(it.packageName, it.name) } ?: continue
            // Another app's service (the Play Store's) runs in its own process, not here.
            if (component.packageName != app.packageName) continue
            val name = component.className
            try {
                val controller = services.getOrPut(name) {
                    Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create()
                }
                controller.withIntent(intent).startCommand(0, ++serviceStarts)
            } catch (e: Exception) {
                out("(service $name failed: $e)")
            }
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            changed = true
            services.remove(intent.component?.className ?: continue)?.let { runCatching { it.destroy() } }
        }
        val selfStopped = services.filterValues { shadowOf(it.get()).isStoppedBySelf }
        selfStopped.forEach { (name, controller) ->
            services.remove(name)
            runCatching { controller.destroy() }
        }
        return changed || selfStopped.isNotEmpty()
    }

    /** Taps the [n]-th element, top window first and in the screen's order, whose text or content description matches [text]. */
    private fun tapNth(text: String, n: Int): Boolean {
        for (exact in listOf(true, false)) {
            val found = touchable().flatMap { root ->
                composeRoots(root).flatMap { owner ->
                    owner.semanticsOwner.getAllSemanticsNodes(true).filter { node ->
                        node.config.getOrNull(SemanticsActions.OnClick) != null &&
                            (node.config.getOrNull(SemanticsProperties.Text)?.any { matches(it, text.trim(), exact) } == true ||
                                node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { matches(it, text.trim(), exact) } == true)
                    }
                }
            }
            val node = found.getOrNull(n - 1) ?: continue
            if (!disabled(node)) node.config[SemanticsActions.OnClick].action?.invoke()
            settle()
            return true
        }
        return false
    }

    /** Taps the link (a clickable span of a text view) whose text matches [text], as a touch on it does. */
    fun tapLink(text: String): Boolean {
        for (exact in listOf(true, false)) {
            fun find(v: View): Pair<TextView, ClickableSpan>? {
                if (v.visibility != View.VISIBLE) return null
                val spanned = (v as? TextView)?.text as? Spanned
                spanned?.getSpans(0, spanned.length, ClickableSpan::class.java)?.firstOrNull {
                    matches(spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)), text.trim(), exact)
                }?.let { return (v as TextView) to it }
                return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            }
            val (view, span) = touchable().firstNotNullOfOrNull { find(it) } ?: continue
            span.onClick(view)
            settle()
            return true
        }
        return false
    }

    // ---------------------------------------------------------------- screen

    /** The root views of the windows on the screen, bottom first, from the top activity's window on. */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val wmg = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(wmg) as Array<String>
        val roots = names.mapNotNull { global.getMethod("getRootView", String::class.java).invoke(wmg, it) as View? }
            .filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
        val decor = topActivity?.window?.decorView
        val from = roots.indexOf(decor)
        // A window of an activity under the top one (its dialog, shown late) stays under the top activity's window.
        return (if (from >= 0) roots.subList(from, roots.size) else roots).filter { root ->
            val owner = generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
            from < 0 || root === decor || owner == null || owner === topActivity
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> {
        val found = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    private fun collectTexts(view: View, sb: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(false)) describe(node)?.let { sb.append(it).append('\n') }
            // Views that Compose hosts (AndroidView) are its children.
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), sb)
            return
        }
        val text = when (view) {
            is EditText -> "[field] " + view.text + (if (view.text.isNullOrEmpty() && view.hint != null) "(${view.hint})" else "")
            is TextView -> view.text?.toString()
            else -> null
        }
        if (!text.isNullOrBlank()) sb.append(text).append('\n')
        else view.contentDescription?.takeIf { it.isNotBlank() }?.let { sb.append("(").append(it).append(")\n") }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), sb)
    }

    private fun describe(node: SemanticsNode): String? {
        val config = node.config
        val editable = config.getOrNull(SemanticsProperties.EditableText)
        if (editable != null) {
            val label = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            return "[field] $editable" + (if (editable.isEmpty() && !label.isNullOrEmpty()) "($label)" else "")
        }
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        if (!text.isNullOrBlank()) return text
        return config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?.takeIf { it.isNotBlank() }?.let { "($it)" }
    }

    /** A disabled element (Compose's Disabled) takes no tap, as on a device; says so. */
    private fun disabled(node: SemanticsNode): Boolean {
        val off = SemanticsProperties.Disabled in node.config
        if (off) out("(" + (describe(node) ?: "element") + " is disabled)")
        return off
    }

    private fun matches(candidate: CharSequence?, target: String, exact: Boolean): Boolean {
        val s = candidate?.toString()?.trim() ?: return false
        return if (exact) s.equals(target, ignoreCase = true) else s.contains(target, ignoreCase = true)
    }

    private fun tapIn(root: View, target: String): Boolean {
        for (exact in listOf(true, false)) {
            for (owner in composeRoots(root)) {
                val node = owner.semanticsOwner.getAllSemanticsNodes(true)
                    .filter { node ->
                        val c = node.config
                        (c.getOrNull(SemanticsProperties.Text)?.any { matches(it, target, exact) } == true) ||
                            (c.getOrNull(SemanticsProperties.ContentDescription)?.any { matches(it, target, exact) } == true) ||
                            matches(c.getOrNull(SemanticsProperties.EditableText), target, exact)
                    }
                    .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                if (node != null) {
                    if (!disabled(node)) node.config[SemanticsActions.OnClick].action?.invoke()
                    return true
                }
            }
            val view = findView(root, target, exact)
            if (view != null) {
                var v: View? = view
                while (v != null && !v.isClickable && v.parent !is AdapterView<*>) v = v.parent as? View
                val list = v?.parent as? AdapterView<*>
                if (!(v ?: view).isEnabled) out("($target is disabled)")
                else if (v != null && list != null && !v.isClickable) {
                    // An item of a list (a dialog's choices): the list reports the click.
                    val position = list.getPositionForView(v)
                    list.performItemClick(v, position, list.getItemIdAtPosition(position))
                } else (v ?: view).performClick()
                if (view is EditText) view.requestFocus()
                return true
            }
        }
        return false
    }

    private fun findView(view: View, target: String, exact: Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view !is ViewRootForTest) {
            if (view is TextView && matches(view.text, target, exact)) return view
            if (view is EditText && view.text.isNullOrEmpty() && matches(view.hint, target, exact)) return view
            if (matches(view.contentDescription, target, exact)) return view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), target, exact)?.let { return it }
        return null
    }

    private companion object {
        val PICKERS = setOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK)
    }
}
