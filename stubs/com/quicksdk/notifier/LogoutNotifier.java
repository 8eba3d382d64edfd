// Stand-in for QuickSDK (not served by any registry): the callback the game registers with QuickSDK.getInstance().
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
