package axon.core

import axon.proto.CreateTemplateRequest
import axon.proto.DeleteMemoryResponse
import axon.proto.GetMemoriesResponse
import axon.proto.GetSkillsResponse
import axon.proto.MemoriesSettingsResponse
import axon.proto.MemoryItem
import axon.proto.PersonalizationSettingKey
import axon.proto.Skill
import axon.proto.SkillContent
import axon.proto.SkillMarkdownFile
import axon.proto.SkillOperationResponse
import axon.proto.Template
import axon.proto.TemplateListKey
import axon.proto.TemplateListState
import axon.proto.TemplatePrompt
import axon.proto.TemplateSubType
import io.mirozo.app.home.task.templates.data.TemplateCategory
import java.io.File

// Part of the stand-in for libaxon (see AxonCore.kt): what the user keeps beside their tasks:
// prompt templates (beside the service's catalogue of public ones, templates.json), skills, memories and the
// personalization switches, and their feedback.
// Each kind is one file of the project's messages under the user's folder.

/** A list of messages of one type, kept in a file: field 1 repeated. */
internal class Shelf<T : Any>(private val file: File, private val adapter: com.squareup.wire.ProtoAdapter<T>, private val id: (T) -> String) {
    private val items = LinkedHashMap<String, T>().apply {
        if (file.exists()) Args(file.readBytes()).messages(1, adapter).forEach { put(id(it), it) }
    }

    @Synchronized
    fun all(): List<T> = items.values.toList()

    @Synchronized
    fun get(key: String): T = items[key] ?: throw RuntimeException("$key not found")

    @Synchronized
    fun put(item: T): T {
        items[id(item)] = item
        write()
        return item
    }

    @Synchronized
    fun remove(key: String): T? = items.remove(key).also { write() }

    @Synchronized
    fun clear() {
        items.clear()
        write()
    }

    private fun write() {
        file.parentFile.mkdirs()
        file.writeBytes(msg(items.values.toList()).encode())
    }
}

internal object Library {
    private const val TEMPLATES_ON_SUCCESS = 1696477733164761109L
    private const val MEMORIES_ON_SUCCESS = 975864824267739903L
    private const val MEMORY_ON_SUCCESS = 1116696415615485508L
    private const val MEMORY_DELETED = 6904021399579195776L
    private const val SETTINGS_ON_SUCCESS = 74833833489727455L
    private const val SKILLS_ON_SUCCESS = 6454719457631433687L
    private const val SKILL_OPERATION_ON_SUCCESS = -2602303237354882688L
    private const val SKILL_CONTENT_ON_SUCCESS = -9016874623748951776L
    private const val SKILL_UPLOAD_ON_SUCCESS = -6893160534306600384L
    private const val RECOMMENDED_SKILLS_ON_SUCCESS = -6614087917170606597L

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")
    private fun now() = System.currentTimeMillis() / 1000

    // Templates.
    /** A template list observer: the list it watches (sub-type, category, global) and where it hears. */
    private class TemplateObserver(val subType: Long?, val category: Long?, val global: Boolean?, val callback: Callback)

    private val templateObservers = HashMap<String, TemplateObserver>()

    /** The service's catalogue of public templates (templates.json beside this class): its category names and templates. */
    private class Catalogue(val categories: Map<Int, String>, val templates: List<Template>)

    private val catalogue by lazy {
        val json = org.json.JSONObject(Library::class.java.getResourceAsStream("templates.json")!!.use { String(it.readBytes()) })
        val categories = json.getJSONArray("categories").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val templates = json.getJSONArray("templates").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        Catalogue(categories.associate { it.getInt("category") to it.getString("text") }, templates.map { t ->
            make<Template>(
                "id" to t.getString("id"), "title" to t.getString("title"), "prompt" to t.getString("prompt"), "is_public" to 1,
                "sub_type" to TemplateSubType.valueOf("VAR_TEMPLATE_SUB_TYPE_" + t.getString("sub_type")),
                "categories" to t.getJSONArray("categories").let { c -> (0 until c.length()).map { c.getInt(it) } },
            )
        })
    }

    /** The catalogue's public templates. */
    fun catalogue(): List<Template> = catalogue.templates

    fun template(id: String): Template = catalogue.templates.firstOrNull { it.id == id } ?: user().templates.get(id)

    /**
     * The template screen's tabs: each category of the catalogue and of the user's public templates, then the
     * user's own templates. A category the catalogue doesn't name is shown by its number.
     */
    private fun categoryTexts() = make<axon.proto.TemplateCategoryTextsResponse>("templates" to
        (catalogue.templates + user().templates.all().filter { it.is_public == 1 }).flatMap { it.categories }.distinct().sorted()
            .map { make<axon.proto.TemplateCategoryText>("key" to "$it", "text" to (catalogue.categories[it] ?: "$it"), "category" to "$it") } +
            make<axon.proto.TemplateCategoryText>("key" to TemplateCategory.MY_TEMPLATES_KEY, "text" to "My templates"))

    /** The user's own templates, or (global) the public ones: the user's and the catalogue's. */
    private fun templates(subType: Long?, category: Long?, global: Boolean?): TemplateListState {
        val type = TemplateSubType.fromValue(subType?.toInt() ?: 0) ?: TemplateSubType.values().first()
        val shelf = if (global == true) user().templates.all().filter { it.is_public == 1 } + catalogue.templates else user().templates.all()
        val mine = shelf.filter { (subType == null || it.sub_type == type) && (global != true || category == null || category.toInt() in it.categories) }
        return make(
            "key" to make<TemplateListKey>("sub_type" to type, "category" to (category?.toInt() ?: 0), "is_global" to (global ?: false)),
            "templates" to mine.sortedByDescending { it.updated_at },
        )
    }

    private fun notifyTemplates() = synchronized(templateObservers) { templateObservers.values.toList() }
        .forEach { o -> o.callback.send(TEMPLATES_ON_SUCCESS, templates(o.subType, o.category, o.global)) }

    private fun saveTemplate(id: String, r: CreateTemplateRequest, old: Template?): Template = user().templates.put(make(
        "id" to id, "title" to r.title.orEmpty(), "prompt" to r.prompt.orEmpty(), "plan" to r.plan, "is_public" to (r.is_public ?: 0),
        "cover_token" to r.cover_token.orEmpty(), "attachment_tokens" to r.attachment_tokens, "created_at" to (old?.created_at ?: now()),
        "updated_at" to now(), "user_id" to user().uid, "status" to (r.status ?: 0), "sub_type" to (r.sub_type ?: TemplateSubType.values().first()),
        "categories" to r.categories, "tag" to r.tag.orEmpty(), "usage_count" to (old?.usage_count ?: 0L),
    )).also { notifyTemplates() }

    // Memories and the switches that decide what the assistant may remember.
    private fun memories() = make<GetMemoriesResponse>(
        "memories" to user().memories.all().sortedByDescending { it.updated_at }, "page" to "1",
        "page_size" to user().memories.all().size.toString(), "total" to user().memories.all().size.toString(),
    )

    private fun settings(): MemoriesSettingsResponse {
        val s = user().store("personalization")
        fun on(k: PersonalizationSettingKey) = s.get(k.name, 'b')?.toBoolean() ?: true
        return make(
            "enable_core_memory" to on(PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY),
            "enable_chat_history" to on(PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY),
            "enable_system_daily" to on(PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY),
            "enable_ai_revise" to on(PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE),
        )
    }

    private fun memory(id: String, content: String, created: Long?) = user().memories.put(make(
        "id" to id, "user_id" to user().uid, "content" to content, "source" to "user", "created_at" to (created ?: now()), "updated_at" to now(),
    ))

    // Skills: a skill is a markdown file the user uploads; its front matter's name, or else its first heading, names it.
    private val skillStreams = ArrayList<Stream>()

    private fun skills() = make<GetSkillsResponse>("skills" to user().skills.all(), "total" to user().skills.all().size)

    private fun skillFromFile(path: String, id: String, old: Skill?): Skill {
        val f = File(path)
        val text = f.readText()
        val dir = File(user().dir, "skills/$id").apply { mkdirs() }
        f.copyTo(File(dir, f.name), overwrite = true)
        val heading = text.lineSequence().firstOrNull { it.startsWith("#") }?.trimStart('#')?.trim()
        val desc = text.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") && !it.startsWith("---") }.orEmpty()
        // A written skill starts with a front matter block (---, name: "..", description: "..", ---).
        val front = Regex("^---\\n(.*?)\\n---", RegexOption.DOT_MATCHES_ALL).find(text)?.groupValues?.get(1)
        fun field(key: String) = front?.lineSequence()?.firstOrNull { it.startsWith("$key:") }?.substringAfter(':')?.trim()?.removeSurrounding("\"")
        val skill = user().skills.put(make(
            "id" to id, "name" to (field("name") ?: heading ?: f.nameWithoutExtension), "desc" to (field("description") ?: desc).take(200), "enabled" to (old?.enabled ?: true),
            "dir_name" to id, "file_token" to f.name, "version" to ((old?.version?.toIntOrNull() ?: 0) + 1).toString(),
            "created_at" to (old?.created_at ?: now()), "updated_at" to now(), "owner_uid" to user().uid,
        ))
        synchronized(skillStreams) { skillStreams.toList() }.forEach { it.changed() }
        return skill
    }

    private fun skillOk(message: String) = make<SkillOperationResponse>("success" to true, "message" to message)

    fun init(sync: HashMap<Long, (Call) -> ByteArray>, async: HashMap<Long, (Call) -> ByteArray?>) {
        sync[4118831823534455389L] = { ret(AxonCore.pointer(Handle("PersonalizationVm"))) } // UserVm.getPersonalizationVm
        sync[3450760574856700326L] = { ret(AxonCore.pointer(Handle("SkillsVm"))) } // UserVm.getSkillsVm

        // TemplateVm (replaces the empty lists of Home).
        sync[-200598545339989499L] = { c -> // addTemplateListObserver(observerId, subType, category, isGlobal, callback)
            c.args.callback(5)?.let { cb ->
                synchronized(templateObservers) { templateObservers.put(c.args.string(1) ?: "", TemplateObserver(c.args.long(2), c.args.long(3), c.args.bool(4), cb)) }?.callback?.release()
                cb.send(TEMPLATES_ON_SUCCESS, templates(c.args.long(2), c.args.long(3), c.args.bool(4)))
            }
            NONE
        }
        sync[-1046401860992324909L] = { c -> synchronized(templateObservers) { templateObservers.remove(c.args.string(1) ?: "") }?.callback?.release(); NONE }
        async[6860738232820696688L] = { c -> ok(templates(c.args.long(1), c.args.long(2), c.args.bool(3))) } // fetchTemplateList
        async[3547423836335100273L] = { c -> ok(templates(c.args.long(1), c.args.long(2), c.args.bool(3))) } // loadTemplateListFromCache
        async[-3313984632505568501L] = { c -> // createTemplate(request)
            val r = c.args.message(1, CreateTemplateRequest.ADAPTER) ?: throw RuntimeException("no template")
            ok(saveTemplate(r.id?.takeIf { it.isNotEmpty() } ?: ("tpl" + user().newId()), r, null))
        }
        async[-763990951338568181L] = { c -> // updateTemplate(templateId, request)
            val id = c.args.string(1) ?: ""
            saveTemplate(id, c.args.message(2, CreateTemplateRequest.ADAPTER) ?: throw RuntimeException("no template"), template(id))
            NONE
        }
        async[5144462650830894953L] = { c -> user().templates.remove(c.args.string(1) ?: ""); notifyTemplates(); NONE } // deleteTemplate
        async[3048381670271249095L] = { c -> ok(template(c.args.string(1) ?: "")) } // getTemplate
        async[-5495511661333540358L] = { c -> // saveTemplateFromPage(pageToken, subType): the task's first request as a prompt
            val page = user().page(c.args.string(1) ?: "")
            val first = synchronized(page) { page.messages.firstOrNull { it.role == "user" } }
            ok(make<TemplatePrompt>("title" to page.title, "prompt" to first?.content?.joinToString("") { it.data.orEmpty() }.orEmpty()))
        }
        async[-8073993670175517188L] = { ok("[]") } // fetchSimilarTemplates: no similarity is worked out here
        async[8595849207618724659L] = { ok(categoryTexts()) } // fetchCategoryTexts
        async[-1511593747778903245L] = { ok(categoryTexts()) } // loadCategoryTextsFromCache

        // PersonalizationVm.
        sync[1005604135183311748L] = { c -> c.args.callback(2)?.answer(MEMORIES_ON_SUCCESS, memories()); NONE } // fetchMemories
        sync[3424855846340279223L] = { c -> c.args.callback(1)?.answer(MEMORIES_ON_SUCCESS, memories()); NONE } // loadMemoriesFromCache
        sync[7937151605979471048L] = { c -> c.args.callback(2)?.answer(MEMORY_ON_SUCCESS, memory("mem" + user().newId(), c.args.string(1) ?: "", null)); NONE } // createMemory
        sync[4501194217386406594L] = { c -> // updateMemory(memoryId, content, callback)
            val id = c.args.string(1) ?: ""
            c.args.callback(3)?.answer(MEMORY_ON_SUCCESS, memory(id, c.args.string(2) ?: "", user().memories.get(id).created_at))
            NONE
        }
        sync[1603012764981834200L] = { c -> // deleteMemory(memoryId, callback)
            val gone = user().memories.remove(c.args.string(1) ?: "") != null
            c.args.callback(2)?.answer(MEMORY_DELETED, make<DeleteMemoryResponse>("success" to gone, "message" to if (gone) "deleted" else "not found"))
            NONE
        }
        sync[-3803688128741486986L] = { c -> user().memories.clear(); c.args.callback(1)?.answer(MEMORY_DELETED, make<DeleteMemoryResponse>("success" to true, "message" to "deleted")); NONE }
        sync[6215929915508433468L] = { c -> c.args.callback(1)?.answer(SETTINGS_ON_SUCCESS, settings()); NONE } // fetchSettings
        sync[-8424803037442563524L] = { c -> c.args.callback(1)?.answer(SETTINGS_ON_SUCCESS, settings()); NONE } // loadSettingsFromCache
        sync[71278427704729319L] = { c -> // updateSetting(key, value, callback)
            val key = PersonalizationSettingKey.fromValue(c.args.long(1)?.toInt() ?: 0) ?: throw RuntimeException("unknown setting")
            user().store("personalization").put(key.name, 'b', (c.args.bool(2) ?: false).toString())
            c.args.callback(3)?.answer(SETTINGS_ON_SUCCESS, settings())
            NONE
        }

        // SkillsVm.
        sync[-7609224491748702874L] = { c -> c.args.callback(1)?.answer(SKILLS_ON_SUCCESS, skills()); NONE } // fetchSkills
        sync[6335175871747179878L] = { c -> c.args.callback(1)?.answer(SKILLS_ON_SUCCESS, skills()); NONE } // loadSkillsFromCache
        sync[-4274390173653945784L] = { ret(skills()) } // getCachedSkills
        sync[-8539330302732779064L] = { // createSkillListStream
            val stream = Stream { listOf(make<axon.proto.SkillListState>("skills" to user().skills.all(), "total" to user().skills.all().size)) }
            synchronized(skillStreams) { skillStreams.add(stream) }
            ret(AxonCore.pointer(stream))
        }
        sync[1925036586696136667L] = { c -> // uploadSkill(filePath, userId, callback)
            c.args.callback(3)?.answer(SKILL_UPLOAD_ON_SUCCESS, skillFromFile(c.args.string(1) ?: "", "skill" + user().newId(), null))
            NONE
        }
        sync[5539008003649463948L] = { c -> // replaceSkill(skillId, filePath, userId, callback)
            val id = c.args.string(1) ?: ""
            skillFromFile(c.args.string(2) ?: "", id, user().skills.get(id))
            c.args.callback(4)?.answer(SKILL_OPERATION_ON_SUCCESS, skillOk("replaced"))
            NONE
        }
        sync[3164373916157953644L] = { c -> // deleteSkill(skillId, callback)
            user().skills.remove(c.args.string(1) ?: "")
            synchronized(skillStreams) { skillStreams.toList() }.forEach { it.changed() }
            c.args.callback(2)?.answer(SKILL_OPERATION_ON_SUCCESS, skillOk("deleted"))
            NONE
        }
        sync[2424656663411955335L] = { c -> // updateSkillStatus(skillId, enabled, callback)
            val old = user().skills.get(c.args.string(1) ?: "")
            user().skills.put(make(
                "id" to old.id, "name" to old.name, "desc" to old.desc, "enabled" to (c.args.bool(2) ?: false), "dir_name" to old.dir_name,
                "file_token" to old.file_token, "version" to old.version, "created_at" to old.created_at, "updated_at" to now(),
                "license" to old.license, "owner_uid" to old.owner_uid,
            ))
            synchronized(skillStreams) { skillStreams.toList() }.forEach { it.changed() }
            c.args.callback(3)?.answer(SKILL_OPERATION_ON_SUCCESS, skillOk("updated"))
            NONE
        }
        sync[-8012141987258488671L] = { c -> // getSkillContent(skillId, skillName, fileToken, callback)
            val skill = user().skills.get(c.args.string(1) ?: "")
            val files = File(user().dir, "skills/${skill.id}").listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }
            val main = files.firstOrNull { it.name == skill.file_token } ?: files.firstOrNull()
            c.args.callback(4)?.answer(SKILL_CONTENT_ON_SUCCESS, make<SkillContent>(
                "skill_id" to skill.id, "skill_name" to skill.name, "main_content" to (main?.readText() ?: ""),
                "markdown_files" to files.map { make<SkillMarkdownFile>("file_name" to it.name, "content" to it.readText()) },
            ))
            NONE
        }
        sync[4960201169197078299L] = { c -> c.args.callback(2)?.answer(RECOMMENDED_SKILLS_ON_SUCCESS, EMPTY); NONE } // fetchRecommendedSkills: no catalogue
        async[-842980818776038054L] = { c -> // addSkillFromFileToken(fileToken, spaceId): a skill from a file the user uploaded
            val f = Media.file(user(), c.args.string(1).orEmpty()) ?: throw RuntimeException("file not found")
            ok(skillFromFile(f.path, "skill" + user().newId(), null))
        }
        async[2068240900299025587L] = { c -> // replaceSkillFromFileToken(skillId, fileToken, spaceId)
            val id = c.args.string(1).orEmpty()
            val f = Media.file(user(), c.args.string(2).orEmpty()) ?: throw RuntimeException("file not found")
            skillFromFile(f.path, id, user().skills.get(id))
            ok(skillOk("replaced"))
        }
        async[2188094818405833451L] = { throw RuntimeException("GitHub can't be reached from here") } // importSkillFromGithub
        sync[-4800846656116892866L] = { c -> c.args.callback(3)?.answer(3983650363323362003L, "no recommended skill here"); NONE } // addRecommendedSkill
        async[-3090114327648700551L] = { ok(emptyList<Any>()) } // getProjectSpaces
        async[2843986682855428708L] = { c -> ok("https://mirozo.io/skill/" + user().skills.get(c.args.string(1) ?: "").id) } // shareSkill

        // FeedbackVm: kept on this machine, as nothing is sent anywhere.
        async[5042160170647020830L] = { c -> // submitFeedback(feedbackType, feedbackContent, pageToken)
            val f = File(user().dir, "feedback.txt")
            f.parentFile.mkdirs()
            f.appendText("${now()}\t${c.args.string(1)}\t${c.args.string(3)}\t${c.args.string(2)?.replace('\n', ' ')}\n")
            NONE
        }
    }
}
