/*
 * Stand-in for ChildProcess.dll, the native library that the run dialog
 * (RunSimulationWindowController) loads from the bin folder when it is first used. The Java side
 * declares CreateChildProcess but never calls it, so the library only has to load: it holds no
 * function of its own. Built with gcc into <install>/bin/ChildProcess.dll (a shared object).
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_8;
}
