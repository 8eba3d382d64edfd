/*
 * Checks local notifications in two ways. CCPushHelper's timers post and cancel notifications
 * through the activity's NotificationManager and answer 0 for success or -1. TFNotifitionService
 * shows the message from its start intent at once, and later shows queued messages from its static
 * mMessageList once they are due. texts sorts the posted texts so that posting order doesn't
 * matter.
 */
package org.cocos2dx.TerransForce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	private static List<String> texts(NotificationManager manager) {
		List<String> texts = new ArrayList<String>();
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			// Every posted notification must carry EXTRA_TEXT, or toString throws a
			// NullPointerException.
			texts.add(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		}
		Collections.sort(texts);
		return texts;
	}

	@Test
	public void localTimersArePostedAndCancelled() {
		TerransForce game = GameActivityTest.launch();
		NotificationManager manager = game.getSystemService(NotificationManager.class);
		// The due time is passed as a decimal string of epoch milliseconds, so "now" is due at
		// once.
		String now = String.valueOf(System.currentTimeMillis());
		assertEquals(0, CCPushHelper.setLocalTimer(now, "Energy full"));
		assertEquals(0, CCPushHelper.setLocalTimer(now, "Daily reward"));
		assertEquals(2, shadowOf(manager).size());
		// Both timers share a time, so the text decides which one is cancelled: only "Energy full"
		// goes.
		assertEquals(0, CCPushHelper.cancelLocalTimer(now, "Energy full"));
		assertEquals(Arrays.asList("Daily reward"), texts(manager));
		assertEquals(0, CCPushHelper.cancelAllLocalTimer());
		assertEquals(0, shadowOf(manager).size());
		// A time that does not parse as a number gives -1 and posts nothing.
		assertEquals(-1, CCPushHelper.setLocalTimer("tomorrow", "Energy full"));
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void serviceShowsItsStartMessageAndQueuedOnesOnceDue() throws InterruptedException {
		long now = System.currentTimeMillis();
		// The extra's key is the activity's class name plus ".message", and the message goes in as
		// a Serializable.
		Intent start = new Intent().putExtra("org.cocos2dx.TerransForce.TerransForce.message",
				new TFNotificationMessage("Base attacked", now));
		TFNotifitionService service = Robolectric.buildService(TFNotifitionService.class, start).create()
				.startCommand(0, 1).get();
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		assertEquals(Arrays.asList("Base attacked"), texts(manager));

		// mMessageList is static and shared with the running service, so it is cleared at the end
		// or later tests would see these entries.
		TFNotifitionService.mMessageList.addAll(Arrays.asList(new TFNotificationMessage("Build done", now - 1000),
				new TFNotificationMessage("Fleet back", now + 3600000)));
		// The queued messages are shown without the main looper being idled, so the test polls
		// every 10 ms for up to 500 rounds, about 5 seconds, until a second notification appears.
		for (int i = 0; i < 500 && shadowOf(manager).size() < 2; i++) {
			Thread.sleep(10);
		}
		assertEquals(Arrays.asList("Base attacked", "Build done"), texts(manager));
		// "Build done", due one second ago, is shown and removed; "Fleet back", due 3600000 ms
		// (one hour) later, stays queued.
		assertEquals(1, TFNotifitionService.mMessageList.size());
		assertEquals("Fleet back", TFNotifitionService.mMessageList.get(0).getMessage());
		TFNotifitionService.mMessageList.clear();
	}
}
