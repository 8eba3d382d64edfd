// Stand-in for QuickSDK (not served by any registry): the callback the game registers with QuickSDK.getInstance().
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo info);

	void onCancel();

	void onFailed(String message, String trace);
}
