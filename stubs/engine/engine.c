/*
 * Stand-in for the game's native engine (libtimetravel.so), which is not part of this project.
 * Each native method that the Java code declares logs its name and arguments through
 * android.util.Log under the tag "engine" and does nothing else.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, text));
}

/* logs name(text of the object), the object's text taken by String.valueOf */
static void logObject(JNIEnv *env, const char *name, jobject arg) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    jstring text = (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, arg);
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    char line[1024];
    snprintf(line, sizeof line, "%s(%s)", name, chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZActivities_systemTextPopupFinished(JNIEnv *env, jobject self, jstring text) {
    logObject(env, "systemTextPopupFinished", text);
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZActivities_systemOKCancelPopupFinished(JNIEnv *env, jobject self, jboolean result) {
    logLine(env, result ? "systemOKCancelPopupFinished(true)" : "systemOKCancelPopupFinished(false)");
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_socialgamingnetwork_ZGooglePlayServices_nativeScorerSignedIn(JNIEnv *env, jobject self) {
    logLine(env, "nativeScorerSignedIn()");
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_socialgamingnetwork_ZGooglePlayServices_nativeScorerSignedOut(JNIEnv *env, jobject self) {
    logLine(env, "nativeScorerSignedOut()");
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZRenderer_nativeOnSurfaceCreated(JNIEnv *env, jobject self, jobject jniManager) {
    logObject(env, "nativeOnSurfaceCreated", jniManager);
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZRenderer_nativeOnSurfaceChanged(JNIEnv *env, jobject self, jint width, jint height) {
    char line[64];
    snprintf(line, sizeof line, "nativeOnSurfaceChanged(%d, %d)", (int) width, (int) height);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZRenderer_nativeOnDrawFrame(JNIEnv *env, jobject self) {
    logLine(env, "nativeOnDrawFrame()");
}
