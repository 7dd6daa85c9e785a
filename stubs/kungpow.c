/*
 * Stand-in for the game's native engine and renderer, which this repository does not hold.
 * It does no game logic: each native method that the Java side declares writes one line with
 * its arguments to standard error, so a run shows what the game received.
 */
#include <jni.h>
#include <stdio.h>

#define SAY(...) (fprintf(stderr, "kungpow: " __VA_ARGS__), fflush(stderr))

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowGLSurfaceView_nativeTouchesBegan(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y)
{
	SAY("touch began %d %g %g\n", id, x, y);
}

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowGLSurfaceView_nativeTouchesMoved(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y)
{
	SAY("touch moved %d %g %g\n", id, x, y);
}

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowGLSurfaceView_nativeTouchesEnded(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y)
{
	SAY("touch ended %d %g %g\n", id, x, y);
}

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowGLSurfaceView_nativeStop(JNIEnv *env, jclass cls)
{
	SAY("stop\n");
}

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowRenderer_nativeInit(JNIEnv *env, jclass cls, jint width, jint height)
{
	SAY("init %dx%d\n", width, height);
}

JNIEXPORT void JNICALL Java_com_pritelor_kungpow_full_KungPowRenderer_nativeRender(JNIEnv *env, jclass cls)
{
	SAY("render\n");
}
