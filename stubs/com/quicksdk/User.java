// Stand-in for QuickSDK (not served by any registry): a sign-in dialog with one account field stands for the
// channel's sign-in; results go to the kept notifiers.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LogoutNotifier;

import java.util.UUID;

public class User {
	private static final User instance = new User();

	private UserInfo signedIn;

	public static User getInstance() {
		return instance;
	}

	/**
	 * OK with an account name signs it in with a fresh token; OK with the field empty fails; Cancel cancels.
	 */
	public void login(Activity activity) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity)
				.setTitle("Sign in")
				.setView(account)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = account.getText().toString().trim();
						if (name.isEmpty()) {
							QuickSDK.getInstance().getLoginNotifier().onFailed("no account given", "");
							return;
						}
						signedIn = new UserInfo();
						signedIn.setUID(name);
						signedIn.setToken(UUID.randomUUID().toString());
						QuickSDK.getInstance().getLoginNotifier().onSuccess(signedIn);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						QuickSDK.getInstance().getLoginNotifier().onCancel();
					}
				}).show();
	}

	public void logout(Activity activity) {
		LogoutNotifier notifier = QuickSDK.getInstance().getLogoutNotifier();
		if (signedIn == null) {
			notifier.onFailed("nobody is signed in", "");
			return;
		}
		signedIn = null;
		notifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isNew) {
		Log.i(Sdk.TAG, "role " + info.getGameRoleID() + " " + info.getGameRoleName() + " level "
				+ info.getGameUserLevel() + " server " + info.getServerID() + " " + info.getServerName()
				+ (isNew ? " new" : " existing"));
	}
}
