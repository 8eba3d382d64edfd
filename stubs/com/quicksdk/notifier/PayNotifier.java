// Stand-in for QuickSDK (not served by any registry): the callback the game registers with QuickSDK.getInstance().
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
