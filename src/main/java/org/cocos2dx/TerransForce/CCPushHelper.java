/*
 * Posts and cancels status-bar notifications for the Cocos2d-x game through the Android
 * NotificationManager; the remaining push, tag, account, silent-time and analytics entry points do
 * nothing and return fixed defaults. The notification methods all read the activity stored by
 * init(Cocos2dxActivity), so that overload must run first. Only that one-argument init stores the
 * activity; the other overloads leave it unset. Notifications are keyed by the hashCode of their
 * text, so the same text always maps to the same id. Each notification method returns 0 on success
 * and -1 if anything throws.
 */
package org.cocos2dx.TerransForce;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.quick.fjsl.R;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class CCPushHelper {
	/**
	 * Not read or written by any method here; all notification work goes through
	 * mCocos2dxActivity.
	 */
	protected static Context gContext = null;
	// 用于与java交互
	protected static Cocos2dxActivity mCocos2dxActivity = null;

	
	// 初始化推送sdk
	public static void init(Cocos2dxActivity activity) {
		// 全局
		mCocos2dxActivity = activity;
	}
	
	public static void init(Cocos2dxActivity mCocos2dxActivity, String appId,
			String channel) {
	}

	/**
	 * 初始化推送sdk（同时设置接收推送时是否弹至前台运行）
	 */
	public static void init(Cocos2dxActivity mCocos2dxActivity, String appId,
			String channel, boolean isNotifyForeground) {
	}

	/**
	 * 初始化推送sdk
	 */
	public static void init(Cocos2dxActivity mCocos2dxActivity,
			boolean isNotifyForeground) {
	}	
	
	public static void setPushSwitchState(boolean state) {
	}


	public static void setTags(String tags) {
	}


	public static void delTags(String tags) {
	}


	public static void setAccount(String account) {
	}


	public static void delAccount() {
	}


	// 设置本地通知，time 为毫秒时间戳，通知 id 取内容的 hashCode
	public static int setLocalTimer(String time, String notifyText) {
		// Starts at -1 so that any exception in the try block, including a null activity before
		// init, leaves -1 as the result.
		int result = -1;
		try {
			// 获取/拿到Android系统的通知管理器，或者叫状态栏控制器
			NotificationManager nm = (NotificationManager) mCocos2dxActivity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// 构建点击该通知后执行的动作的Intent，并封装成PendingIntent
			Intent intent = new Intent(mCocos2dxActivity, Cocos2dxActivity.class);
			// Request code 0 and flags 0, so every call gets the same PendingIntent, which opens
			// Cocos2dxActivity when the notification is tapped.
			PendingIntent pi = PendingIntent.getActivity(mCocos2dxActivity , 0,
					intent, 0);
			
			// 创建通知栏提示构建器，并设置相关参数
			NotificationCompat.Builder builder = new NotificationCompat.Builder(mCocos2dxActivity);

			// The text is used as both title and body, and the notification is posted at once. The
			// parsed time only sets the timestamp shown with it.
			builder.setContentTitle(notifyText)
					// 通知标题
					.setContentText(notifyText)
					// 内容标题
					.setSmallIcon(R.drawable.icon)
					// ico,必设值
					.setDefaults(NotificationCompat.DEFAULT_ALL)
					.setContentIntent(pi)// 通知后执行的动作
					.setAutoCancel(true)// 设置点击该通知后自动删除之
					.setWhen(Long.parseLong(time));// 设置推送时间

			// Example: posting "Energy full" twice gives the same id, so the second post replaces
			// the first. cancelLocalTimer finds it again by hashing the same text. Long.parseLong
			// runs before this, so a non-numeric time throws, returns -1 and posts nothing.
			int id = notifyText.hashCode();

			// 用给定的id，发出该通知
			nm.notify(id, builder.build());
			result = 0;
		} catch (Exception e) {
			Log.d("CCPush", e.getMessage());
		}
		return result;
	}

	/**
	 * 取消本地计划推送
	 * 
	 * @param time
	 * @param notifyText
	 * @return 0：取消成功 -1：取消失败
	 */
	public static int cancelLocalTimer(String time, String notifyText) {
		int result = -1;
		try {
			// 获取/拿到Android系统的通知管理器，或者叫状态栏控制器
			NotificationManager nm = (NotificationManager) mCocos2dxActivity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Only the text picks the id and the time argument is not read. Example:
			// cancelLocalTimer("0", "Energy full") removes what setLocalTimer posted with any time
			// and that text.
			int id = notifyText.hashCode();

			// 用给定的id，取消该通知
			nm.cancel(id);
			result = 0;
		} catch (Exception e) {
			Log.d("CCPush", e.getMessage());
		}
		return result;
	}

	/**
	 * 取消当前application下的所有上次设置过的通知
	 * 
	 * @return 0：取消成功 -1：取消失败
	 */
	public static int cancelAllLocalTimer() {
		int result = -1;
		try {
			NotificationManager nm = (NotificationManager) mCocos2dxActivity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Removes every notification this app has posted, including any not made through
			// setLocalTimer.
			nm.cancelAll();
			result = 0;
		} catch (Exception e) {
			Log.d("CCPush", e.getMessage());
		}
		return result;
	}

	/**
	 * 设置离线推送的时间限制
	 * 
	 * @param startHour
	 *            推送起始小时
	 * @param startMinute
	 *            推送起始分钟
	 * @param endHour
	 *            推送结束小时
	 * @param endMinute
	 *            推送结束分钟
	 */
	public static int setSilentTime(int startHour, int startMinute,
			int endHour, int endMinute) {
		return -1;
	}


	public static int delSilentTime() {
		return -1;
	}


	public static void setDebugMode(boolean debug) {
	}


	public static String getSDKVersion() {
		return "";
	}

	/**
	 * 获取推送通知的参数
	 * 
	 * @param intent
	 *            打开应用的intent参数
	 * @return 推送通知的参数
	 */
	public static JSONObject getParams(Intent intent) {
		return null;
	}

	/**
	 * 发送透传消息
	 */
	public static int sendImMessage(String senderAccount,
			String receiverAccount, String content, String msgId) {
		return -1;
	}

	/**
	 * 设置Analytics调试模式
	 * 
	 * @param isDebugMode
	 */
	public static void setDebugModeForAnalytics(boolean isDebugMode) {
	}

	/**
	 * 执行Analytics事件
	 * 
	 * @param eventId
	 *            事件ID
	 */
	public static void executeAnalytics(String eventId) {
	}


	public static void executeAnalytics(String eventId,
			HashMap<String, Object> params) {
	}

	/**
	 * Mutable holder that pairs an analytics event id with its parameter map. The constructor and
	 * setters store the given map reference as is.
	 */
	static class AnalyticsBean {
		private String eventId;
		private HashMap<String, Object> params;

		public AnalyticsBean(String eventId, HashMap<String, Object> params) {
			super();
			this.eventId = eventId;
			this.params = params;
		}

		public String getEventId() {
			return eventId;
		}

		public void setEventId(String eventId) {
			this.eventId = eventId;
		}

		public HashMap<String, Object> getParams() {
			return params;
		}

		public void setParams(HashMap<String, Object> params) {
			this.params = params;
		}
	}
}
