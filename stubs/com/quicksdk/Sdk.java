// Stand-in for QuickSDK (not served by any registry): init and exit report to their notifiers; the activity's
// lifecycle calls are written to the log.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
	static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.i(TAG, "init " + productCode);
		QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void exit(Activity activity) {
		Log.i(TAG, "exit");
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public void onRestart(Activity activity) {
		Log.d(TAG, "onRestart");
	}

	public void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}
}
