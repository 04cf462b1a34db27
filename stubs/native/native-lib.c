/*
 * Stand-in for the app's missing native library "native-lib". The real library hides the privacy
 * page's address; this one returns the address that the PRIVACY_URL setting (an environment
 * variable) gives, or a page on this machine when it is not set.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_saga_tracesketch_drawpaint_sketchcopy_gameslab_Activity_SplashActivity_stringFromJNIPrivacy(JNIEnv *env, jclass cls) {
    const char *url = getenv("PRIVACY_URL");
    return (*env)->NewStringUTF(env, url && *url ? url : "http://localhost:8080/privacy.html");
}
