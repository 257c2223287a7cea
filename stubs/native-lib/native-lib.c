/*
 * Stand-in for the app's native library "native-lib", whose functions hide strings. It only lets
 * BaseApplication load the library; the hidden functions (getJSUrl, getPlistUrl, getToken,
 * getEncryptKey, getDecryptKey, getDecryptKeyBytes) are left unimplemented.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
