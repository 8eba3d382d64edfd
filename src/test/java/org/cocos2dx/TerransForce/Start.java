package org.cocos2dx.TerransForce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: does under Robolectric, which stands for the phone, what the phone does when the app's icon is
 * tapped, and prints what happened. Its name keeps it out of the plain test run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void tapIcon() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("splash time over, splash finishing: " + splash.isFinishing());
		open(shadowOf(splash).getNextStartedActivity());
		System.out.println("app log:");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("  " + item.tag + ": " + item.msg);
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("started, created and resumed: " + type.getName());
		return activity;
	}
}
