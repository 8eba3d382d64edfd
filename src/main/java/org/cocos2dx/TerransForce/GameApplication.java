/*
 * Application class that leaves all startup work to QuickSdkApplication.
 */
package org.cocos2dx.TerransForce;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

	@Override
    public void onCreate() {
        super.onCreate();
        
    }
}
