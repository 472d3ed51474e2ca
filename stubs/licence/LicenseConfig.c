/*
 * Stand-in for the native licence library (LicenseConfig.dll) that
 * com.quanenor.netsim.model.license.LicenseValidator loads from <install>/bin.
 * The real library talks to a licence server; none can be had here. This stand-in
 * ALWAYS REFUSES: it answers a hardware-locked licence with no licensed component and
 * no add-on, logs the refusal where LicenseValidator.fnReadErrorMessage reads it, and
 * every other call answers failure. It holds no key and grants nothing.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define REFUSED "refused: no licence server is available to this installation"

/* Writes the refusal into <tempPath>/LicenseLog.txt in the "Error Message - " form. */
static void log_refusal(JNIEnv *env, jstring tempPath, jstring server)
{
    const char *temp = (*env)->GetStringUTFChars(env, tempPath, NULL);
    const char *address = (*env)->GetStringUTFChars(env, server, NULL);
    char path[4096];
    snprintf(path, sizeof path, "%s/LicenseLog.txt", temp);
    FILE *log = fopen(path, "w");
    if (log != NULL) {
        fprintf(log, "Error Message - Unable to check out a licence from %s\n", address);
        fprintf(log, "No licence is granted (%s).\n", REFUSED);
        fclose(log);
    }
    (*env)->ReleaseStringUTFChars(env, server, address);
    (*env)->ReleaseStringUTFChars(env, tempPath, temp);
}

/* product>type>major>minor>lock type>12 component flags>add-on flags: none licensed. */
JNIEXPORT jstring JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnLicenseConfig(
        JNIEnv *env, jobject self, jstring licenceNo, jstring tempPath, jstring server, jint roaming)
{
    log_refusal(env, tempPath, server);
    return (*env)->NewStringUTF(env, "NetSim>std>13>2>rlm_hw>000000000000>00000");
}

JNIEXPORT jstring JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnCheckStatus(
        JNIEnv *env, jobject self, jstring licenceNo, jint statusType)
{
    return (*env)->NewStringUTF(env, REFUSED);
}

JNIEXPORT jstring JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnSWActivate(
        JNIEnv *env, jobject self, jstring licenceNo, jstring webAddress)
{
    return (*env)->NewStringUTF(env, REFUSED);
}

JNIEXPORT jint JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnHeartbeat(JNIEnv *env, jobject self)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnCheckIn(
        JNIEnv *env, jobject self, jstring licenceNo)
{
    return -1;
}

JNIEXPORT jint JNICALL Java_com_quanenor_netsim_model_license_LicenseValidator_fnCloseRLM(JNIEnv *env, jobject self)
{
    return -1;
}
