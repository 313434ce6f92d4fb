/*
 * Stand-in for libicu_lark, the native ICU message formatter behind
 * com.norriren.framework.utils.ICUUtils (README: stand-ins). Its one JNI function formats an ICU
 * MessageFormat pattern ("{count, plural, one {# day} other {# days}}", named arguments) for a
 * BCP 47 language tag with the arguments the Java side lists as UFormatPair objects, using
 * Debian's ICU (libicui18n, libicuuc).
 * Build: g++ -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux icu_lark.cpp
 *        -licui18n -licuuc -o libicu_lark.so
 */
#include <jni.h>
#include <memory>
#include <vector>
#include <unicode/msgfmt.h>
#include <unicode/fmtable.h>
#include <unicode/locid.h>
#include <unicode/unistr.h>

static icu::UnicodeString toUnicode(JNIEnv *env, jstring s) {
    if (s == nullptr) return icu::UnicodeString();
    const jchar *chars = env->GetStringChars(s, nullptr);
    icu::UnicodeString out(reinterpret_cast<const UChar *>(chars), env->GetStringLength(s));
    env->ReleaseStringChars(s, chars);
    return out;
}

static jstring toJava(JNIEnv *env, const icu::UnicodeString &s) {
    return env->NewString(reinterpret_cast<const jchar *>(s.getBuffer()), s.length());
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_norriren_framework_utils_ICUUtils_icuFormat(JNIEnv *env, jclass, jstring lang, jstring pattern, jobject pairs) {
    UErrorCode status = U_ZERO_ERROR;
    std::string tag;
    if (lang != nullptr) {
        const char *l = env->GetStringUTFChars(lang, nullptr);
        tag = l;
        env->ReleaseStringUTFChars(lang, l);
    }
    icu::Locale locale = icu::Locale::forLanguageTag(tag, status);
    if (U_FAILURE(status)) { status = U_ZERO_ERROR; locale = icu::Locale::getDefault(); }

    jclass listClass = env->FindClass("java/util/List");
    jmethodID size = env->GetMethodID(listClass, "size", "()I");
    jmethodID get = env->GetMethodID(listClass, "get", "(I)Ljava/lang/Object;");
    jclass pairClass = env->FindClass("com/norriren/framework/utils/ICUUtils$UFormatPair");
    jfieldID keyF = env->GetFieldID(pairClass, "key", "Ljava/lang/String;");
    jfieldID typeF = env->GetFieldID(pairClass, "valueType", "Lcom/norriren/framework/utils/ICUUtils$UValueType;");
    jfieldID doubleF = env->GetFieldID(pairClass, "doubleValue", "D");
    jfieldID longF = env->GetFieldID(pairClass, "longValue", "J");
    jfieldID intF = env->GetFieldID(pairClass, "intValue", "I");
    jfieldID stringF = env->GetFieldID(pairClass, "stringValue", "Ljava/lang/String;");
    jclass enumClass = env->FindClass("java/lang/Enum");
    jmethodID ordinal = env->GetMethodID(enumClass, "ordinal", "()I");

    int n = pairs == nullptr ? 0 : env->CallIntMethod(pairs, size);
    std::vector<icu::UnicodeString> names(n);
    std::vector<icu::Formattable> values(n);
    for (int i = 0; i < n; i++) {
        jobject p = env->CallObjectMethod(pairs, get, i);
        names[i] = toUnicode(env, (jstring) env->GetObjectField(p, keyF));
        jobject type = env->GetObjectField(p, typeF);
        int t = type == nullptr ? 3 : env->CallIntMethod(type, ordinal);
        switch (t) {
            case 0: /* UValue_Date: milliseconds since the epoch */
                values[i] = icu::Formattable(env->GetDoubleField(p, doubleF), icu::Formattable::kIsDate);
                break;
            case 1: values[i] = icu::Formattable(env->GetDoubleField(p, doubleF)); break;
            case 2: values[i] = icu::Formattable((int32_t) env->GetIntField(p, intF)); break;
            case 4: values[i] = icu::Formattable((int64_t) env->GetLongField(p, longF)); break;
            default: values[i] = icu::Formattable(toUnicode(env, (jstring) env->GetObjectField(p, stringF))); break;
        }
        env->DeleteLocalRef(p);
    }

    icu::MessageFormat format(toUnicode(env, pattern), locale, status);
    icu::UnicodeString result;
    if (U_SUCCESS(status)) {
        format.format(names.data(), values.data(), n, result, status);
    }
    if (U_FAILURE(status)) {
        /* An unreadable pattern comes back as it was given. */
        return pattern;
    }
    return toJava(env, result);
}
