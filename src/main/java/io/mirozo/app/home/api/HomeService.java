/*
 * Contract for home-level actions: opening a file, the language setting, a limit notice dialog and
 * a skill detail; none of the four returns a value.
 */
package io.mirozo.app.home.api;

public interface HomeService {
    public static final HomeService$Companion Companion = HomeService$Companion.$$INSTANCE;

    void openFile(String fileId, String fileName, String fileType, String fileUrl, String taskId, String source);

    void openLanguageSetting();

    void openLimitNoticeDialog(String title, String message, String confirmText, String cancelText, int type);

    void openSkillDetail(String skillId, String skillName, String source, boolean installed, String extra);
}
