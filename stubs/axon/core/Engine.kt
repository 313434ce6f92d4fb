package axon.core

import axon.proto.AxonMessage
import axon.proto.AxonMessageContentItem
import axon.proto.ContentKind
import axon.proto.MessageReactionType
import axon.proto.MessageSendStatus
import axon.proto.PageMeta
import axon.proto.PageStatus
import java.io.File
import java.util.Properties
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

// Part of the stand-in for libaxon (see AxonCore.kt): the state the calls create, kept in memory
// and written under the sdk_path that initSdk names.

internal object Engine {
    /** Where initSdk says the core keeps its files; a temporary folder until it is called. */
    var dir: File = File(System.getProperty("java.io.tmpdir"), "axon-core")
    var deviceId: String? = null
    val global by lazy { KvStore(File(dir, "global.kv")) }
    var user: User? = null

    fun login(uid: String, language: String?): User {
        val u = User(uid.ifEmpty { "anonymous" }, File(dir, "users/" + uid.ifEmpty { "anonymous" }), language)
        user = u
        Backups.resume(u)
        return u
    }
}

/** Typed values in a properties file: each value carries its type as a one-letter prefix. */
internal class KvStore(private val file: File) {
    private val props = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    fun get(key: String, type: Char): String? = props.getProperty(key)?.takeIf { it[0] == type }?.substring(2)

    @Synchronized
    fun put(key: String, type: Char, value: String?): Boolean {
        if (value == null) props.remove(key) else props.setProperty(key, "$type:$value")
        file.parentFile.mkdirs()
        file.outputStream().use { props.store(it, null) }
        return true
    }

    @Synchronized
    fun keys(): List<String> = props.stringPropertyNames().sorted()

    @Synchronized
    fun clear(): Boolean {
        props.clear()
        file.delete()
        return true
    }
}

internal class User(val uid: String, val dir: File, val language: String?) {
    /** The session cookies the app signed in with. */
    var cookies: List<String> = emptyList()
    val pages = LinkedHashMap<String, Page>()
    /** The assistant's chats, by chat token. */
    val chats = HashMap<String, Page>()
    private val stores = HashMap<String, KvStore>()
    val notes by lazy { Notes(this) }
    val templates = Shelf(File(dir, "templates.pb"), axon.proto.Template.ADAPTER) { it.id }
    val memories = Shelf(File(dir, "memories.pb"), axon.proto.MemoryItem.ADAPTER) { it.id }
    val skills = Shelf(File(dir, "skills.pb"), axon.proto.Skill.ADAPTER) { it.id }
    val recentObservers = HashMap<String, Callback>()
    val noticeObservers = HashMap<String, Callback>()
    /** The recovery tasks of this login, by session handle: the recordings cut off before it (Backups.kt). */
    val recoveries = LinkedHashMap<String, axon.proto.NoteRecoveryTaskInfo>()

    /** Tells the task list's observers that a page was added, changed or removed. */
    fun notifyRecent() {
        val state = Home.recent(this)
        synchronized(this) { recentObservers.values.toList() }.forEach { it.send(RECENT_ON_SUCCESS, state) }
    }

    fun remove(token: String): Boolean {
        val page = synchronized(this) { pages.remove(token) } ?: return false
        File(dir, "pages/$token.pb").delete()
        page.metaListeners.forEach { it.send(ChatMetaListener.ON_RECORD_NOT_FOUND) }
        notifyRecent()
        return true
    }

    /** Tokens handed out by createPageToken and not yet used by createPage. */
    val pendingTokens = HashSet<String>()
    private var lastId = 0L

    init {
        File(dir, "pages").listFiles()?.sortedBy { it.name }?.forEach { f ->
            val page = Page.read(this, f)
            pages[page.token] = page
            lastId = maxOf(lastId, page.id.toLongOrNull() ?: 0L)
        }
    }

    fun store(name: String) = stores.getOrPut(name) { KvStore(File(dir, "kv/$name.kv")) }

    @Synchronized
    fun newId(): Long = maxOf(++lastId, System.currentTimeMillis()).also { lastId = it }

    fun newToken() = "tk" + java.lang.Long.toString(newId(), 36)

    fun page(token: String) = synchronized(this) { pages[token] } ?: throw RuntimeException("page $token not found")

    companion object {
        const val RECENT_ON_SUCCESS = -564110643062353482L
    }
}

/** A page (task): its meta data and its messages, oldest first. */
internal class Page(
    val user: User, val token: String, val id: String, var title: String, var subType: Int?,
    val createdAt: Long = System.currentTimeMillis(),
    /** The folder of the user's that keeps it: "pages" for tasks, "claw_pages" for assistant chats. */
    private val dirName: String = "pages",
) {
    val messages = ArrayList<AxonMessage>()
    var status: PageStatus = PageStatus.VAR_PAGE_STATUS_EMPTY
    val messageListeners = java.util.concurrent.CopyOnWriteArrayList<Callback>()
    val metaListeners = java.util.concurrent.CopyOnWriteArrayList<Callback>()
    val fileStreams = java.util.concurrent.CopyOnWriteArrayList<Stream>()

    /** The agent's task list: one task per request answered, in progress while its reply streams. */
    val tasks = java.util.concurrent.CopyOnWriteArrayList<axon.proto.AxonTaskInfo>()
    val taskStreams = java.util.concurrent.CopyOnWriteArrayList<Stream>()

    /** The files the user attached to the page's messages, oldest first. */
    fun files(): List<axon.proto.AxonMessageFile> = synchronized(this) { messages.filter { it.role == "user" }.flatMap { m -> m.content.flatMap { it.files } } }
    var reply: ScheduledFuture<*>? = null
    var updatedAt = createdAt
    /** The notes a page was made from. */
    var sources: List<String> = emptyList()

    val url get() = "$TASK_URL$token"

    fun meta() = PageMeta(id, token, title, subType ?: 0, user.uid)

    /** The snapshot the app shows: newest message first. */
    @Synchronized
    fun snapshot(): List<AxonMessage> = messages.asReversed().toList()

    @Synchronized
    fun put(message: AxonMessage) {
        val i = messages.indexOfFirst { it.id == message.id }
        if (i >= 0) messages[i] = message else messages.add(message)
    }

    fun message(id: String) = synchronized(this) { messages.firstOrNull { it.id == id } }
        ?: throw RuntimeException("message $id not found")

    /** Writes the page to its file, then tells the task list. */
    fun save() {
        synchronized(this) {
            updatedAt = System.currentTimeMillis()
            val f = File(user.dir, "$dirName/$token.pb")
            f.parentFile.mkdirs()
            f.writeBytes(msg(meta(), messages, createdAt, updatedAt, sources).encode())
        }
        user.notifyRecent()
    }

    fun notifyMessages() = messageListeners.forEach { it.send(ChatMessageCallback.ON_DATA, snapshot()) }

    fun notifyMessage(m: AxonMessage) = messageListeners.forEach { it.send(ChatMessageCallback.ON_MESSAGE_UPDATE, m) }

    fun notifyStatus() = messageListeners.forEach { it.send(ChatMessageCallback.ON_PAGE_STATUS_UPDATE, status) }

    fun notifyMeta() = metaListeners.forEach { it.send(ChatMetaListener.ON_META_UPDATE, meta()) }

    /**
     * Adds the user's text (and the files they attached) as a message and streams the core's reply after it; the reply
     * also reads the memos attached. An edit ([editOf]) replaces that message and what followed it.
     */
    fun ask(
        text: String, clientId: String?, files: List<axon.proto.UploadedFileInfo> = emptyList(),
        memos: List<String> = emptyList(), editOf: String? = null,
    ): AxonMessage {
        if (!editOf.isNullOrEmpty()) synchronized(this) {
            val i = messages.indexOfFirst { it.id == editOf }
            if (i >= 0) messages.subList(i, messages.size).clear()
        }
        val now = System.currentTimeMillis()
        val messageFiles = files.map { Media.messageFile(user, it) }
        val attached = if (files.isEmpty()) emptyList() else listOf(item(ContentKind.VAR_CONTENT_KIND_FILES, "", messageFiles))
        val question = newMessage(clientId ?: "m" + user.newId(), "user", ContentKind.VAR_CONTENT_KIND_USER_TEXT, text, "success", now, attached)
        put(question)
        if (files.isNotEmpty()) fileStreams.forEach { it.changed() }
        val memoTexts = memos.mapNotNull { runCatching { user.notes.note(it).content?.text }.getOrNull() }
        // A reply about attached files shows the files it read and the entry to all of the task's files.
        val viewAll = make<axon.proto.AxonMessageFile>("kind" to axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL)
        answer((listOf(text) + files.map { Media.describe(user, it) } + memoTexts).filter { it.isNotBlank() }.joinToString("\n"),
            if (files.isEmpty()) emptyList() else listOf(item(ContentKind.VAR_CONTENT_KIND_FILES, "", messageFiles + viewAll)))
        return question
    }

    /**
     * Streams the reply to [prompt] word by word into a new assistant message, followed by [more]. Each reply in a task
     * makes a new version of the page: its version id is the reply's number among the page's replies ("v1", "v2" ...);
     * an assistant's chat has no page versions.
     */
    fun answer(prompt: String, more: List<AxonMessageContentItem> = emptyList()) {
        val words = Model.reply(prompt).split(" ")
        val id = "m" + user.newId()
        val created = System.currentTimeMillis()
        val version = if (dirName != "pages") "" else "v" + (synchronized(this) { messages.count { it.role == "assistant" } } + 1)
        status = PageStatus.VAR_PAGE_STATUS_UPDATING
        put(newMessage(id, "assistant", ContentKind.VAR_CONTENT_KIND_AGENT_TEXT, "", "running", created, more, version))
        tasks.add(axon.proto.AxonTaskInfo(id, Model.title(prompt), axon.proto.TaskStatus.VAR_TASK_STATUS_IN_PROGRESS))
        taskStreams.forEach { it.changed() }
        save()
        notifyMessages()
        notifyStatus()
        var sent = 0
        reply?.cancel(false)
        reply = AxonCore.worker.scheduleWithFixedDelay({
            sent = minOf(words.size, sent + 3)
            val done = sent == words.size
            val m = newMessage(id, "assistant", ContentKind.VAR_CONTENT_KIND_AGENT_TEXT,
                words.subList(0, sent).joinToString(" "), if (done) "success" else "running", created, more, version)
            put(m)
            notifyMessage(m)
            if (done) finish()
        }, STREAM_DELAY_MS, STREAM_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    /** Sets the user's reaction on a message and shows the changed message. */
    fun react(id: String, reaction: axon.proto.MessageReactionType): AxonMessage {
        val m = message(id).let {
            AxonMessage(it.id, it.role, it.user_id, it.content, it.status, it.created_at, System.currentTimeMillis(), it.version_id,
                it.page_status, it.avatar_url, it.can_edit, reaction, it.send_status, it.send_error_code, it.send_error_msg)
        }
        put(m)
        save()
        notifyMessage(m)
        return m
    }

    /** Ends a streamed reply: the message keeps what was sent, marked with [status] ("stop" when stopped). */
    fun stop() {
        val running = synchronized(this) { messages.lastOrNull { it.status == "running" } } ?: return
        val m = running.let {
            AxonMessage(it.id, it.role, it.user_id, it.content, "stop", it.created_at, System.currentTimeMillis(), it.version_id,
                PageStatus.VAR_PAGE_STATUS_EMPTY, it.avatar_url, it.can_edit, it.feedback_reaction, it.send_status,
                it.send_error_code, it.send_error_msg)
        }
        put(m)
        notifyMessage(m)
        finish()
    }

    private fun finish() {
        reply?.cancel(false)
        reply = null
        status = PageStatus.VAR_PAGE_STATUS_EMPTY
        tasks.replaceAll { if (it.task_status == axon.proto.TaskStatus.VAR_TASK_STATUS_IN_PROGRESS) axon.proto.AxonTaskInfo(it.task_id, it.task_name, axon.proto.TaskStatus.VAR_TASK_STATUS_COMPLETED) else it }
        taskStreams.forEach { it.changed() }
        save()
        notifyStatus()
    }

    private fun item(kind: ContentKind, text: String, files: List<axon.proto.AxonMessageFile> = emptyList()) =
        AxonMessageContentItem(kind, null, text, null, null, null, files, null, null, null, null, null, null, null)

    private fun newMessage(
        id: String, role: String, kind: ContentKind, text: String, status: String, created: Long,
        more: List<AxonMessageContentItem> = emptyList(), version: String = "",
    ) = AxonMessage(
        id, role, user.uid,
        listOf(item(kind, text)) + more,
        status, created, System.currentTimeMillis(), version, this.status, null, role == "user", MessageReactionType.VAR_MESSAGE_REACTION_TYPE_NONE,
        MessageSendStatus.VAR_MESSAGE_SEND_STATUS_NONE, null, null
    )

    companion object {
        const val STREAM_DELAY_MS = 40L
        /** Task links are on the app's own host (the clipboard's task pattern): <host>/task/<token>. */
        const val TASK_URL = "https://sample-app.example/task/"

        fun read(user: User, f: File): Page {
            val a = Args(f.readBytes())
            val meta = a.message(1, PageMeta.ADAPTER)!!
            return Page(user, meta.page_token, meta.page_id, meta.title, meta.sub_type, a.long(3) ?: 0L, f.parentFile.name).also {
                it.messages.addAll(a.messages(2, AxonMessage.ADAPTER).map { m -> Media.located(user, m) })
                it.updatedAt = a.long(4) ?: it.createdAt
                it.sources = a.strings(5)
            }
        }
    }
}

/** Method ids of the app's callback interfaces that the core calls. */
internal object ChatMessageCallback {
    const val ON_DATA = -2521188967924690707L
    const val ON_ERROR = 8549048578603920083L
    const val ON_MESSAGE_UPDATE = 4923730983149102232L
    const val ON_PAGE_STATUS_UPDATE = -5479538350028917824L
}

internal object ChatMetaListener {
    const val ON_META_UPDATE = 1392384072740601199L
    const val ON_RECORD_NOT_FOUND = -4663829048130163079L
}
