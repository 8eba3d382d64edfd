// Stand-in for QuickSDK's billing (not served by any registry): writes the order to the log and answers unpaid,
// unless a test's own call has set it to pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
	private static final Payment instance = new Payment();

	private boolean pays = false;

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * For tests only.
	 */
	public void setPays(boolean pays) {
		this.pays = pays;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(Sdk.TAG, "pay goods " + order.getGoodsID() + " " + order.getGoodsName() + " count " + order.getCount()
				+ " amount " + order.getAmount() + " cpOrder " + order.getCpOrderID());
		PayNotifier notifier = QuickSDK.getInstance().getPayNotifier();
		if (pays) {
			notifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
		} else {
			notifier.onFailed(order.getCpOrderID(), "unpaid: stand-in billing", "");
		}
	}
}
