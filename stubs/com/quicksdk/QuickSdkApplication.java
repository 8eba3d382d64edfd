// Stand-in for QuickSDK (not served by any registry): the Application that the game's application extends.
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(Sdk.TAG, "application created");
	}
}
