package axon.core

import axon.proto.AsrSessionType
import axon.proto.CreateFlashNoteRequest
import axon.proto.EditFlashNoteRequest
import axon.proto.FlashNote
import axon.proto.FlashNoteContent
import axon.proto.FlashNoteExtra
import axon.proto.FlashNoteState
import axon.proto.FlashNoteTask
import axon.proto.FlashNoteTaskListState
import axon.proto.GetUserTagListResponse
import axon.proto.LocalImageInfo
import axon.proto.MemoShareResponse
import axon.proto.MemoTag
import axon.proto.MeetingSegment
import axon.proto.PageInfo
import axon.proto.ResourceMemoTag
import axon.proto.UrlMetadata
import java.io.File
import java.net.URI

// Part of the stand-in for libaxon (see AxonCore.kt): notes (flash notes), their images and tags.
// Notes are kept under the user's folder; a note's images are copied there and named by token.

internal class Notes(private val user: User) {
    private val file = File(user.dir, "notes.pb")
    private val images = File(user.dir, "images")
    val notes = LinkedHashMap<String, FlashNote>()
    val tags = LinkedHashMap<String, String>()
    val observers = HashMap<String, Callback>()
    val noteObservers = HashMap<String, Pair<String, Callback>>()

    init {
        if (file.exists()) {
            val a = Args(file.readBytes())
            a.messages(1, FlashNote.ADAPTER).forEach { notes[it.obj_token] = it }
            a.messages(2, MemoTag.ADAPTER).forEach { tags[it.tag_id] = it.tag_name }
        }
    }

    @Synchronized
    fun save() {
        file.parentFile.mkdirs()
        file.writeBytes(msg(notes.values.toList(), tags.map { (id, name) -> make<MemoTag>("tag_id" to id, "tag_name" to name, "tag_type" to "user") }).encode())
    }

    /** Newest first. */
    @Synchronized
    fun state(filter: (FlashNote) -> Boolean = { true }) = make<FlashNoteState>(
        "notes" to notes.values.filter(filter).sortedByDescending { it.edit_time },
        "last_updated" to System.currentTimeMillis() / 1000,
    )

    fun notifyAll(changed: FlashNote?) {
        val state = state()
        synchronized(this) { observers.values.toList() }.forEach { it.send(Flash.LIST_ON_SUCCESS, state) }
        if (changed != null) synchronized(this) { noteObservers.values.filter { it.first == changed.obj_token } }
            .forEach { it.second.send(Flash.NOTE_UPDATED, changed) }
    }

    /** Copies each picked image under the user's folder; its token names the copy. */
    private fun keep(local: List<LocalImageInfo>): List<String> = local.map { img ->
        val token = "img" + user.newId()
        images.mkdirs()
        File(img.path).copyTo(File(images, token), overwrite = true)
        token
    }

    fun image(token: String): ByteArray? = File(images, token).takeIf { it.isFile }?.readBytes()

    fun create(r: CreateFlashNoteRequest): FlashNote {
        val id = user.newId()
        val now = System.currentTimeMillis() / 1000
        val content = make<FlashNoteContent>(
            "text" to r.text.orEmpty(), "urls" to r.urls, "url_metadata" to r.urls.associateWith { Flash.metadata(it) },
            "images" to keep(r.local_images), "meeting" to r.meeting,
        )
        val note = make<FlashNote>(
            "node_token" to "nt$id", "obj_token" to "nt$id", "obj_id" to id.toString(),
            "title" to Model.title(r.text.orEmpty().ifBlank { r.urls.firstOrNull() ?: r.meeting.firstOrNull()?.text ?: r.source_url.orEmpty() }),
            "owner_id" to user.uid, "editor_id" to user.uid, "create_time" to now, "edit_time" to now, "open_time" to now,
            "content" to content, "content_loaded" to true, "llm_polished" to true, // the title above is its polish
        )
        synchronized(this) { notes[note.obj_token] = note }
        save()
        notifyAll(note)
        return note
    }

    fun edit(r: EditFlashNoteRequest): FlashNote {
        val old = note(r.obj_token)
        val update = r.content
        val content = if (update == null) old.content else make<FlashNoteContent>(
            "text" to update.text.orEmpty(), "urls" to update.urls, "url_metadata" to update.urls.associateWith { Flash.metadata(it) },
            "images" to update.existing_image_tokens + keep(update.local_images), "meeting" to update.meeting,
        )
        val note = copy(old, "title" to (r.title ?: old.title), "content" to content, "edit_time" to System.currentTimeMillis() / 1000)
        synchronized(this) { notes[note.obj_token] = note }
        save()
        notifyAll(note)
        return note
    }

    fun note(token: String) = synchronized(this) { notes[token] } ?: throw RuntimeException("note $token not found")

    fun tag(token: String, name: String): String {
        val id = synchronized(this) { tags.entries.firstOrNull { it.value == name }?.key ?: ("tag" + user.newId()).also { tags[it] = name } }
        val old = note(token)
        val list = old.extra.tag_list.filter { it.tag_id != id } + make<ResourceMemoTag>("tag_name" to name, "tag_id" to id, "tag_type" to "user")
        retag(old, list)
        return id
    }

    fun untag(token: String, id: String) {
        val old = note(token)
        retag(old, old.extra.tag_list.filter { it.tag_id != id })
    }

    private fun retag(old: FlashNote, list: List<ResourceMemoTag>) {
        val extra = make<FlashNoteExtra>("tag_list" to list, "memo_order" to old.extra.memo_order.orEmpty())
        val note = copy(old, "extra" to extra)
        synchronized(this) { notes[note.obj_token] = note }
        save()
        notifyAll(note)
    }

    /** A copy of [n] with some fields replaced. */
    private fun copy(n: FlashNote, vararg values: Pair<String, Any?>): FlashNote = make(
        "node_token" to n.node_token, "parent_token" to n.parent_token, "obj_token" to n.obj_token, "obj_id" to n.obj_id,
        "title" to n.title, "obj_type" to n.obj_type, "owner_id" to n.owner_id, "editor_id" to n.editor_id,
        "create_time" to n.create_time, "edit_time" to n.edit_time, "delete_flag" to n.delete_flag, "open_time" to n.open_time,
        "extra" to n.extra, "sub_type" to n.sub_type, "content" to n.content, "content_loaded" to true, "llm_polished" to n.llm_polished,
        *values,
    )
}

internal object Flash {
    const val LIST_ON_SUCCESS = -6351646183905953723L
    const val NOTE_UPDATED = 8375505970831820463L
    private const val OPERATION_ON_SUCCESS = -7936776194423781713L
    private const val EDIT_ON_SUCCESS = 8531229871393212079L
    private const val DELETE_ON_SUCCESS = -5716007224895647986L
    private const val TAG_ADD_ON_SUCCESS = -682545808066827565L
    private const val TAG_DELETE_ON_SUCCESS = 2572791804513332857L
    private const val TAG_LIST_ON_SUCCESS = -90636333518284411L
    private const val SHARE_ON_SUCCESS = 4377869739568468386L
    private const val PAGE_CREATION_ON_SUCCESS = 4956425424891963223L
    private const val PAGE_CREATION_ON_FAILED = 1258994493805276450L
    private const val URL_METADATA_ON_SUCCESS = -3212887431914575755L
    private const val IMAGE_ON_SUCCESS = -7168020115955558334L
    private const val IMAGE_ON_FAILED = -4224684544864900397L
    private const val TASKS_ON_SUCCESS = 7979053262567164614L

    private fun notes() = (Engine.user ?: throw RuntimeException("not logged in")).notes

    /** What the core can say of a link without fetching it: its site and the words of its path. */
    fun metadata(url: String): UrlMetadata {
        val uri = runCatching { URI(url) }.getOrNull()
        val host = uri?.host?.removePrefix("www.") ?: url
        val words = (uri?.path ?: "").split('/', '-', '_', '.').filter { it.isNotBlank() && !it.all(Char::isDigit) }
        val title = if (words.isEmpty()) host else words.joinToString(" ").replaceFirstChar { it.uppercase() }
        return make("url" to url, "title" to title, "web_description" to "A page on $host", "content" to title)
    }

    /** A memo of a kept recording (16-bit PCM): a meeting's is its segments, by speaker and time (Voice.segments); another's is its description. */
    fun memo(u: User, audio: File, type: AsrSessionType?): FlashNote {
        val pcm = audio.readBytes()
        return u.notes.create(make<CreateFlashNoteRequest>(if (Voice.isMeeting(type)) "meeting" to Voice.segments(pcm, audio.name).map { s ->
            make<MeetingSegment>("speaker" to s.speaker, "begin_time" to s.start_time_ms, "end_time" to s.end_time_ms, "text" to s.text)
        } else "text" to Voice.describe(pcm)))
    }

    fun init(sync: HashMap<Long, (Call) -> ByteArray>) {
        sync[9134523544585165588L] = { ret(AxonCore.pointer(Handle("FlashNoteVm"))) } // UserVm.getFlashNoteVm
        sync[4143405298662474839L] = { c -> c.args.callback(2)?.answer(LIST_ON_SUCCESS, notes().state()); NONE } // fetchFlashNotes
        sync[-7062880523386613376L] = { c -> c.args.callback(1)?.answer(LIST_ON_SUCCESS, notes().state()); NONE } // loadFlashNotesFromCache
        sync[5889506471461542490L] = { c -> // addFlashNoteObserver(observerId, callback)
            val n = notes()
            c.args.callback(2)?.let { cb -> synchronized(n) { n.observers.put(c.args.string(1) ?: "", cb) }?.release(); cb.send(LIST_ON_SUCCESS, n.state()) }
            NONE
        }
        sync[8130239248054790867L] = { c -> Engine.user?.notes?.let { n -> synchronized(n) { n.observers.remove(c.args.string(1) ?: "") }?.release() }; NONE } // none left once signed out
        sync[-7397530140094009260L] = { c -> // loadTagMemoList(tagId, reload, callback)
            val tag = c.args.string(1) ?: ""
            c.args.callback(3)?.answer(LIST_ON_SUCCESS, notes().state { n -> n.extra.tag_list.any { it.tag_id == tag } })
            NONE
        }
        sync[-7576071610355022591L] = { c -> c.args.callback(2)?.answer(OPERATION_ON_SUCCESS, notes().note(c.args.string(1) ?: "")); NONE } // getFlashNote
        sync[-1706573111782640658L] = { c -> // observeSingleNote(objToken, callback): the listener id
            val n = notes()
            val id = "note-" + n.hashCode() + "-" + c.args.callback(2)?.id
            c.args.callback(2)?.let { cb -> synchronized(n) { n.noteObservers[id] = (c.args.string(1) ?: "") to cb } }
            ret(id)
        }
        sync[-6473617794297582893L] = { c -> Engine.user?.notes?.let { n -> synchronized(n) { n.noteObservers.remove(c.args.string(1) ?: "") }?.second?.release() }; NONE }
        sync[3232741903548236732L] = { c -> // createFlashNote(request, callback)
            val note = notes().create(c.args.message(1, CreateFlashNoteRequest.ADAPTER) ?: throw RuntimeException("no note"))
            c.args.callback(2)?.answer(OPERATION_ON_SUCCESS, note)
            NONE
        }
        sync[-7123332670779768605L] = { c -> // editFlashNote(request, callback)
            val note = notes().edit(c.args.message(1, EditFlashNoteRequest.ADAPTER) ?: throw RuntimeException("no edit"))
            c.args.callback(2)?.answer(EDIT_ON_SUCCESS, note)
            NONE
        }
        sync[4083482839106959283L] = { c -> // deleteFlashNotes(nodeTokens, callback)
            val n = notes()
            val gone = synchronized(n) { c.args.strings(1).mapNotNull { t -> n.notes.values.firstOrNull { it.node_token == t }?.also { n.notes.remove(it.obj_token) } } }
            n.save()
            n.notifyAll(null)
            c.args.callback(2)?.answer(DELETE_ON_SUCCESS, gone)
            NONE
        }
        sync[1240147183435747615L] = { c -> c.args.callback(3)?.answer(TAG_ADD_ON_SUCCESS, notes().tag(c.args.string(1) ?: "", c.args.string(2) ?: "")); NONE } // addMemoTag
        sync[3175650400886050029L] = { c -> notes().untag(c.args.string(1) ?: "", c.args.string(2) ?: ""); c.args.callback(3)?.answer(TAG_DELETE_ON_SUCCESS); NONE } // deleteMemoTag
        sync[-8209312974316656738L] = { c -> // getUserTagList
            val n = notes()
            val list = synchronized(n) { n.tags.map { (id, name) -> make<MemoTag>("tag_id" to id, "tag_name" to name, "tag_type" to "user") } }
            c.args.callback(1)?.answer(TAG_LIST_ON_SUCCESS, make<GetUserTagListResponse>("tag_list" to list))
            NONE
        }
        sync[8308938937506592707L] = { c -> // shareFlashNote(objToken, shareStatus, callback)
            val token = c.args.string(1) ?: ""
            notes().note(token)
            c.args.callback(3)?.answer(SHARE_ON_SUCCESS, make<MemoShareResponse>("share_status" to (c.args.string(2) ?: ""), "share_url" to "https://mirozo.io/note/$token"))
            NONE
        }
        sync[7282178903736112415L] = create@{ c -> // createPageFromNotes(text, objTokens, subType, storybook, callback)
            val u = Engine.user ?: throw RuntimeException("not logged in")
            Limits.refusal(u)?.let { c.args.callback(5)?.answer(PAGE_CREATION_ON_FAILED, it, Limits.MESSAGE); return@create NONE } // the plan's limit
            val quoted = c.args.strings(2).map { u.notes.note(it) }.joinToString("\n\n") { n -> n.content?.text.orEmpty() }
            val text = listOf(c.args.string(1).orEmpty(), quoted).filter { it.isNotBlank() }.joinToString("\n\n")
            val page = Page(u, u.newToken(), u.newId().toString(), Model.title(c.args.string(1).orEmpty().ifBlank { text }), c.args.long(3)?.toInt())
            page.sources = c.args.strings(2)
            synchronized(u) { u.pages[page.token] = page }
            page.ask(text, null)
            c.args.callback(5)?.answer(PAGE_CREATION_ON_SUCCESS, page.id, page.token, page.url)
            NONE
        }
        sync[-3077170539031749948L] = { c -> // loadFlashNoteTasks(fileToken, reload, callback): the tasks made from the note
            val u = Engine.user ?: throw RuntimeException("not logged in")
            val token = c.args.string(1) ?: ""
            val tasks = synchronized(u) { u.pages.values.filter { token in it.sources } }
                .map { make<FlashNoteTask>("page_token" to it.token, "title" to it.title, "page_url" to it.url) }
            c.args.callback(3)?.answer(TASKS_ON_SUCCESS, make<FlashNoteTaskListState>("tasks" to tasks))
            NONE
        }
        sync[-2662475116008255394L] = { c -> // recoverAudioToMemo(filePath, sessionType, callback): a note of the recording
            val audio = File(c.args.string(1) ?: "")
            val cb = c.args.callback(3)
            if (!audio.isFile) cb?.answer(3028734139621616339L, "recording not found") else {
                cb?.send(1489154060714743266L, 100L, audio.length(), audio.length())
                val note = memo(Engine.user ?: throw RuntimeException("not logged in"), audio, AsrSessionType.fromValue(c.args.long(2)?.toInt() ?: 0))
                cb?.answer(-4070684998037027840L, audio.name, note.obj_token)
                Backups.saved(audio.path, note.obj_token.orEmpty())
            }
            NONE
        }
        sync[-6693945636308170050L] = { c -> c.args.callback(2)?.answer(URL_METADATA_ON_SUCCESS, metadata(c.args.string(1) ?: "")); NONE } // getUrlMetadata
        sync[-8118275885074073401L] = { c -> // downloadImageBytes(imageToken, callback)
            val bytes = notes().image(c.args.string(1) ?: "")
            c.args.callback(2)?.apply { if (bytes != null) answer(IMAGE_ON_SUCCESS, bytes) else answer(IMAGE_ON_FAILED, "image not found") }
            NONE
        }
        sync[5859678614592588338L] = { c -> ok(notes().image(c.args.string(1) ?: "")) } // getCachedImageBytes
    }
}
