/* Stand-in for the game's native library (cocos2d-x engine and Lua scripts, not rebuilt): plays the game's
 * receipt of an SDK result by writing it to the Android log under the tag "game". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_TerransForce_HeitaoSdkManager_callBack(
		JNIEnv *env, jclass cls, jint functionId, jint resultCode, jstring arg) {
	char text[256];
	const char *chars = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
	snprintf(text, sizeof text, "callBack functionId=%d resultCode=%d arg=%s", (int) functionId, (int) resultCode,
			chars ? chars : "");
	if (chars) {
		(*env)->ReleaseStringUTFChars(env, arg, chars);
	}
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
