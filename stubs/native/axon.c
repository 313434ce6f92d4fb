/*
 * Stand-in for libaxon, the app's native core (README: stand-ins).
 * The real core can't be had; this library keeps its JNI boundary (the four natives that
 * com.bytedance.axon.axon_android.MoltenFfiLibAxon declares) and hands every call to the
 * stand-in engine axon.core.AxonCore (stubs/axon/core), which runs in the same JVM.
 * Exceptions thrown by the engine stay pending and reach the Kotlin caller as they would
 * from the real core.
 */
#include <jni.h>

static jclass core;
static jmethodID m_init, m_call, m_async, m_free;

/* Finds the engine through the class loader of the callback entry the app passes in, so it
 * is the same copy of the classes that the app's code runs in (Robolectric loads them itself). */
static int bind(JNIEnv *env, jclass entry) {
    if (core) return 1;
    jclass cls = (*env)->GetObjectClass(env, entry);
    jmethodID get_loader = (*env)->GetMethodID(env, cls, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject loader = (*env)->CallObjectMethod(env, entry, get_loader);
    jclass loader_cls = (*env)->FindClass(env, "java/lang/ClassLoader");
    jmethodID load = (*env)->GetMethodID(env, loader_cls, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    jobject found = (*env)->CallObjectMethod(env, loader, load, (*env)->NewStringUTF(env, "axon.core.AxonCore"));
    if ((*env)->ExceptionCheck(env)) return 0;
    core = (*env)->NewGlobalRef(env, found);
    m_init = (*env)->GetStaticMethodID(env, core, "init", "(JLjava/lang/Class;)J");
    m_call = (*env)->GetStaticMethodID(env, core, "call", "(JJJ[B)[B");
    m_async = (*env)->GetStaticMethodID(env, core, "asyncCall", "(JJJJ[B)V");
    m_free = (*env)->GetStaticMethodID(env, core, "free", "(JJJ)V");
    return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jlong JNICALL Java_com_bytedance_axon_axon_1android_MoltenFfiLibAxon_molten_1ffi_1init(
        JNIEnv *env, jclass self, jlong library_id, jclass callback_entry) {
    if (!bind(env, callback_entry)) return 0;
    return (*env)->CallStaticLongMethod(env, core, m_init, library_id, callback_entry);
}

JNIEXPORT jbyteArray JNICALL Java_com_bytedance_axon_axon_1android_MoltenFfiLibAxon_molten_1ffi_1axon_1call(
        JNIEnv *env, jclass self, jlong runtime, jlong instance, jlong method, jbyteArray params) {
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, core, m_call, runtime, instance, method, params);
}

JNIEXPORT void JNICALL Java_com_bytedance_axon_axon_1android_MoltenFfiLibAxon_molten_1ffi_1axon_1async_1call(
        JNIEnv *env, jclass self, jlong cont, jlong runtime, jlong instance, jlong method, jbyteArray params) {
    (*env)->CallStaticVoidMethod(env, core, m_async, cont, runtime, instance, method, params);
}

JNIEXPORT void JNICALL Java_com_bytedance_axon_axon_1android_MoltenFfiLibAxon_molten_1ffi_1axon_1free(
        JNIEnv *env, jclass self, jlong runtime, jlong instance, jlong method) {
    (*env)->CallStaticVoidMethod(env, core, m_free, runtime, instance, method);
}
