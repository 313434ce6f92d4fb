package io.mirozo.app.home.api

/**
 * What other modules may ask of home (HomeServiceImpl): open a file, the language setting, the
 * limit notice and a skill's detail.
 */
interface HomeService {
    fun openFile(
        url: String,
        pageToken: String,
        filePath: String?,
        driveToken: String?,
        driveVersion: String?,
        fileName: String?,
    )

    fun openLanguageSetting()

    fun openLimitNoticeDialog(title: String, message: String, primaryButton: String, secondaryButton: String, errorCode: Int)

    fun openSkillDetail(skillId: String, skillName: String, skillDescription: String, skillEnabled: Boolean, skillFileToken: String)

    companion object {
        fun instance(): HomeService = HomeServiceCompanion.instance()
    }
}
