// Stand-in for QuickSDK (not served by any registry): keeps the notifiers that the game registers, for Sdk,
// User and Payment to report to.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	/**
	 * This stand-in channel has no exit dialog of its own, so the game shows its own.
	 */
	public boolean isShowExitDialog() {
		return false;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setInitNotifier(InitNotifier initNotifier) {
		this.initNotifier = initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLoginNotifier(LoginNotifier loginNotifier) {
		this.loginNotifier = loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
		this.logoutNotifier = logoutNotifier;
	}

	/**
	 * Raised by the SDK's own account UI, which this stand-in lacks: the notifier is only kept.
	 */
	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
		this.switchAccountNotifier = switchAccountNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setPayNotifier(PayNotifier payNotifier) {
		this.payNotifier = payNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public void setExitNotifier(ExitNotifier exitNotifier) {
		this.exitNotifier = exitNotifier;
	}
}
