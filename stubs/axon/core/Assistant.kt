package axon.core

import axon.proto.AnyClawProfileActivity
import axon.proto.AnyClawProfileActivityItem
import axon.proto.AnyClawProfileAssistant
import axon.proto.AnyClawProfileChannel
import axon.proto.AnyClawProfileConfig
import axon.proto.AnyClawProfileFile
import axon.proto.AnyClawProfileSkill
import axon.proto.AnyClawProfileStats
import axon.proto.ClawItem
import axon.proto.CreateClawDefaultChat
import axon.proto.CreateClawResponse
import axon.proto.GatewayChatItem
import axon.proto.GatewayConnectionItem
import axon.proto.GatewayMessage
import axon.proto.GetAnyClawProfileResponse
import axon.proto.ScheduleItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Part of the stand-in for libaxon (see AxonCore.kt): the personal assistant ("claw"). Its chats
// are conversations like a task's, answered the same way; its profile is computed from what the
// user and the assistant did (chats, skills, schedules, files). Messenger channels (Telegram,
// Slack, Lark ...) are outside services: the gateway's part of binding them is done here (Slack's and
// Discord's authorize links with a state kept for the binding, Lark's device-flow link), and an OAuth
// callback that brings back a state issued here connects the channel; the providers' pages are the account stand-in's.

internal object Assistant {
    private fun user() = Engine.user ?: throw RuntimeException("not logged in")
    private fun now() = System.currentTimeMillis() / 1000
    private fun claws(u: User) = Shelf(File(u.dir, "claws.pb"), ClawItem.ADAPTER) { it.claw_token }
    private fun chats(u: User) = Shelf(File(u.dir, "claw_chats.pb"), GatewayChatItem.ADAPTER) { it.chat_token }
    private fun schedules(u: User) = Shelf(File(u.dir, "schedules.pb"), ScheduleItem.ADAPTER) { it.id }
    private fun files(u: User) = Shelf(File(u.dir, "claw_files.pb"), AnyClawProfileFile.ADAPTER) { it.name }
    private fun connections(u: User) = Shelf(File(u.dir, "connections.pb"), GatewayConnectionItem.ADAPTER) { it.connection_id.toString() }

    /** Where the providers send the browser back after the user's consent: the gateway's callback, which the app's WebView catches. */
    private const val CALLBACK = "https://sample-app.example/anyclaw/oauth/"

    /** A new OAuth state for [channel] of the assistant [claw], kept until the provider's redirect brings it back. */
    private fun issueState(u: User, channel: String, claw: String): String =
        java.util.UUID.randomUUID().toString().also { u.store("oauth_state").put(it, 's', "$channel $claw") }

    /** The assistant that [state] was issued to for [channel]; the state is used up. */
    private fun takeState(u: User, channel: String, state: String): String {
        val claw = u.store("oauth_state").get(state, 's')?.takeIf { state.isNotEmpty() && it.startsWith("$channel ") }
            ?: throw RuntimeException("no $channel authorization was started with this state")
        u.store("oauth_state").put(state, 's', null)
        return claw.substringAfter(' ')
    }

    private fun authorizeUrl(base: String, channel: String, state: String, scope: String) = base + "?client_id=anyclaw&response_type=code&scope=" +
        java.net.URLEncoder.encode(scope, "UTF-8") + "&redirect_uri=" + java.net.URLEncoder.encode("$CALLBACK$channel/callback", "UTF-8") + "&state=$state"

    /** Connects [channel] to the assistant [claw], in place of an earlier connection of that channel. */
    private fun connect(u: User, channel: String, name: String, claw: String): GatewayConnectionItem {
        connections(u).all().filter { it.channel_type == channel && it.claw_token == claw }.forEach { connections(u).remove(it.connection_id.toString()) }
        return connections(u).put(make("connection_id" to u.newId(), "channel_type" to channel, "display_name" to name, "status" to "connected", "claw_token" to claw))
    }

    /** An assistant chat: a conversation kept like a page, outside the task list. */
    fun chat(u: User, token: String): Page = synchronized(u) {
        u.chats.getOrPut(token) {
            val item = chats(u).get(token)
            File(u.dir, "claw_pages/$token.pb").takeIf { it.isFile }?.let { Page.read(u, it) }
                ?: Page(u, token, item.chat_id, item.title, null, dirName = "claw_pages")
        }
    }

    private fun newChat(u: User, title: String): GatewayChatItem {
        val id = u.newId()
        val item = make<GatewayChatItem>(
            "chat_id" to id.toString(), "chat_token" to "ct$id", "title" to title, "channel_type" to "app",
            "display_name" to title, "updated_at" to now(), "status" to "active",
        )
        chats(u).put(item)
        return item
    }

    private fun timeText(seconds: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(seconds * 1000))

    private fun schedule(id: String, name: String, cron: String, zone: String, prompt: String, status: String, once: Boolean, created: String?) = make<ScheduleItem>(
        "id" to id, "name" to name, "cron_expr" to cron, "timezone" to zone, "prompt" to prompt, "status" to status,
        "run_once" to once, "created_at" to (created ?: timeText(now())), "updated_at" to timeText(now()),
    )

    private fun response(s: ScheduleItem) = make<axon.proto.ScheduleResponse>(
        "id" to s.id, "name" to s.name, "cron_expr" to s.cron_expr, "timezone" to s.timezone, "prompt" to s.prompt,
        "status" to s.status, "run_once" to s.run_once, "created_at" to s.created_at, "updated_at" to s.updated_at,
    )

    /** One entry a day the assistant's chats had messages, newest first. */
    private fun activities(u: User): List<AnyClawProfileActivity> {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val messages = chats(u).all().flatMap { c -> chat(u, c.chat_token).let { p -> synchronized(p) { p.messages.map { it to c } } } }
        return messages.groupBy { day.format(Date(it.first.created_at ?: 0L)) }.toSortedMap(compareByDescending { it }).map { (date, ms) ->
            make<AnyClawProfileActivity>(
                "date" to date, "date_label" to date, "item_count" to ms.size,
                "items" to ms.map { (m, c) -> make<AnyClawProfileActivityItem>("id" to m.id, "title" to c.title, "desc" to m.content.joinToString(" ") { it.data.orEmpty() }.take(80)) },
            )
        }
    }

    private fun profile(u: User): GetAnyClawProfileResponse {
        val claw = claws(u).all().firstOrNull()
        val name = u.store("claw").get("name", 's') ?: claw?.title ?: "Assistant"
        val joined = claw?.created_at ?: now()
        return make(
            "channels" to connections(u).all().map { make<AnyClawProfileChannel>("id" to it.connection_id.toString(), "channel_type" to it.channel_type,
                "name" to it.display_name, "is_connected" to true, "last_refresh_at" to now()) },
            "files" to files(u).all(),
            "config" to make<AnyClawProfileConfig>("assistant_name" to name),
            "assistant" to make<AnyClawProfileAssistant>("name" to name, "is_online" to true, "created_at" to joined, "claw_token" to claw?.claw_token.orEmpty()),
            "stats" to make<AnyClawProfileStats>(
                "conversation_count" to chats(u).all().size, "skill_count" to u.skills.all().size,
                "task_count" to schedules(u).all().size, "day_since_join" to (now() - joined) / 86400,
                "last_active_at" to (chats(u).all().maxOfOrNull { it.updated_at ?: 0L } ?: 0L),
            ),
        )
    }

    fun init(sync: HashMap<Long, (Call) -> ByteArray>, async: HashMap<Long, (Call) -> ByteArray?>) {
        sync[6226431974034213117L] = { ret(AxonCore.pointer(Handle("AnyClawGatewayVm"))) } // UserVm.getAnyclawGatewayVm
        sync[-6246226396168657275L] = { ret(AxonCore.pointer(Handle("AnyClawProfileVm"))) } // UserVm.getAnyclawProfileVm
        sync[5986346336520564837L] = { c -> ret(AxonCore.pointer(ChatHandle(chat(user(), c.args.string(1) ?: "")))) } // UserVm.createAnyclawChatVm

        // AnyClawGatewayVm.
        async[5215631111171678667L] = { c -> // createClaw(title)
            val u = user()
            val id = u.newId()
            val title = c.args.string(1).orEmpty().ifBlank { "Assistant" }
            claws(u).put(make<ClawItem>("claw_token" to "claw$id", "access_token" to "at$id", "title" to title, "created_at" to now()))
            val chat = newChat(u, title)
            u.store("chat_claw").put(chat.chat_token, 's', "claw$id")
            ok(make<CreateClawResponse>("claw_token" to "claw$id", "access_token" to "at$id",
                "default_chat" to make<CreateClawDefaultChat>("chat_id" to chat.chat_id, "chat_token" to chat.chat_token, "title" to chat.title)))
        }
        async[9132476162515403150L] = { ok(msg(claws(user()).all())) } // listClaws
        val listChats: (Call) -> ByteArray = { c ->
            val u = user()
            val claw = c.args.string(1).orEmpty()
            msg(chats(u).all().filter { u.store("chat_claw").get(it.chat_token, 's') == claw }.sortedByDescending { it.updated_at }).encode()
        }
        async[4673323825314157469L] = { c -> ok(Args(listChats(c)).let { a -> msg(a.messages(1, GatewayChatItem.ADAPTER)) }) } // listChats(clawToken)
        sync[1140877856545995333L] = { c -> ret(Args(listChats(c)).let { a -> msg(a.messages(1, GatewayChatItem.ADAPTER)) }) } // listChatsFromCache
        async[-6720512327717375095L] = { c -> // createChat(clawToken, title)
            val u = user()
            val chat = newChat(u, c.args.string(2).orEmpty().ifBlank { "New chat" })
            u.store("chat_claw").put(chat.chat_token, 's', c.args.string(1).orEmpty())
            ok(make<axon.proto.CreateGatewayChatResponse>("chat_id" to chat.chat_id, "chat_token" to chat.chat_token, "title" to chat.title))
        }
        async[828673080970065390L] = { c -> ok(msg(chats(user()).get(c.args.string(2).orEmpty()))) } // getChat(clawToken, chatToken)
        async[-1485772381800663239L] = { c -> // listMessages(chatToken, limit): newest last
            val page = chat(user(), c.args.string(1).orEmpty())
            val limit = c.args.long(2)?.toInt()?.takeIf { it > 0 } ?: Int.MAX_VALUE
            val list = synchronized(page) { page.messages.takeLast(limit) }.map { m ->
                make<GatewayMessage>("message_id" to m.id, "role" to m.role, "content" to m.content.joinToString("") { it.data.orEmpty() },
                    "status" to m.status, "created_at" to (m.created_at ?: 0L) / 1000, "updated_at" to (m.updated_at ?: 0L) / 1000)
            }
            ok(msg(list))
        }
        async[-5229922305965347625L] = { ok(make<axon.proto.ListConnectionsResponse>("connections" to connections(user()).all())) } // listConnections
        async[-4085904266157255828L] = { ok(EMPTY) } // getAccessRules
        async[8859827814602751574L] = { c -> // resetMyData: the assistant's chats, schedules and files
            val u = user()
            listOf("claw_chats.pb", "schedules.pb", "claw_files.pb").forEach { File(u.dir, it).delete() }
            File(u.dir, "claw_pages").deleteRecursively()
            synchronized(u) { u.chats.clear() }
            ok(msg(true))
        }
        sync[1072267387046701172L] = { c -> c.args.callback(2)?.release(); NONE } // registerChannelUpdateListener
        sync[3469196586448235219L] = { NONE } // unregisterChannelUpdateListener
        async[-1612896122086453883L] = { c -> // initSlackOauth(clawToken)
            val state = issueState(user(), "slack", c.args.string(1).orEmpty())
            ok(make<axon.proto.InitSlackOAuthResponse>("authorize_url" to authorizeUrl("https://slack.com/oauth/v2/authorize", "slack", state, "chat:write,im:history")))
        }
        async[8431477583319364391L] = { c -> // completeSlackOauth(code, clawToken): the app sends no state; one issued for this assistant is used up
            val u = user()
            val claw = c.args.string(2).orEmpty()
            require(!c.args.string(1).isNullOrEmpty()) { "missing code" }
            val state = u.store("oauth_state").keys().firstOrNull { u.store("oauth_state").get(it, 's') == "slack $claw" }
                ?: throw RuntimeException("no slack authorization was started for this assistant")
            u.store("oauth_state").put(state, 's', null)
            val conn = connect(u, "slack", "Slack", claw)
            ok(make<axon.proto.CompleteSlackOAuthResponse>("connection_id" to conn.connection_id.toString(), "display_name" to conn.display_name, "already_installed" to false))
        }
        async[2400199969289964933L] = { c -> // getDiscordOauthUrl(clawToken)
            val state = issueState(user(), "discord", c.args.string(1).orEmpty())
            ok(make<axon.proto.GetDiscordOAuthUrlResponse>("oauth_url" to authorizeUrl("https://discord.com/oauth2/authorize", "discord", state, "bot applications.commands")))
        }
        async[6188293398666702026L] = { c -> // discordOauthCallback(code, state)
            val u = user()
            require(!c.args.string(1).isNullOrEmpty()) { "missing code" }
            val conn = connect(u, "discord", "Discord", takeState(u, "discord", c.args.string(2).orEmpty()))
            ok(make<axon.proto.DiscordOAuthCallbackResponse>("channel_id" to conn.connection_id.toString(), "channel_type" to "discord",
                "connection_id" to conn.connection_id.toString(), "display_name" to conn.display_name))
        }
        async[8181213108056757957L] = { c -> // initFeishuApp(platform): a device flow; the user approves in Lark, which isn't here
            val code = java.util.UUID.randomUUID().toString()
            val userCode = code.filter { it.isLetterOrDigit() }.take(8).uppercase()
            val uri = if (c.args.string(1) == "lark") "https://accounts.larksuite.com/oauth/v1/device/verify" else "https://accounts.feishu.cn/oauth/v1/device/verify"
            ok(make<axon.proto.InitFeishuAppResponse>("device_code" to code, "qr_url" to "$uri?user_code=$userCode", "user_code" to userCode,
                "verification_uri" to uri, "interval" to 5, "expires_in" to 600))
        }
        async[-2193030722412828501L] = { c -> // disconnectChannel(connectionId)
            ok(make<axon.proto.DisconnectChannelResponse>("success" to (connections(user()).remove((c.args.long(1) ?: 0L).toString()) != null)))
        }
        for (id in listOf(8382389216554481649L, -3907007083424034008L)) { // createFeishuApp (a Lark tenant's sign-in), pollFeishuApp
            async[id] = { throw RuntimeException("Lark can't be reached from here") }
        }

        // AnyClawProfileVm.
        for (id in listOf(9219915585243244108L, -1821699802208197240L)) async[id] = { ok(profile(user())) } // fetchProfileData, getProfileDataFromCache
        for (id in listOf(7234271644386857683L, -7726893536214216435L)) async[id] = { ok(msg(activities(user()), "", false)) } // activities: one page (next_cursor and has_more are required)
        for (id in listOf(1595621611054316502L, 6311978677153951793L)) async[id] = { ok(EMPTY) } // plans: the assistant has no plan of its own
        for (id in listOf(-340577044464064050L, 706949443863249347L)) async[id] = { ok(msg(schedules(user()).all(), null, false)) } // schedules: one page, has_more false
        for (id in listOf(9104192982120182986L, 6807123652965107676L)) async[id] = { ok(msg(files(user()).all(), null, false)) } // profile files: one page, has_more false
        for (id in listOf(3531113692973170114L, 141768831228517860L)) async[id] = { // the user's skills
            ok(msg(user().skills.all().map { s ->
                make<AnyClawProfileSkill>("id" to s.id, "owner_uid" to s.owner_uid, "name" to s.name, "desc" to s.desc, "dir_name" to s.dir_name,
                    "file_token" to s.file_token, "enabled" to s.enabled, "created_at" to s.created_at, "updated_at" to s.updated_at)
            }, "", false)) // one page (next_cursor and has_more are required)
        }
        async[-1270861575728799962L] = { c -> ok(files(user()).get(c.args.string(1).orEmpty())) } // fetchProfileFile
        async[153704812229503290L] = { c -> ok(runCatching { files(user()).get(c.args.string(1).orEmpty()) }.getOrNull()) } // getProfileFileFromCache
        async[2427113754549547941L] = { c -> ok(files(user()).get(c.args.string(1).orEmpty()).content) } // getFileContent
        async[-7696609949122781971L] = { c -> // updateProfileFile(name, content)
            val name = c.args.string(1).orEmpty()
            val content = c.args.string(2).orEmpty()
            val old = runCatching { files(user()).get(name) }.getOrNull()
            val f = files(user()).put(make<AnyClawProfileFile>("name" to name, "path" to name, "size" to content.toByteArray().size,
                "created_time" to (old?.created_time ?: now()), "modified_time" to now(), "content" to content))
            ok(make<axon.proto.UpdateAnyClawProfileFileResponse>("name" to f.name, "size" to f.size, "modified_time" to f.modified_time))
        }
        async[-5229386864363008095L] = { c -> // createSchedule(name, cronExpr, timezone, prompt, clawToken, runOnce)
            val s = schedules(user()).put(schedule("sch" + user().newId(), c.args.string(1).orEmpty(), c.args.string(2).orEmpty(),
                c.args.string(3).orEmpty(), c.args.string(4).orEmpty(), "enabled", c.args.bool(6) ?: false, null))
            ok(response(s))
        }
        async[-2841438610583945844L] = { c -> // updateSchedule(id, name, cronExpr, timezone, prompt?, status?, runOnce?)
            val old = schedules(user()).get(c.args.string(1).orEmpty())
            val s = schedules(user()).put(schedule(old.id, c.args.string(2).orEmpty(), c.args.string(3).orEmpty(), c.args.string(4).orEmpty(),
                c.args.string(5) ?: old.prompt, c.args.string(6) ?: old.status, c.args.bool(7) ?: old.run_once, old.created_at))
            ok(response(s))
        }
        async[2555673032445457391L] = { c -> ok(msg(schedules(user()).remove(c.args.string(1).orEmpty()) != null)) } // deleteSchedule
        async[3944429739816658648L] = { c -> // updateHeartbeatInterval(intervalMin)
            user().store("claw").put("heartbeat", 'i', (c.args.long(1) ?: 0L).toString())
            ok(make<AnyClawProfileConfig>("assistant_name" to (user().store("claw").get("name", 's') ?: "Assistant")))
        }
        sync[2637114989391986589L] = { c -> c.args.callback(2)?.release(); NONE } // registerProfileUpdateListener
        sync[5419312635927505619L] = { NONE } // unregisterProfileUpdateListener
        async[7256306716481542060L] = { c -> c.args.callback(2)?.release(); ok() } // registerScheduleUpdateListener
        sync[-8812217672969311533L] = { NONE } // unregisterScheduleUpdateListener
    }
}
