package axon.core

import axon.proto.GetRecommendResponse
import axon.proto.QuickActionItem
import axon.proto.RecommendTemplate

// Part of the stand-in for libaxon (see AxonCore.kt): the home screen's recommendations. The real
// core asks the server, which picks from its catalogue; this one recommends what the user keeps, their
// own prompt templates, most used first, then the newest, and from the service's catalogue of public
// templates (templates.json, Library.kt) the first of each template kind, each as a "template" quick action.
// It has no activities (campaigns) to show.

internal object Recommend {
    private const val RECOMMEND_ON_SUCCESS = 4513361575900442452L
    private const val EXECUTE_ON_SUCCESS = -1662796275834311047L
    private const val EXECUTE_ON_FAILED = -1694249114398709037L

    fun recommend(u: User): GetRecommendResponse = make(
        "quick_action" to (u.templates.all()
            .sortedWith(compareByDescending<axon.proto.Template> { it.usage_count ?: 0L }.thenByDescending { it.updated_at ?: 0L }) +
            Library.catalogue().distinctBy { it.sub_type })
            .map { t ->
                make<QuickActionItem>(
                    "item_type" to "template", "id" to t.id, "query" to null,
                    "template" to make<RecommendTemplate>("template_id" to t.id, "template_struct" to t),
                )
            },
    )

    /** Registered after Home's, whose RecommendVm answers these replace. */
    fun init(sync: HashMap<Long, (Call) -> ByteArray>) {
        fun user() = Engine.user ?: throw RuntimeException("not logged in")
        sync[-7752284213218973715L] = { c -> c.args.callback(1)?.answer(RECOMMEND_ON_SUCCESS, recommend(user())); NONE } // loadRecommendFromCache
        sync[-3281248894742763539L] = { c -> c.args.callback(1)?.answer(RECOMMEND_ON_SUCCESS, recommend(user())); NONE } // fetchRecommend
        sync[-3254724039472341212L] = { ret(recommend(user())) } // getCachedRecommend
        sync[-4176906028759886719L] = { c -> // executeRecommend(type, id, extra, callback): a click on what was recommended
            val known = c.args.string(1) == "template" && runCatching { Library.template(c.args.string(2) ?: "") }.isSuccess
            c.args.callback(4)?.apply { if (known) answer(EXECUTE_ON_SUCCESS) else answer(EXECUTE_ON_FAILED, "nothing was recommended as ${c.args.string(2)}") }
            NONE
        }
    }
}
