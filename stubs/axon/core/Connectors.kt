package axon.core

import axon.proto.ConnectStatus
import axon.proto.ConnectorStates
import axon.proto.ConnectorType
import axon.proto.McpCompleteOAuthResult
import axon.proto.McpConnector
import axon.proto.McpConnectorListResponse
import axon.proto.McpServer
import axon.proto.McpServerSource
import axon.proto.McpServersState
import axon.proto.McpValidateServerResult
import axon.proto.RegionCheckResult
import axon.proto.SyncStatus
import axon.proto.ThirdPartyConnectorKey
import axon.proto.ThirdPartyConnectorStatus
import java.io.File
import java.net.URI

// Part of the stand-in for libaxon (see AxonCore.kt): connectors and account checks. Google Drive
// and Slack are outside services that can't be reached here: connecting one keeps the code the
// app received from its sign-in page and marks it authorized; nothing is synced. Custom MCP
// servers are kept as the user enters them. Whether the service is there for the user is the account service's answer (Session.kt).

internal object Connectors {
    private const val STATES_ON_SUCCESS = 6384839094717163542L
    private const val SYNC_STATUS_CHANGED = -1873395029479348006L
    private const val CONNECT_ON_SUCCESS = 5649559345752288889L
    private const val SYNC_COMPLETED = 2254355655070329898L
    private const val CONNECT_ON_FAILED = -6613901394804036909L
    private const val MCP_STATE_CHANGED = -3630435854103899260L
    private const val REGION_RESULT = 6268412141506626256L
    private const val OPERATION_ON_SUCCESS = -4281345295326991661L

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")
    private fun store() = user().store("connectors")
    /** The browser agent's cookies, by site (domain -> its cookies). */
    internal fun cookieSites() = user().store("browser_cookies")
    private fun servers() = Shelf(File(user().dir, "mcp_servers.pb"), McpServer.ADAPTER) { it.url.orEmpty() + "|" + it.name.orEmpty() }

    private val syncObservers = HashMap<Long, Callback>()
    private val mcpObservers = HashMap<Long, Callback>()
    private var observerIds = 0L

    private fun status(key: ThirdPartyConnectorKey): ThirdPartyConnectorStatus {
        val authorized = store().get(key.name, 's') != null
        return make(
            "connector" to key,
            "connect_status" to if (authorized) ConnectStatus.VAR_CONNECT_STATUS_AUTHORIZED else ConnectStatus.VAR_CONNECT_STATUS_UNAUTHORIZED,
            "last_sync_status" to if (authorized) SyncStatus.VAR_SYNC_STATUS_COMPLETED else SyncStatus.VAR_SYNC_STATUS_NO_TASK,
            "last_sync_finish_time" to (store().get(key.name + ".at", 'i')?.toLong() ?: 0L),
        )
    }

    private fun mcpState() = make<McpServersState>("servers" to servers().all())

    private fun notifyMcp() {
        val state = mcpState()
        synchronized(mcpObservers) { mcpObservers.values.toList() }.forEach { it.send(MCP_STATE_CHANGED, state) }
    }

    private fun keyOf(c: Call, tag: Int) = ThirdPartyConnectorKey.fromValue(c.args.long(tag)?.toInt() ?: 0) ?: throw RuntimeException("unknown connector")

    private fun validUrl(url: String) = runCatching { URI(url) }.getOrNull()?.let { it.scheme in listOf("http", "https") && !it.host.isNullOrEmpty() } == true

    fun init(sync: HashMap<Long, (Call) -> ByteArray>, async: HashMap<Long, (Call) -> ByteArray?>) {
        sync[9011216308585794336L] = { ret(AxonCore.pointer(Handle("ConnectorVm"))) } // UserVm.getConnectorVm

        sync[7428931833164010763L] = { c -> // fetchThirdPartyConnectorStates(connectors, callback)
            val keys = c.args.longs(1).map { ThirdPartyConnectorKey.fromValue(it.toInt()) ?: throw RuntimeException("unknown connector") }
            c.args.callback(2)?.answer(STATES_ON_SUCCESS, keys.map { status(it) })
            NONE
        }
        sync[-5546062110129622628L] = { c -> // connectThirdPartyConnector(connector, authCode, callback)
            val key = keyOf(c, 1)
            val code = c.args.string(2).orEmpty()
            c.args.callback(3)?.apply {
                if (code.isBlank()) answer(CONNECT_ON_FAILED, "no authorization code") else {
                    store().put(key.name, 's', code)
                    store().put(key.name + ".at", 'i', (System.currentTimeMillis() / 1000).toString())
                    send(CONNECT_ON_SUCCESS)
                    val st = status(key)
                    answer(SYNC_COMPLETED, st)
                    synchronized(syncObservers) { syncObservers.values.toList() }.forEach { it.send(SYNC_STATUS_CHANGED, st) }
                }
            }
            NONE
        }
        async[-2663563348499572364L] = { c -> // disconnectThirdPartyConnector(connector)
            val key = keyOf(c, 1)
            store().put(key.name, 's', null)
            val st = status(key)
            synchronized(syncObservers) { syncObservers.values.toList() }.forEach { it.send(SYNC_STATUS_CHANGED, st) }
            NONE
        }
        sync[-1367156640863974645L] = { c -> // registerSyncObserver(observer, notifyWithCache): its id
            val id = synchronized(syncObservers) { ++observerIds }
            c.args.callback(1)?.let { cb ->
                synchronized(syncObservers) { syncObservers[id] = cb }
                if (c.args.bool(2) == true) ThirdPartyConnectorKey.values().forEach { cb.send(SYNC_STATUS_CHANGED, status(it)) }
            }
            ret(id)
        }
        sync[-7952841050728098403L] = { c -> synchronized(syncObservers) { syncObservers.remove(c.args.long(1) ?: 0L) }?.release(); NONE }
        sync[3424094044112935894L] = { c -> store().put("enabled." + (c.args.long(1) ?: 0L), 'b', (c.args.bool(2) ?: false).toString()); NONE } // setConnectorEnabled
        sync[-701670698827696605L] = { // getConnectorStates: each connector is on until setConnectorEnabled turns it off
            fun on(type: ConnectorType) = store().get("enabled." + type.value, 'b')?.toBoolean() ?: true
            ret(make<ConnectorStates>(
                "web_search_enabled" to on(ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH), "lark_enabled" to on(ConnectorType.VAR_CONNECTOR_TYPE_LARK),
                "google_drive_enabled" to on(ConnectorType.VAR_CONNECTOR_TYPE_GOOGLE_DRIVE), "slack_enabled" to on(ConnectorType.VAR_CONNECTOR_TYPE_SLACK),
            ))
        }

        // Custom MCP servers.
        sync[-8422217116426017124L] = { c -> // registerMcpServersObserver(observer, notifyWithCache): its id
            val id = synchronized(mcpObservers) { ++observerIds }
            c.args.callback(1)?.let { cb ->
                synchronized(mcpObservers) { mcpObservers[id] = cb }
                if (c.args.bool(2) == true) cb.send(MCP_STATE_CHANGED, mcpState())
            }
            ret(id)
        }
        sync[-6498521027873270371L] = { c -> synchronized(mcpObservers) { mcpObservers.remove(c.args.long(1) ?: 0L) }?.release(); NONE }
        async[7277313698628778197L] = { notifyMcp(); NONE } // fetchInstalledMcpServers
        async[-1799954159207716408L] = { // fetchMcpConnectorList: the official catalogue is the server's; the user's own servers are listed
            ok(make<McpConnectorListResponse>("connectors" to servers().all().map { s ->
                make<McpConnector>("id" to s.url.orEmpty() + "|" + s.name.orEmpty(), "name" to s.name, "desc" to s.desc, "url" to s.url,
                    "enabled" to s.enabled, "installed" to true, "source" to s.source, "auth_type" to s.auth_type)
            }))
        }
        async[7048222460176997987L] = { c -> // addCustomMcpServer(request)
            val s = c.args.message(1, McpServer.ADAPTER) ?: throw RuntimeException("no server")
            if (!validUrl(s.url.orEmpty())) throw RuntimeException("invalid server url: ${s.url}")
            val saved = servers().put(make(
                "name" to s.name.orEmpty(), "url" to s.url.orEmpty(), "desc" to s.desc.orEmpty(), "transport_type" to s.transport_type,
                "command" to s.command.orEmpty(), "args" to s.args, "env" to s.env, "headers" to s.headers,
                "source" to McpServerSource.VAR_MCP_SERVER_SOURCE_CUSTOM, "auth_type" to s.auth_type, "enabled" to true,
            ))
            notifyMcp()
            ok(saved)
        }
        async[-6071692616556634525L] = { c -> // updateCustomMcpServer(request)
            val s = c.args.message(1, McpServer.ADAPTER) ?: throw RuntimeException("no server")
            servers().put(s)
            notifyMcp()
            ok(s)
        }
        async[-7578736845784168493L] = { c -> servers().remove(c.args.string(1).orEmpty() + "|" + c.args.string(2).orEmpty()); notifyMcp(); NONE } // deleteMcpServer
        async[-5522584209060560268L] = { c -> // toggleMcpServer(serverUrl, serverName): the new state
            val shelf = servers()
            val s = shelf.get(c.args.string(1).orEmpty() + "|" + c.args.string(2).orEmpty())
            val on = s.enabled != true
            shelf.put(make(
                "name" to s.name, "url" to s.url, "desc" to s.desc, "transport_type" to s.transport_type, "command" to s.command,
                "args" to s.args, "env" to s.env, "headers" to s.headers, "source" to s.source, "auth_type" to s.auth_type, "enabled" to on,
            ))
            notifyMcp()
            ok(on)
        }
        async[6946482784282268776L] = { c -> // validateCustomMcpServer(serverUrl, headers)
            val url = c.args.string(1).orEmpty()
            ok(if (validUrl(url)) make<McpValidateServerResult>("ok" to true) else make<McpValidateServerResult>("ok" to false, "error" to "not an http(s) url: $url"))
        }
        async[-8545024322665736708L] = { throw RuntimeException("connector sign-in pages can't be reached here") } // getMcpAuthUrl
        async[2783618568078103095L] = { c -> ok(make<McpCompleteOAuthResult>("access_token" to c.args.string(2).orEmpty(), "config_updated" to true)) } // completeMcpOauth
        async[5956263016452985399L] = { c -> ok(make<McpCompleteOAuthResult>("access_token" to c.args.string(2).orEmpty(), "config_updated" to true)) } // completeMcpOauthForCustomServer

        // The account's other view models: the audio backups and the recordings cut off are in Backups.kt.
        sync[-4510894784197585494L] = { ret(AxonCore.pointer(Handle("AudioBackupVm"))) } // UserVm.getAudioBackupVm
        sync[-287394930167042289L] = { ret(AxonCore.pointer(Handle("NoteRecoveryManager"))) } // UserVm.getNoteRecoveryManager
        sync[3280285788164569768L] = { ret(AxonCore.pointer(Handle("BrowserUseCookieVm"))) } // UserVm.getBrowserUseCookieVm
        sync[-4474684530195559203L] = { c -> c.args.callback(1)?.answer(2730262111666955431L, Backups.list()); NONE } // listBackupFiles (Backups.kt)
        sync[-2317442210308918134L] = { c -> c.args.callback(1)?.answer(3927725598856631918L, emptyList<Any>()); NONE } // listVoiceChatFiles
        // NoteRecoveryManager: the recordings cut off (Backups.kt).
        sync[-7368579032885114652L] = { c -> // addRecoveryListener(listenerId, callback)
            c.args.callback(2)?.let { cb -> synchronized(Backups.listeners) { Backups.listeners.put(c.args.string(1).orEmpty(), cb) }?.release() }
            NONE
        }
        sync[-824412881410938157L] = { c -> synchronized(Backups.listeners) { Backups.listeners.remove(c.args.string(1).orEmpty()) }?.release(); NONE } // removeRecoveryListener
        sync[-6036406298255132367L] = { ret(Backups.unfinished()) } // getPendingCount
        sync[1901137059664989493L] = { ret(Backups.unfinished() > 0) } // hasPending
        sync[-1340002562423054974L] = { ret(Backups.tasks()) } // getTasks
        // The sites whose cookies the browser agent kept for the user: only the core's own agent writes them, and no
        // app flow hands the core a site's cookies, so here the list stays empty unless the agent (a test) kept some.
        async[1031546879161938465L] = { ok(cookieSites().keys()) } // fetchCookieDomains
        async[6898643952630393779L] = { c -> ok(c.args.strings(1).filter { cookieSites().get(it, 's') != null && cookieSites().put(it, 's', null) }) } // deleteCookieDomains: those removed

        // UserVm: region, network reset and log upload.
        sync[-8912132757606180148L] = { c -> // checkRegionAvailability: asks the account service (Session.kt)
            val user = c.on<UserHandle>().user
            c.args.callback(1)?.let { cb -> Thread { cb.answer(REGION_RESULT, make<RegionCheckResult>("available" to Session.available(user))) }.start() }
            NONE
        }
        sync[6477377155523746388L] = { c -> c.args.callback(1)?.answer(OPERATION_ON_SUCCESS, "network reset"); NONE } // resetNetwork
        sync[-7885691649908854584L] = { c -> c.args.callback(3)?.answer(OPERATION_ON_SUCCESS, "logs kept on this device"); ret(true) } // uploadLog(start, end, callback)
    }
}
