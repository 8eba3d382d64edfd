package org.cocos2dx.TerransForce;

import static org.cocos2dx.TerransForce.GameActivityTest.idle;
import static org.cocos2dx.TerransForce.GameActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
	/**
	 * A relaxed JSON object, with unquoted keys and single quotes. The log asserted below shows
	 * productId becoming the goods id, unitName the goods name, price the amount 6.0 and
	 * cpExtendInfo the cp order id.
	 */
	private static final String ORDER = "{cpExtendInfo:'order-1',count:1,price:6,productId:'gem60',productName:'Gems',"
			+ "serverId:'1',rate:10,roleId:'7',serverName:'S1',roleLevel:12,roleName:'Ace',viplevel:'2',sycee:'100',"
			+ "unitName:'60 gems'}";

	@Before
	public void launchGame() {
		// Each test first starts the game activity, so the bridge has an activity and the SDK has
		// been initialised.
		GameActivityTest.launch();
	}

	/** Bridge calls run 300 ms later on the main thread. */
	private static void afterDelay() {
		idle(Duration.ofMillis(300));
	}

	/** The result codes that reached the game's native library, in order. */
	private static String results() {
		StringBuilder codes = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			// Keeps only the digits after "resultCode=" plus a space: for example "callBack
			// functionId=0 resultCode=1 arg=LOGIN_IN_SUCESS" becomes "1 ", and trim then drops the
			// last space. A line with no resultCode would be kept whole.
			codes.append(item.msg.replaceAll(".*resultCode=(\\d+).*", "$1 "));
		}
		return codes.toString().trim();
	}

	private static AlertDialog signInDialog(String account) {
		HeitaoSdkManager.login();
		afterDelay();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(Duration.ZERO);
	}

	private static void signIn(String account) {
		click(signInDialog(account), DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void signInKeepsTheSessionAndReportsToTheGame() {
		signIn("pilot");
		// startGame is true only while a session is held, as the sign-out test shows.
		assertTrue(HeitaoSdkManager.startGame());
		assertEquals("pilot", HeitaoSdkManager.getAccountId());
		assertEquals("pilot", HeitaoSdkManager.getUserId());
		assertFalse(HeitaoSdkManager.gettoken().isEmpty());
		assertEquals("0", HeitaoSdkManager.getPlatformName());
		assertEquals("callBack functionId=0 resultCode=1 arg=LOGIN_IN_SUCESS",
				ShadowLog.getLogsForTag("game").get(0).msg);
	}

	@Test
	public void signInWithoutAnAccountFailsAndCancelReportsNothing() {
		signIn("");
		// The empty account reports 2 and Cancel reports nothing, so the log holds just one code.
		click(signInDialog("pilot"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("2", results());
	}

	@Test
	public void signOutEndsTheSessionAndFailsWhenNobodyIsSignedIn() {
		signIn("pilot");
		HeitaoSdkManager.loginOut();
		afterDelay();
		assertFalse(HeitaoSdkManager.startGame());
		HeitaoSdkManager.loginOut();
		afterDelay();
		// The second sign-out, with nobody signed in, adds 4 after the 1 and the 3.
		assertEquals("1 3 4", results());
	}

	@Test
	public void accountSwitchReplacesTheSessionAndReportsOutThenIn() {
		signIn("pilot");
		UserInfo other = new UserInfo();
		other.setUID("captain");
		other.setToken("token-2");
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
		assertEquals("captain", HeitaoSdkManager.getAccountId());
		assertEquals("token-2", HeitaoSdkManager.gettoken());
		assertEquals("1 3 1", results());
	}

	@Test
	public void paymentIsUnpaidUnlessATestSetsItToPay() {
		HeitaoSdkManager.pay(ORDER);
		afterDelay();
		// Payment is a singleton, so the finally block resets setPays to keep later tests unpaid
		// even if this one fails.
		Payment.getInstance().setPays(true);
		try {
			HeitaoSdkManager.pay(ORDER);
			afterDelay();
		} finally {
			Payment.getInstance().setPays(false);
		}
		// The unpaid call reports 6 and the paid one 5, in that order.
		assertEquals("6 5", results());
		assertTrue(logged("QuickSDK", "pay goods gem60 60 gems count 60 amount 6.0 cpOrder order-1"));
	}

	@Test(expected = NullPointerException.class)
	public void paymentWithoutAnIntegerFieldThrowsToTheCaller() {
		// The order is parsed before anything is posted, so a missing integer field throws
		// straight to the caller without any afterDelay.
		HeitaoSdkManager.pay("{cpExtendInfo:'order-1',count:1}");
	}

	@Test
	public void roleReportMarksOnlyIsNewRoleOneAsNew() {
		String role = "{roleId:7,roleName:'Ace',level:12,sycee:'100',vip:'2',serverId:'1',serverName:'S1',groupName:'G',";
		// Only isNewRole 1 is passed to the SDK as new, and 0 is reported as existing. Both calls
		// are posted, so one afterDelay runs them both.
		HeitaoSdkManager.setUserExtData(role + "isNewRole:1}");
		HeitaoSdkManager.setUserExtData(role + "isNewRole:0}");
		afterDelay();
		assertTrue(logged("QuickSDK", "role 7 Ace level 12 server 1 S1 new"));
		assertTrue(logged("QuickSDK", "role 7 Ace level 12 server 1 S1 existing"));
	}
}
