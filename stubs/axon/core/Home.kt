package axon.core

import axon.proto.Credit
import axon.proto.CurrentPlan
import axon.proto.ExtraInfo
import axon.proto.GetPlansResponse
import axon.proto.GetSkusResponse
import axon.proto.NodeEntity
import axon.proto.NoticeMessageUi
import axon.proto.NoticeMessageUiContent
import axon.proto.NoticeMessageUiRenderData
import axon.proto.NoticeType
import axon.proto.NotificationCenterState
import axon.proto.OtherCredit
import axon.proto.PageStatus
import axon.proto.PlanType
import axon.proto.ReadStatus
import axon.proto.RecentState
import axon.proto.RustExtra
import axon.proto.SearchResponse
import axon.proto.SearchResult
import axon.proto.SkuCredits
import axon.proto.SkuOption
import axon.proto.SkuPlan
import axon.proto.TabNoticeData
import axon.proto.TextContext
import standin.billing.PlayStore

// Part of the stand-in for libaxon (see AxonCore.kt): the home screen's calls. The task list is the
// user's pages; search looks through their titles and messages; plans and credits answer Free
// unless a store receipt is verified, with the welcome reward as bonus credits (Onboarding.kt);
// the notification center lists the service's notices (notices.json beside this class), each read or unread
// by the user's read marks, kept in their folder.

/** Sends one answer to a callback the core then lets go of. */
internal fun Callback.answer(method: Long, vararg args: Any?) {
    send(method, *args)
    release()
}

internal object Home {
    private const val RECENT_ON_SUCCESS = -564110643062353482L
    private const val COUNT_ON_SUCCESS = -2637452851270378697L
    private const val OPERATION_ON_SUCCESS = -4281345295326991661L
    private const val OPERATION_ON_FAILED = 2430698280531700435L
    private const val PLANS_ON_SUCCESS = 2054369871364890561L
    private const val PLANS_CHANGED = 1832417338875977665L
    private const val SKUS_ON_SUCCESS = -5428144065777846234L
    private const val INVOICES_ON_SUCCESS = 2719938155910047440L
    private const val NOTIFICATIONS_ON_SUCCESS = 4587598952600631177L
    private const val NOTIFICATIONS_UPDATED = -2071708519421773943L
    private const val MARK_READ_ON_SUCCESS = -8150871567581029623L
    private const val CLEAR_UNREAD_ON_SUCCESS = -5135044930464618556L
    private const val UNREAD_COUNT_ON_SUCCESS = 5425315548934219687L
    private const val SEARCH_ON_SUCCESS = 1937628310704624382L

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")

    /** The task list: newest first, by the time each page was last opened or answered. */
    fun recent(u: User): RecentState {
        val pages = synchronized(u) { u.pages.values.sortedByDescending { it.updatedAt } }
        return make<RecentState>(
            "token_list" to pages.map { it.token },
            "node_map" to pages.associate { it.token to node(it) },
        )
    }

    private fun node(p: Page): NodeEntity {
        val seconds = p.updatedAt / 1000
        val summary = synchronized(p) { p.messages.lastOrNull { it.role == "assistant" } }
            ?.content?.firstOrNull()?.data.orEmpty().take(120)
        return make<NodeEntity>(
            "node_token" to p.token, "obj_token" to p.token, "obj_id" to p.id, "title" to p.title,
            "owner_id" to p.user.uid, "editor_id" to p.user.uid, "create_time" to p.createdAt / 1000,
            "edit_time" to seconds, "open_time" to seconds, "sub_type" to (p.subType ?: 0),
            "extra" to make<ExtraInfo>("summary" to summary),
            "rust_extra" to make<RustExtra>("detail_url" to p.url),
            "has_active_task" to (p.status == PageStatus.VAR_PAGE_STATUS_UPDATING),
        )
    }

    fun plans(): GetPlansResponse {
        val paid = Engine.user?.store("settings")?.get("plan.subscription", 's') != null
        // Bonus credits: the account's welcome reward (Onboarding).
        val bonus = Engine.user?.let { Onboarding.granted(it).toLong() } ?: 0L
        return make(
            "current_plan" to make<CurrentPlan>("plan_type" to if (paid) PlanType.VAR_PLAN_TYPE_PLUS else PlanType.VAR_PLAN_TYPE_FREE),
            "is_subscribed" to paid,
            "credit" to make<Credit>("other" to make<OtherCredit>("all" to bonus, "available" to bonus)),
        )
    }

    /**
     * What is for sale: the Plus group, one option per base plan of the store's "plus" subscriptions
     * (P1M monthly, P1Y yearly), so the app asks the store for the products the store lists.
     */
    fun skus(): GetSkusResponse {
        val options = PlayStore.get().catalog().filterKeys { it.contains("plus") }.flatMap { (id, bases) ->
            bases.mapNotNull { b ->
                val period = mapOf("P1M" to "monthly", "P1Y" to "yearly")[b.billingPeriod] ?: return@mapNotNull null
                make<SkuOption>("period" to period, "android_subscription_id" to id, "android_base_plan_id" to b.basePlanId)
            }
        }
        if (options.isEmpty()) return make()
        return make("plans" to listOf(make<SkuPlan>(
            "plan_type" to PlanType.VAR_PLAN_TYPE_PLUS.value, "name" to "Plus", "group" to "plus", "options" to options,
            "credits" to make<SkuCredits>("monthly_base" to 4000L, "daily_bonus" to 300L),
        )))
    }

    fun init(sync: HashMap<Long, (Call) -> ByteArray>, async: HashMap<Long, (Call) -> ByteArray?>) {
        // The view models the user hands out; their calls follow.
        for ((id, kind) in mapOf(
            -9020280609687203824L to "RecentDocumentsVm", -8989914261935984089L to "BillingVm",
            -224227665782945380L to "ReferralVm", 2504041532870728164L to "AgeGateVm",
            -5016818037026040468L to "NotificationCenterVm", -6622375293495994377L to "MessageBoxVm",
            -7262946386049808760L to "TemplateVm", 6198446570681076234L to "RecommendVm",
            -6540720646028463782L to "SearchVm", 4743258469058528051L to "LibraryVm",
            -8622389379465868008L to "FeedbackVm",
        )) sync[id] = { ret(AxonCore.pointer(Handle(kind))) }

        // RecentDocumentsVm.
        sync[-1872493354747343463L] = { c -> // addRecentDocumentsObserver(observerId, callback)
            val u = user()
            c.args.callback(2)?.let { cb -> u.recentObservers.put(c.args.string(1) ?: "", cb)?.release(); cb.send(RECENT_ON_SUCCESS, recent(u)) }
            NONE
        }
        sync[-3196027486492251437L] = { c -> Engine.user?.recentObservers?.remove(c.args.string(1) ?: "")?.release(); NONE }
        sync[831860829008379422L] = { c -> c.args.callback(2)?.answer(RECENT_ON_SUCCESS, recent(user())); NONE } // fetchRecentDocuments
        sync[8965213853186135124L] = { c -> c.args.callback(1)?.answer(RECENT_ON_SUCCESS, recent(user())); NONE } // loadRecentDocumentsFromCache
        sync[3967504409124994385L] = { c -> c.args.callback(1)?.answer(COUNT_ON_SUCCESS, user().pages.size); NONE } // getRecentDocumentsCount
        sync[-2672439590602761198L] = { c -> // removeRecentDocument(objToken, callback)
            val u = user()
            val token = c.args.string(1) ?: ""
            val removed = u.remove(token)
            c.args.callback(2)?.apply {
                if (removed) answer(OPERATION_ON_SUCCESS, token) else answer(OPERATION_ON_FAILED, "page $token not found")
            }
            NONE
        }
        sync[8435581496385760658L] = { c -> ret(Page.TASK_URL + (c.args.message(1, NodeEntity.ADAPTER)?.obj_token ?: "")) } // getNodeDetailPageUrl

        // BillingVm: an account is on the Free plan until a receipt of the store's is verified.
        sync[-3063300301043247780L] = { c -> c.args.callback(1)?.answer(PLANS_ON_SUCCESS, plans()); NONE } // fetchPlans
        sync[-8358055924555141388L] = { ret(plans()) } // getCachedPlans
        sync[3238913364073506059L] = { c -> c.args.callback(1)?.send(PLANS_CHANGED, plans()); ret("plans-" + c.args.callback(1)?.id) } // registerPlansListener
        sync[-5439765650857874733L] = { NONE } // unregisterPlansListener
        sync[-5648207801638144324L] = { c -> c.args.callback(1)?.answer(SKUS_ON_SUCCESS, skus()); NONE } // fetchSkus
        sync[-1868941816536014306L] = { ret(skus()) } // getCachedSkus
        sync[6924132166230468170L] = { c -> c.args.callback(2)?.answer(INVOICES_ON_SUCCESS, EMPTY); NONE } // fetchInvoices
        sync[3756492088043282603L] = { c -> c.args.callback(1)?.answer(INVOICES_ON_SUCCESS, EMPTY); NONE } // loadInvoicesFromCache
        async[5698435556691361423L] = { throw RuntimeException("no such order") } // fetchPlanOrderStatus
        // verifyAndroidReceipt: the store is asked about the token. Only a paid purchase of that
        // subscription and order, made for this account (or for none named), counts; it then holds the user on Plus.
        async[2230322179069806542L] = { c ->
            val u = user()
            val p = PlayStore.get().find(c.args.string(1) ?: "") ?: throw RuntimeException("unknown purchase token")
            when {
                p.productId != c.args.string(2) || p.orderId != c.args.string(3) -> throw RuntimeException("receipt does not match the order")
                p.obfuscatedAccountId != null && p.obfuscatedAccountId != u.uid -> throw RuntimeException("purchase of another account")
                p.purchaseState != PlayStore.STATE_PURCHASED -> throw RuntimeException("payment not received")
            }
            u.store("settings").put("plan.subscription", 's', p.productId)
            NONE // an error-only result: no err
        }

        // AgeGateVm: the answer the user gave is kept in their settings.
        async[1546978399785922324L] = { ok(user().store("settings").get("age_gate.passed", 'b') == "true") } // checkAgeGateStatus
        async[6204890184852516628L] = { ok(user().store("settings").put("age_gate.passed", 'b', "true")) } // setAgeGateStatus

        // NotificationCenterVm: the service's notices, read or unread by the user's marks.
        sync[-5697976559147173764L] = { c -> c.args.callback(2)?.let { cb -> user().noticeObservers.put(c.args.string(1) ?: "", cb)?.release(); cb.send(NOTIFICATIONS_UPDATED, notices(user())) }; NONE }
        sync[4904423216224578259L] = { c -> Engine.user?.noticeObservers?.remove(c.args.string(1) ?: "")?.release(); NONE } // removeObserver
        sync[7034032839017886267L] = { c -> c.args.callback(3)?.answer(NOTIFICATIONS_ON_SUCCESS, notices(user())); NONE } // fetchNotificationList
        sync[-6132484215157146545L] = { c -> c.args.callback(1)?.answer(NOTIFICATIONS_ON_SUCCESS, notices(user())); NONE } // loadNotificationListFromCache
        sync[-8044714586399468295L] = { c -> // markAsRead(noticeIds, callback): those the service sent
            val u = user()
            val marked = c.args.strings(1).filter { id -> changelog.any { it.id == id } && readMarks(u).put(id, 'b', "true") }
            c.args.callback(2)?.answer(MARK_READ_ON_SUCCESS, marked)
            noticesChanged(u)
            NONE
        }
        sync[4743475901124190707L] = { c -> // clearAllUnread(tab, sourceToken, callback): every notice of the tab (the changelog; no one comments here)
            val u = user()
            if (c.args.long(1) == axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_CHANGELOG.value.toLong()) changelog.forEach { readMarks(u).put(it.id, 'b', "true") }
            c.args.callback(3)?.answer(CLEAR_UNREAD_ON_SUCCESS)
            noticesChanged(u)
            NONE
        }
        sync[-4859426315296409295L] = { ret(unread(user())) } // getUnreadCountSync
        sync[-3558377854847908169L] = { c -> c.args.callback(1)?.answer(UNREAD_COUNT_ON_SUCCESS, unread(user()), readMarks(user()).keys().size.toLong()); NONE } // fetchUnreadCount(count, version: the marks made)

        // RecommendVm: its listener (its answers: Recommend.kt).
        sync[-5702173153183170728L] = { c -> c.args.callback(1)?.release(); ret("recommend") } // registerRecommendListener
        sync[-1230047438434293037L] = { NONE } // unregisterRecommendListener

        // LibraryVm: the user's files across tasks; this core keeps them in the tasks themselves.
        for ((id, tag) in listOf(-7184377658395581762L to 1, 578412691554665237L to 2, 8483997841208695119L to 2, 107411222741965135L to 2)) {
            sync[id] = { c -> c.args.callback(tag)?.answer(9053051499301171352L, make<axon.proto.LibraryState>()); NONE }
        }
        sync[-4630386828374055526L] = { c -> c.args.callback(2)?.release(); NONE } // addLibraryObserver
        sync[8730914540641757907L] = { NONE } // removeLibraryObserver

        // SearchVm: the user's pages whose title or messages contain the query.
        var lastSearch = make<SearchResponse>()
        sync[2317279743573055350L] = { c -> // search(query, cursor, callback)
            lastSearch = search(user(), c.args.string(1) ?: "")
            c.args.callback(3)?.answer(SEARCH_ON_SUCCESS, lastSearch)
            NONE
        }
        sync[7983746168739171485L] = { ret(lastSearch) } // getCurrentResults
        sync[-4992018906650661255L] = { lastSearch = make(); NONE } // clear
    }

    /** One notice of the service's changelog. */
    private class Notice(val id: String, val time: Long, val title: String, val text: String, val url: String?)

    private val changelog by lazy {
        val json = org.json.JSONObject(Home::class.java.getResourceAsStream("notices.json")!!.use { String(it.readBytes()) })
        json.getJSONArray("notices").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.map { n ->
            Notice(n.getString("id"), java.time.LocalDate.parse(n.getString("date")).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond(),
                n.getString("title"), n.getString("text"), n.optString("url").ifEmpty { null })
        }.sortedByDescending { it.time }
    }

    /** The notices the user has read, by id. */
    private fun readMarks(u: User) = u.store("notices_read")

    private fun unread(u: User) = changelog.count { readMarks(u).get(it.id, 'b') == null }

    fun notices(u: User): NotificationCenterState = make(
        "unread_count" to unread(u), "unread_version" to readMarks(u).keys().size.toLong(),
        "changelog_data" to make<TabNoticeData>("notice_list_for_ui" to changelog.map { n ->
            make<NoticeMessageUi>(
                "notice_id" to n.id, "notice_time" to n.time, "notice_type" to NoticeType.VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT,
                "read_status" to if (readMarks(u).get(n.id, 'b') == null) ReadStatus.VAR_READ_STATUS_UNREAD else ReadStatus.VAR_READ_STATUS_READ,
                "content" to make<NoticeMessageUiContent>("data" to make<NoticeMessageUiRenderData>(
                    "title" to n.title, "summary" to listOf(make<TextContext>("text" to n.text)),
                )),
                "source_title" to n.title, "source_url" to n.url,
            )
        }),
        "last_updated" to System.currentTimeMillis() / 1000,
    )

    /** Tells the notification center's observers of the user's notices as they are now. */
    private fun noticesChanged(u: User) {
        val state = notices(u)
        synchronized(u) { u.noticeObservers.values.toList() }.forEach { it.send(NOTIFICATIONS_UPDATED, state) }
    }

    fun search(u: User, query: String): SearchResponse {
        val q = query.trim().lowercase()
        val hits = if (q.isEmpty()) emptyList() else synchronized(u) { u.pages.values.toList() }.flatMap { p ->
            val inTitle = p.title.lowercase().contains(q)
            val messages = synchronized(p) { p.messages.toList() }.filter { m -> m.content.any { it.data.orEmpty().lowercase().contains(q) } }
            (if (inTitle) listOf(result(p, null, p.title)) else emptyList()) +
                messages.map { m -> result(p, m.id, m.content.joinToString(" ") { it.data.orEmpty() }) }
        }
        return make("results" to hits, "total" to hits.size.toLong())
    }

    private fun result(p: Page, messageId: String?, text: String) = make<SearchResult>(
        "token" to p.token, "message_id" to (messageId ?: ""), "title" to p.title, "text" to text.take(200),
        "url" to p.url, "create_time" to p.createdAt / 1000, "update_time" to p.updatedAt / 1000,
        "sub_type" to (p.subType ?: 0), "owner_name" to p.user.uid,
    )
}
