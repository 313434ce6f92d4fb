// Stand-in for the push SDK's i18n parameter source.
package com.bytedance.push.interfaze;

public interface I18nCommonParams {
    String getAppLanguage();

    String getAppRegion();
}
