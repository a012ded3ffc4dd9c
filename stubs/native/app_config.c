/*
 * Stand-in for the native library app_config that co.solridor.myfirstapp.utils.AppConfig loads: the real one holds
 * the app's hidden settings. Each native method answers the system property named after it (app_config.getS,
 * app_config.allowVPNStatus, ...); an unset property gives "" or false. Booleans are true only for "true" (any case).
 */
#include <jni.h>
#include <strings.h>

static jstring setting(JNIEnv *env, const char *key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, key),
                                                    (*env)->NewStringUTF(env, ""));
}

static jboolean flag(JNIEnv *env, const char *key) {
    jstring value = setting(env, key);
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jboolean on = strcasecmp(text, "true") == 0;
    (*env)->ReleaseStringUTFChars(env, value, text);
    return on;
}

#define TEXT(name) JNIEXPORT jstring JNICALL Java_co_solridor_myfirstapp_utils_AppConfig_##name(JNIEnv *env, jclass c) \
    { return setting(env, "app_config." #name); }
#define FLAG(name) JNIEXPORT jboolean JNICALL Java_co_solridor_myfirstapp_utils_AppConfig_##name(JNIEnv *env, jclass c) \
    { return flag(env, "app_config." #name); }

TEXT(getS) TEXT(getA) TEXT(getN) TEXT(getD) TEXT(getW) TEXT(getI) TEXT(getV) TEXT(getR) TEXT(getC) TEXT(getH)
TEXT(getVC) TEXT(getX) TEXT(getY) TEXT(getZ) TEXT(getSECRET)
FLAG(allowVPNStatus) FLAG(allowRootStatus) FLAG(isDetected)
TEXT(getfbdid) TEXT(getfbem) TEXT(getfbexp) TEXT(getfbfn) TEXT(getfbph) TEXT(getfbsts) TEXT(getfbud) TEXT(getfbtdn)
TEXT(getfbtili) TEXT(getfbtld) TEXT(getfbtdid) TEXT(getfbun) TEXT(getNat) TEXT(getosai)
