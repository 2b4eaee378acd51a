/*
 * MyLib: the app's native library. It gives model.vo.ServiceUrl the backend's base URLs,
 * read from a setting that points at the backend: the system property "backend.url"
 * (else the environment variable BACKEND_URL) and, for fee payment, "feepay.url"
 * (else FEEPAY_URL, else the backend's URL).
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, property));
    if (value != NULL)
        return value;
    const char *fromEnvironment = getenv(variable);
    return fromEnvironment != NULL ? (*env)->NewStringUTF(env, fromEnvironment) : NULL;
}

JNIEXPORT jstring JNICALL Java_model_vo_ServiceUrl_baseUrlFromJNI(JNIEnv *env, jclass clazz)
{
    return setting(env, "backend.url", "BACKEND_URL");
}

JNIEXPORT jstring JNICALL Java_model_vo_ServiceUrl_baseUrlFromJNIFeePayr(JNIEnv *env, jclass clazz)
{
    jstring feePay = setting(env, "feepay.url", "FEEPAY_URL");
    return feePay != NULL ? feePay : setting(env, "backend.url", "BACKEND_URL");
}
