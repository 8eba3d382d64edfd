/*
 * Service that shows notifications whose text comes from two sources. An Intent delivered to
 * onStart is shown at once. The static mMessageList is polled by a thread started in onCreate,
 * which shows the head entry once its mark time has passed. Both paths write the shared mMessage
 * and then call showNotification.
 */
package org.cocos2dx.TerransForce;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quick.fjsl.R;

import java.util.ArrayList;
import java.util.List;

public class TFNotifitionService extends Service{

	/**
	 * Static, so it is shared by all instances and outlives any one service. Only the head is
	 * examined, so entries must be added in ascending mark order, or later-due ones wait behind
	 * it.
	 */
	static List<TFNotificationMessage> mMessageList = new ArrayList<TFNotificationMessage>();
	String mMessage = "";
	Context context = this;
	
	public TFNotifitionService(Context context) {
		
	}
	public TFNotifitionService() {
		
		super();
		System.out.println("TFNotifitionService.TFNotifitionService()");
		
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		
		System.out.println("onCreate()" + mMessageList.size());
		super.onCreate();
		new Thread(new PushThread()).start();
		
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		
		if (intent != null) {
			// A non-null intent must carry a TFNotificationMessage under this key; without it,
			// nmObj is null and getMessage throws.
			TFNotificationMessage nmObj = (TFNotificationMessage)intent.getSerializableExtra("org.cocos2dx.TerransForce.TerransForce.message");

			mMessage = nmObj.getMessage();
			showNotification();
		}
		
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	public class PushThread implements Runnable
	{
		@Override
		public void run() {
			
			System.out.println("TFNotifitionService.PushThread.run()" + mMessageList.size());
			
			// Checks about once per millisecond for as long as the process lives; nothing stops
			// the loop.
			while (true) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if (checkPushStatus()) {
					showNotification();
				}
			}
		}
	}
	
	// 只检查队首消息是否已到时间
	public boolean checkPushStatus(){
		
		boolean isPush = false;
		long currentTime = System.currentTimeMillis();
		
		if (mMessageList.size() > 0) {
			// mark is a millisecond timestamp. Example: mark = now + 60000 is shown on the first
			// check after one minute and is then removed.
			if (mMessageList.get(0).getMark() < currentTime) {
				mMessage = mMessageList.get(0).getMessage();
				mMessageList.remove(0);
				isPush = true;
			}
		}
		return isPush;
	}
	
	public void showNotification() {

		Intent intent = new Intent(Intent.ACTION_MAIN); 
		intent.setClassName(this, "org.cocos2dx.TerransForce.TerransForce");
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pintent = PendingIntent.getActivity(this, 0, intent, 0);
		
		Notification notification = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle("")
				.setContentText(mMessage)
				.setContentIntent(pintent)
				.setSmallIcon(R.drawable.icon)
				.setWhen(System.currentTimeMillis())
				.build();		
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(mMessage.hashCode(), notification);
	}
	
}
