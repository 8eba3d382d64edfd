/*
 * Runs the game's activities under Robolectric and checks what reaches the SDK layer, using the
 * log and the shadow activity: the splash handing on to the game, lifecycle calls, the Back-key
 * exit dialog, opening a URL and running work on the GL thread. launch, idle and logged are shared
 * helpers that NotificationTest and SdkBridgeTest also call.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * setup drives create, start, post-create and resume, so onCreate's SDK and push
	 * initialisation has run when this returns.
	 */
	static TerransForce launch() {
		return Robolectric.buildActivity(TerransForce.class).setup().get();
	}

	static void idle(Duration duration) {
		// Moves the paused main looper's clock forward by the duration and runs the tasks due in
		// that time; Duration.ZERO runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/**
	 * A message must match exactly, not as a substring, and any earlier line in the same test also
	 * counts.
	 */
	static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void splashOpensTheGameWhichInitsTheSdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Two seconds is longer than the splash delay, so by now the splash has started the game
		// and begun finishing.
		idle(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TerransForce.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Robolectric.buildActivity(TerransForce.class, next).setup();
		// The game activity's own setup, not the splash, has to produce this line.
		assertTrue(logged("SDKHelper", "QuickSDK init Success"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<TerransForce> game = Robolectric.buildActivity(TerransForce.class).setup();
		// This is checked first, so the later assert proves that pause wrote the line and launch
		// did not.
		assertFalse(logged("QuickSDK", "onPause"));
		game.pause().stop().restart();
		assertTrue(logged("QuickSDK", "onPause"));
		assertTrue(logged("QuickSDK", "onStop"));
		assertTrue(logged("QuickSDK", "onRestart"));
	}

	@Test
	public void backKeyShowsTheExitDialog() {
		TerransForce game = launch();
		// A true result means the key was consumed and not passed on to the default handling.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Its OK would end the process.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dismiss that the click posted run before the dialog is checked.
		idle(Duration.ZERO);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void openUrlStartsAViewIntent() {
		TerransForce game = launch();
		HeitaoSdkManager.openUrl("https://example.com/news");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/news"), intent.getData());
	}

	@Test
	public void runOnGLThreadGoesThroughTheHandedOverView() {
		launch();
		final boolean[] ran = {false};
		HeitaoSdkManager.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				ran[0] = true;
			}
		});
		// The flag is already set on return because the view's queueEvent runs the task at once
		// rather than on a separate thread.
		assertTrue(ran[0]);
		assertTrue(ShadowLog.getLogsForTag("TencentAPIHelper").isEmpty());
	}
}
