/*
 * Tells protobuf enum handling which wire numbers are known TranslateEventType values: isInRange
 * maps a number to its constant and reports whether one matched. The verifier keeps no state, so
 * one shared INSTANCE serves every caller, and the result depends only on the number passed in.
 */
package wellenex;

import com.google.protobuf.Internal;

/**
 * Verifier for TranslateEventType values.
 */
public final class TranslationTriggerVerifier implements Internal.EnumVerifier {
    public static final TranslationTriggerVerifier INSTANCE = new TranslationTriggerVerifier();

    /**
     * Accepts exactly 0 through 27; negative numbers and 28 or more reach the default case and
     * give false. For example, 10 maps to AUTOMATICALLY_TRANSLATED and returns true, while 28
     * returns false.
     */
    @Override
    public final boolean isInRange(int number) {
        TranslateEventType eventType;
        // The cases must stay in step with the TranslateEventType numbering; a constant added to
        // the enum but not given a case here is rejected as out of range, and a removed one would
        // no longer compile here.
        switch (number) {
            case 0:
                eventType = TranslateEventType.UNKNOWN;
                break;
            case 1:
                eventType = TranslateEventType.USER_DECLINE;
                break;
            case 2:
                eventType = TranslateEventType.USER_ACCEPT;
                break;
            case 3:
                eventType = TranslateEventType.USER_DISMISS;
                break;
            case 4:
                eventType = TranslateEventType.USER_IGNORE;
                break;
            case 5:
                eventType = TranslateEventType.USER_NEVER_TRANSLATE_LANGUAGE;
                break;
            case 6:
                eventType = TranslateEventType.USER_NEVER_TRANSLATE_SITE;
                break;
            case 7:
                eventType = TranslateEventType.USER_ALWAYS_TRANSLATE_LANGUAGE;
                break;
            case 8:
                eventType = TranslateEventType.USER_CONTEXT_MENU_TRANSLATE;
                break;
            case 9:
                eventType = TranslateEventType.USER_REVERT;
                break;
            case 10:
                eventType = TranslateEventType.AUTOMATICALLY_TRANSLATED;
                break;
            case 11:
                eventType = TranslateEventType.DISABLED_BY_PREF;
                break;
            case 12:
                eventType = TranslateEventType.LANGUAGE_DISABLED_BY_USER_CONFIG;
                break;
            case 13:
                eventType = TranslateEventType.URL_DISABLED_BY_USER_CONFIG;
                break;
            case 14:
                eventType = TranslateEventType.LANGUAGE_DISABLED_BY_AUTO_BLACKLIST;
                break;
            case 15:
                eventType = TranslateEventType.DISABLED_BY_RANKER;
                break;
            case 16:
                eventType = TranslateEventType.UNSUPPORTED_LANGUAGE;
                break;
            case 17:
                eventType = TranslateEventType.UNSUPPORTED_URL;
                break;
            case 18:
                eventType = TranslateEventType.MATCHES_PREVIOUS_LANGUAGE;
                break;
            case 19:
                eventType = TranslateEventType.BROWSER_WINDOW_IS_INVALID;
                break;
            case 20:
                eventType = TranslateEventType.BROWSER_WINDOW_NOT_ACTIVE;
                break;
            case 21:
                eventType = TranslateEventType.BROWSER_WINDOW_IS_MINIMIZED;
                break;
            case 22:
                eventType = TranslateEventType.WEB_CONTENTS_NOT_ACTIVE;
                break;
            case 23:
                eventType = TranslateEventType.EDITABLE_FIELD_IS_ACTIVE;
                break;
            case 24:
                eventType = TranslateEventType.LANGUAGE_IN_ULP;
                break;
            case 25:
                eventType = TranslateEventType.AUTO_TRANSLATION_BY_PREF;
                break;
            case 26:
                eventType = TranslateEventType.AUTO_TRANSLATION_BY_LINK;
                break;
            case 27:
                eventType = TranslateEventType.INITIALIZATION_ERROR;
                break;
            // Any number without its own case, including every negative number, ends up here.
            default:
                eventType = null;
                break;
        }
        // Only null means rejected; the chosen constant itself is never returned, so callers learn
        // just whether the number is known.
        return eventType != null;
    }
}
