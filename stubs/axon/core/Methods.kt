package axon.core

import android.util.Log
import axon.proto.ClientLogItem
import axon.proto.InitSdkParams
import axon.proto.PageInfo
import axon.proto.SendMessageContent
import axon.proto.UserLoginParams
import java.io.File

// Part of the stand-in for libaxon (see AxonCore.kt): the calls, by the method id each wrapper
// sends. A sync handler returns the reply's bytes; an async one returns the bytes its result
// carries, which reach the app through the continuation.

/** Reply of a getter: FuncReturn{ret=1}. */
internal fun ret(value: Any?) = msg(value).encode()

/** Reply of a call that may fail: FuncResult{ret=1: FuncReturn{ret=1}}. */
internal fun ok(value: Any? = null) = msg(if (value == null) EMPTY else msg(value)).encode()

/** Nothing to return: an empty MoltenContextExtra, or a FuncResultErrOnly without err. */
internal val NONE = ByteArray(0)

/** Objects the app holds a pointer to. */
internal class UserHandle(val user: User) {
    val sessionCallbacks = HashMap<String, Callback>()
}

internal class PageVmHandle(val user: User)

internal class ChatHandle(val page: Page) : AutoCloseable {
    override fun close() = disconnect()

    fun disconnect() {
        page.messageListeners.removeAll(listeners.toSet())
        page.metaListeners.removeAll(listeners.toSet())
        listeners.forEach { it.release() }
        listeners.clear()
    }

    val listeners = ArrayList<Callback>()
}

/**
 * A list the app pulls with next(): the first call answers at once, later ones when the list
 * changes or the stream is stopped (then closed).
 */
internal class Stream(private val items: () -> List<Any>) : AutoCloseable {
    private var sent = false
    private var closed = false
    private var pending: Long? = null
    /** The list changed while no next() was waiting: the next one answers at once. */
    private var unsent = false

    @Synchronized
    fun next(cont: Long): ByteArray? {
        if (closed || !sent || unsent) {
            sent = true
            unsent = false
            return result()
        }
        pending = cont
        return null
    }

    @Synchronized
    fun changed() {
        pending?.let { AxonCore.reply(it, result()) } ?: run { unsent = true }
        pending = null
    }

    @Synchronized
    fun stop() {
        closed = true
        changed()
    }

    override fun close() = stop()

    /** FuncReturn{ret: {items=1, is_closed=2}}. */
    private fun result() = ret(msg(items(), closed))
}

/** A view model whose calls no job makes here; it can be held and freed. */
internal class Handle(val kind: String)

internal object Methods {
    val sync = HashMap<Long, (Call) -> ByteArray>()
    /** A null result means the handler keeps the call and answers later (AxonCore.reply). */
    val async = HashMap<Long, (Call) -> ByteArray?>()

    private fun user(c: Call) = c.on<UserHandle>().user

    init {
        Home.init(sync, async)
        Flash.init(sync)
        Library.init(sync, async)
        Media.init(sync)
        Voice.init(sync)
        Connectors.init(sync, async)
        Assistant.init(sync, async)
        Recommend.init(sync) // RecommendVm
        // Top-level functions.
        sync[-4241611349656278195L] = { c -> // initSdk
            c.args.message(1, InitSdkParams.ADAPTER)?.sdk_path?.let { Engine.dir = File(it) }
            NONE
        }
        sync[-8744697402641962285L] = { c -> Engine.deviceId = c.args.string(1); NONE } // setDeviceId
        sync[2363684808735409642L] = { NONE } // notifyNetworkState
        sync[-7306433061776177686L] = { NONE } // notifyAppForegroundState
        sync[1624347573638878658L] = { NONE } // registerEventService
        sync[2657997026949306431L] = { NONE } // registerBrowserService
        sync[-6371720906234574161L] = { NONE } // registerNotificationService
        sync[5374219055995323183L] = { c -> // clientLog: the core keeps the app's log; here it goes to the host's log
            c.args.message(1, ClientLogItem.ADAPTER)?.let { Log.println((it.level?.value ?: 2) + Log.VERBOSE, it.tag ?: "", it.msg ?: "") }
            NONE
        }
        sync[-5877611037241007125L] = { c -> // login
            val p = c.args.message(1, UserLoginParams.ADAPTER) ?: throw RuntimeException("login without params")
            ok(AxonCore.pointer(UserHandle(Engine.login(p.user_id ?: "", p.language).also { it.cookies = p.user_cookies })))
        }
        sync[2159474090518783834L] = { ret(AxonCore.pointer(Engine.global)) } // getGlobalKv
        sync[8796259745968973201L] = { c -> ret(plainText(c.args.string(1) ?: "")) } // markdownToPlainText

        // UserVm.
        sync[-5388075714762666699L] = { c -> // logout
            c.on<UserHandle>().sessionCallbacks.values.forEach { it.release() }
            Engine.user = null
            ret(true)
        }
        sync[2791583445650791222L] = { c -> ret(user(c).uid) } // getUid
        sync[3759798765634099468L] = { c -> ret(AxonCore.pointer(user(c).store("default"))) } // getDefaultKvStore
        sync[5793632207966495284L] = { c -> ret(AxonCore.pointer(user(c).store(c.args.string(1) ?: "default"))) } // getCustomKvStore
        sync[5011639764812188262L] = { c -> ret(AxonCore.pointer(PageVmHandle(user(c)))) } // getPageVm
        sync[-3784262528788008859L] = { c -> // createChatVm
            ret(AxonCore.pointer(ChatHandle(user(c).page(c.args.string(1) ?: ""))))
        }
        // registerSessionExpiredCallback, registerRegionUnavailableCallback, registerFrontierConnectionCallback,
        // registerOnboardingTaskCallback: kept until unregistered; the session's is called once the account
        // service no longer knows the session (Session.kt).
        for ((register, unregister) in listOf(
            Session.REGISTER_EXPIRED to 3746510120587996793L, Session.REGISTER_REGION to 6210956698560867961L,
            1353500493030935501L to 5557762365489786489L, Onboarding.REGISTER to -5833769876043485575L,
        )) {
            sync[register] = { c ->
                val h = c.on<UserHandle>()
                c.args.callback(1)?.let { synchronized(h) { h.sessionCallbacks.put("$register", it) }?.release() }
                if (register == Session.REGISTER_EXPIRED) Session.watch(h)
                NONE
            }
            sync[unregister] = { c -> val h = c.on<UserHandle>(); synchronized(h) { h.sessionCallbacks.remove("$register") }?.release(); NONE }
        }
        Onboarding.init(sync) // the onboarding task's answer follows its registration
        for ((id, kind) in mapOf(
            -7430571005501345594L to "AppSettings", 2243401946309375378L to "FeatureGatingService",
            6955211551698097136L to "UserContext",
        )) sync[id] = { ret(AxonCore.pointer(Handle(kind))) }

        // PageVm.
        sync[3225624576438803058L] = { c -> // createPageToken
            val u = c.on<PageVmHandle>().user
            val token = u.newToken()
            synchronized(u) { u.pendingTokens.add(token) }
            c.args.callback(1)?.apply { send(PAGE_TOKEN_ON_SUCCESS, token); release() }
            NONE
        }
        sync[-541298500142709694L] = { c -> // createPage(pageToken, content, subType, storybook, templateOptions, callback)
            val content = c.args.message(2, SendMessageContent.ADAPTER)
            val template = c.args.message(5, axon.proto.TemplateOptions.ADAPTER)?.template_id?.takeIf { it.isNotEmpty() }
            // The app fills the input from the template's prompt, so the text sent is the request; the prompt stands in only for none.
            val text = content?.text?.takeIf { it.isNotBlank() } ?: template?.let { Library.template(it).prompt }.orEmpty()
            createPage(c.on<PageVmHandle>().user, c.args.string(1), text, c.args.long(3)?.toInt(), c.args.callback(6), content?.files.orEmpty(), content?.memos.orEmpty())
            NONE
        }
        sync[-5509965530999945700L] = { c -> // createTextPage(text, subType, storybook, templateOptions, callback)
            val template = c.args.message(4, axon.proto.TemplateOptions.ADAPTER)?.template_id?.takeIf { it.isNotEmpty() }
            val text = c.args.string(1)?.takeIf { it.isNotBlank() } ?: template?.let { Library.template(it).prompt }.orEmpty()
            createPage(c.on<PageVmHandle>().user, null, text, c.args.long(2)?.toInt(), c.args.callback(5))
            NONE
        }
        sync[3810638461186810008L] = { c -> ret(Regex("https?://(www\\.)?sample-app\\.example/task/[^/?#]+", RegexOption.IGNORE_CASE).containsMatchIn(c.args.string(1).orEmpty())) } // isTaskUrl

        // ChatVm.
        sync[-8259191175251003806L] = { c -> // observeMessages
            val chat = c.on<ChatHandle>()
            c.args.callback(1)?.let { cb ->
                chat.listeners.add(cb)
                chat.page.messageListeners.add(cb)
                cb.send(ChatMessageCallback.ON_DATA, chat.page.snapshot())
                cb.send(ChatMessageCallback.ON_PAGE_STATUS_UPDATE, chat.page.status)
            }
            NONE
        }
        sync[-6860812331230648592L] = { c -> // observePageMeta
            val chat = c.on<ChatHandle>()
            c.args.callback(1)?.let { cb ->
                chat.listeners.add(cb)
                chat.page.metaListeners.add(cb)
                cb.send(ChatMetaListener.ON_META_UPDATE, chat.page.meta())
            }
            NONE
        }
        sync[3781149901319671093L] = { ret(false) } // hasMoreMessages: every message is in the snapshot
        sync[4932001427352301177L] = { c -> c.on<ChatHandle>().page.notifyMessages(); NONE } // refreshMessages
        sync[7437731856237807082L] = { NONE } // setForeground
        sync[-6535353183277044103L] = { c -> c.on<ChatHandle>().disconnect(); NONE } // disconnect
        async[7224532289529314838L] = { c -> // sendMessageWithContent
            val content = c.args.message(1, SendMessageContent.ADAPTER) ?: throw RuntimeException("no content")
            val page = c.on<ChatHandle>().page
            Limits.refusal(page.user, page)?.let { Limits.error(it) } // the plan's limit (Limits.kt)
                ?: ok(page.ask(content.text ?: "", content.msg_id, content.files, content.memos, content.edit_origin_id).id)
        }
        async[3459224245070608597L] = { c -> c.on<ChatHandle>().page.stop(); NONE } // stop
        async[6933868275186677973L] = { NONE } // loadMoreMessages: nothing older than the snapshot
        async[4685259290583992981L] = { c -> // regenerateMessage(messageId): answers the question before it again
            val page = c.on<ChatHandle>().page
            val old = page.message(c.args.string(1) ?: "")
            val question = synchronized(page) {
                page.messages.remove(old)
                page.messages.lastOrNull { it.role == "user" }
            } ?: throw RuntimeException("no question to answer")
            page.answer(question.content.joinToString("") { it.data ?: "" })
            NONE
        }
        async[5498939127437639289L] = { c -> ok(c.on<ChatHandle>().page.url) } // getPageLinkUrl
        // Reactions: kept on the message and shown to its observers.
        fun react(c: Call, reaction: axon.proto.MessageReactionType): ByteArray {
            val page = c.on<ChatHandle>().page
            val m = page.react(c.args.string(1) ?: "", reaction)
            return ok(make<axon.proto.MessageFeedbackResponse>(
                "message_id" to m.id, "page_id" to page.id, "user_id" to page.user.uid, "reaction" to reaction,
                "feedback_type" to c.args.string(2).orEmpty(), "feedback_content" to c.args.string(3).orEmpty(),
                "updated_at" to System.currentTimeMillis() / 1000,
            ))
        }
        async[-7367849592623549878L] = { c -> react(c, axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE) } // likeMessage
        async[-3469339960234298806L] = { c -> react(c, axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_DISLIKE) } // dislikeMessage
        async[2604039838537077679L] = { c -> react(c, axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_NONE) } // cancelMessageReaction
        // Sharing: the page's share status, kept with the user's settings.
        fun share(page: Page): axon.proto.ShareInfoResponse = make(
            "page_meta" to make<axon.proto.SharePageMeta>(
                "page_id" to page.id, "page_token" to page.token, "creator_id" to page.user.uid, "owner_id" to page.user.uid,
                "editor_id" to page.user.uid, "title" to page.title, "sub_type" to (page.subType ?: 0),
            ),
            "share_status" to (page.user.store("share").get(page.token, 's') ?: "private"),
            "share_mode" to (page.user.store("share").get(page.token + ".mode", 's') ?: "page"),
        )
        async[6181815576281165531L] = { c -> ok(share(c.on<ChatHandle>().page)) } // getPageShareInfo
        async[-1402093568549159814L] = { c -> // updatePageShareInfo(request)
            val page = c.on<ChatHandle>().page
            val r = c.args.message(1, axon.proto.ShareInfoUpdateRequest.ADAPTER)
            r?.new_share_status?.let { page.user.store("share").put(page.token, 's', it) }
            r?.share_mode?.let { page.user.store("share").put(page.token + ".mode", 's', it) }
            ok(share(page))
        }
        // Files in a chat: those the user attached, saved where the app asks.
        sync[-6803400606124963313L] = { c -> // downloadFile(request, callback): the download id
            val page = c.on<ChatHandle>().page
            val r = c.args.message(1, axon.proto.FileDownloadRequest.ADAPTER)
            val src = r?.drive_token?.let { Media.file(page.user, it) }
            c.args.callback(2)?.apply {
                if (src == null || r.save_path.isNullOrEmpty()) answer(-4496080071519009098L, 404L, "file not found")
                else {
                    val dest = File(r.save_path).also { it.parentFile?.mkdirs(); src.copyTo(it, overwrite = true) }
                    send(-5749264637656836247L, dest.length(), dest.length())
                    answer(-2806165608452937005L, dest.path)
                }
            }
            ret("dl" + page.user.newId())
        }
        sync[7456939595250999448L] = { ret(false) } // cancelDownload: each download is done at once
        sync[6014576190807923068L] = { c -> c.args.callback(2)?.answer(7828801434482476726L, 503L, "Lark Docs can't be reached from here"); ret("") } // exportToLarkDocs
        for (id in listOf(-877158765038345255L, -9160944921227038739L)) { // getFileShareInfo(filePath), shareFile(filePath, status)
            async[id] = { c -> ok(make<axon.proto.FileShareInfoResponse>("share_status" to "private", "share_url" to "https://mirozo.io/file/" + File(c.args.string(1).orEmpty()).name)) }
        }
        for (id in listOf(3949083867935280999L, 4428539549748170599L)) { // submitForm, skipForm: this core asks no forms
            async[id] = { throw RuntimeException("no form is waiting for an answer") }
        }

        // VoiceChatVm: the same link and sharing of the page a voice request made.
        fun pageOf(c: Call) = (Engine.user ?: throw RuntimeException("not logged in")).page(c.args.string(1) ?: "")
        sync[8196043190086075309L] = { c -> c.args.callback(2)?.answer(798822699047496403L, pageOf(c).url); NONE } // getPageLinkUrl
        sync[-1555737788515284485L] = { c -> c.args.callback(2)?.answer(1089677971033227008L, share(pageOf(c))); NONE } // getPageShareInfo
        sync[-6546937769392010636L] = { c -> // updatePageShareInfo(pageToken, request, callback)
            val page = pageOf(c)
            c.args.message(2, axon.proto.ShareInfoUpdateRequest.ADAPTER)?.new_share_status?.let { page.user.store("share").put(page.token, 's', it) }
            c.args.callback(3)?.answer(-5920206249474851072L, share(page))
            NONE
        }

        sync[2633295903761606770L] = { c -> // PageVm.getTaskPermissionInfo(taskId, callback): the user owns their pages
            val u = c.on<PageVmHandle>().user
            val page = synchronized(u) { u.pages[c.args.string(1) ?: ""] ?: u.pages.values.firstOrNull { it.id == c.args.string(1) } }
            c.args.callback(2)?.apply {
                if (page == null) answer(-2013425205951615710L, 404, "task not found")
                else answer(-6068297599778352121L, make<axon.proto.TaskPermissionInfo>(
                    "owner_id" to u.uid, "is_mine" to true, "page_title" to page.title, "page_meta" to page.meta(),
                    "permission" to axon.proto.PagePermission.values().last(),
                ))
            }
            NONE
        }
        // The page's files (those the user attached) and the agent's task list (one task per request, Engine.kt).
        sync[-8384389154892772743L] = { c -> // createFileListStream
            val page = c.on<ChatHandle>().page
            ret(AxonCore.pointer(Stream { page.files() }.also { page.fileStreams.add(it) }))
        }
        sync[1800348703034069441L] = { c -> // createTaskListStream
            val page = c.on<ChatHandle>().page
            ret(AxonCore.pointer(Stream { page.tasks.toList() }.also { page.taskStreams.add(it) }))
        }
        for (next in listOf(-5204957309124660324L, -8848639066108858289L, -5558903690187860946L)) {
            async[next] = { c -> c.on<Stream>().next(c.cont) } // FileListStream, TaskListStream, SkillListStream.next
        }
        for (stop in listOf(-3339395334591893895L, -6175304876557488519L, -7251036850963501447L)) {
            sync[stop] = { c -> c.on<Stream>().stop(); NONE }
        }
    }

    init {
        // KvStoreFfi: the user's stores and the process-wide one.
        fun kv(c: Call) = c.on<KvStore>()
        fun key(c: Call) = c.args.string(1) ?: ""
        sync[-4839845752662348576L] = { c -> ret(kv(c).get(key(c), 's') ?: "") } // getString: its answer's string is required, so an absent key reads ""
        sync[4574130656636437504L] = { c -> ret(kv(c).put(key(c), 's', c.args.string(2) ?: "")) } // putString
        sync[-1440936094182300102L] = { c -> ret(kv(c).get(key(c), 'b')?.toBoolean() ?: false) } // getBool: an absent key reads false
        sync[-8974308480093884750L] = { c -> ret(kv(c).put(key(c), 'b', (c.args.bool(2) ?: false).toString())) } // putBool
        sync[1935420264875966245L] = { c -> ret(kv(c).get(key(c), 'i')?.toLong()) } // getInt
        sync[-2007270655791258306L] = { c -> ret(kv(c).put(key(c), 'i', (c.args.long(2) ?: 0L).toString())) } // putInt
        sync[-5250981860840734958L] = { c -> ret(kv(c).get(key(c), 'f')?.toDouble()) } // getFloat
        sync[4214575466126601506L] = { c -> ret(kv(c).put(key(c), 'f', (c.args.double(2) ?: 0.0).toString())) } // putFloat
        sync[-7504803344800115259L] = { c -> ret(kv(c).get(key(c), 'x')?.let { with(okio.ByteString) { it.decodeHex() } }) } // getBytes
        sync[6709792885508806751L] = { c -> ret(kv(c).put(key(c), 'x', c.args.bytes(2)?.hex() ?: "")) } // putBytes
        sync[4469836926609465496L] = { c -> ret(key(c) in kv(c).keys()) } // containsKey
        sync[-4616051643732254568L] = { c -> ret(kv(c).put(key(c), 's', null)) } // removeKey
        sync[8542630093970312501L] = { c -> ret(kv(c).clear()) } // clear
        sync[-8305126005856841235L] = { c -> ret(kv(c).keys()) } // getAllKeys
        sync[5077402300950037694L] = { c -> ret(kv(c).keys().size.toLong()) } // getCount

        // AppSettings and FeatureGatingService answer from the user's "settings" and "feature_gates"
        // stores; the first sync is complete from the start, as nothing is fetched.
        fun settings() = (Engine.user ?: throw RuntimeException("not logged in")).store("settings")
        fun gates() = (Engine.user ?: throw RuntimeException("not logged in")).store("feature_gates")
        val listenerIds = java.util.concurrent.atomic.AtomicLong()
        sync[6678039212628946144L] = { c -> ret(settings().get(key(c), 's')) } // getCurrentValue
        sync[1778929958368881888L] = { c -> ret(settings().get(key(c), 's')) } // getLifecycleValue
        sync[683931439509114165L] = { ret(true) } // isFirstSyncCompleted
        sync[-980858539854680455L] = { NONE } // refreshSettings
        sync[-1318555236765247898L] = { ret(listenerIds.incrementAndGet()) } // addListener
        sync[-5745718411190157274L] = { ok(listenerIds.incrementAndGet()) } // addSyncListener
        sync[-2018962520960312310L] = { NONE } // removeListener
        sync[-7846923946936673270L] = { NONE } // removeSyncListener
        fun enabled() = gates().keys().filter { gates().get(it, 'b') == "true" }
        sync[-6866110673759546899L] = { ret(enabled()) } // getCurrentKeys
        sync[4263763871761375384L] = { c -> ret(key(c) in enabled()) } // isCurrentEnabled
        sync[5741138578981462168L] = { c -> ret(key(c) in enabled()) } // isLifecycleEnabled
        sync[400666294655285980L] = { ret(listenerIds.incrementAndGet()) } // addListener
        sync[1908712377551121883L] = { ret(true) } // removeListener
        async[4313938551167811991L] = { ok(enabled()) } // refreshFeatureGating
        sync[3280783158187812885L] = { // getCsrfToken: the account service's _csrf_token cookie of the session signed in
            ret(Engine.user?.cookies?.map { it.trim() }?.firstOrNull { it.startsWith("_csrf_token=") }?.substringAfter('=') ?: "")
        }
    }

    private const val PAGE_TOKEN_ON_SUCCESS = -3123847524541093165L
    private const val PAGE_CREATE_ON_SUCCESS = -3087244285229272987L
    private const val PAGE_CREATE_ON_FAILED = -3268421311337091806L

    /** A new page (task) from the user's first request; the core starts answering it at once. */
    private fun createPage(
        u: User, pageToken: String?, text: String, subType: Int?, callback: Callback?,
        files: List<axon.proto.UploadedFileInfo> = emptyList(), memos: List<String> = emptyList(),
    ) {
        Limits.refusal(u)?.let { callback?.answer(PAGE_CREATE_ON_FAILED, it, Limits.MESSAGE); return } // the plan's limit (Limits.kt)
        val token = pageToken ?: u.newToken()
        val page = Page(u, token, u.newId().toString(), Model.title(text), subType)
        synchronized(u) {
            u.pendingTokens.remove(token)
            u.pages[token] = page
        }
        page.ask(text, null, files, memos)
        callback?.apply { send(PAGE_CREATE_ON_SUCCESS, PageInfo(token, page.id, page.title, page.url)); release() }
    }

    /** Markdown marks removed: headings, emphasis, code fences, links (their text stays), list bullets. */
    private fun plainText(md: String) = md
        .replace(Regex("```[^\\n]*\\n?"), "")
        .replace(Regex("!?\\[([^\\]]*)\\]\\([^)]*\\)"), "$1")
        .replace(Regex("(?m)^\\s{0,3}(#{1,6}|>|[-*+]|\\d+\\.)\\s+"), "")
        .replace(Regex("[*_`~]{1,3}"), "")
}
