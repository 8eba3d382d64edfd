/*
 * Static bridge between the Cocos2d-x game and QuickSDK. initSDK stores the activity, creates the
 * Handler, registers every notifier, then initialises the SDK. Game calls such as login, pay,
 * setUserExtData and loginOut parse their input and post the SDK call to the Handler after 300 ms.
 * Notifier results update the shared login fields and are sent to native code by resultCallback on
 * the GL thread. Getters let the game read the login state, ids and token. The Activity lifecycle
 * methods forward each event to the SDK.
 */
package org.cocos2dx.TerransForce;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HeitaoSdkManager {	
	
	
	protected static final String TAG 				= "SDKHelper";
	/**
	 * Set only by initSDK. Every SDK call here that needs an Activity uses sActivity, so nothing
	 * works before initSDK has run.
	 */
	protected static Context sContext				= null;
	protected static Activity sActivity				= null;
	/**
	 * new Handler() binds to the Looper of the thread that calls initSDK, so initSDK must run on
	 * the UI thread for posted SDK calls to run there.
	 */
	protected static Handler sMainThreadHandler 	= null;
	// 用于与java交互
	protected static GLSurfaceView sGLSurfaceView 	= null;
	// 自己的用户数据
	public static String sAccountId = "";	//账号
	/**
	 * Login and switch-account both fill this and sAccountId with the same UID from UserInfo.
	 */
	public static String sUserId	= "";			//AccountId服务器的id
	/**
	 * Holds the SDK channel type as text and is returned by getPlatformName. getplatformId returns
	 * a fixed string instead.
	 */
	public static String sPlatformId	= "";         //平台id 
	public static String sToken	= "";
	/**
	 * True after a login or switch-account success and false after a logout success. startGame
	 * reports it to the game.
	 */
	public static boolean sLoginState	= false;
	public static boolean bChangeState = false;
	public static final int LOGIN 				  	= 2000;
	public static final int LOGOUT 					= 2001;

	/**
	 * Result codes passed to native callBack as resultCode, each paired with a text of the same
	 * name.
	 */
	public static int LOGIN_IN_SUCESS = 1;
	public static int LOGIN_IN_FAIL = 2;
	public static int LOGIN_OUT_SUCESS = 3;
	public static int LOGIN_OUT_FAIL = 4;
	public static int PAY_SUCESS = 5;
	public static int PAY_FAIL = 6;
	/**
	 * Sent as the functionId of every native callback. Nothing in this class changes it from 0.
	 */
	public static int fuctionID = 0;

	public static void setGLSurfaceView(GLSurfaceView arg) {
		sGLSurfaceView = arg;
	}
	
	/**
	 * A null context returns before any state is touched. A non-null one must be an Activity or
	 * the cast throws. Notifiers are registered before init, so the init result already has a
	 * listener to report to.
	 */
	public static void initSDK(Context context) {
		if (context == null) {
			return;
		}

		sContext = context;
		sActivity = (Activity)context;
		// Created once only, so later initSDK calls keep the Handler bound to the first caller's
		// thread.
		if (sMainThreadHandler == null) {
			sMainThreadHandler = new Handler();
		}

		Sdk.getInstance().onCreate((Activity) context);

		initQuickNotifiers();

		Sdk.getInstance().init(sActivity,
				"YOUR_PRODUCT_CODE",
				"YOUR_PRODUCT_KEY");
		Log.i(TAG, "SDK INIT");
	}

	/**
	 * 快速接入基础组件初始化相关接口回调接口
	 */
	private static void initQuickNotifiers(){
		//初始化接口回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				//初始化成功
				Log.i(TAG, "QuickSDK init Success");
			}

			@Override
			public void onFailed(String message, String trace) {
				//初始化失败
				Log.i(TAG, "QuickSDK init Fail : " + message);
			}
		});

		//登录接口回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			//登录成功，返回UserInfo对象，里面包含Token、sid等数据
			public void onSuccess(UserInfo info) {
				Log.i(TAG, "QuickSDK login onSuccess ");
				if (info != null ){//部分渠道初始化时会回调登录接口
					//登录成功，游戏走角色选择或者进入游戏流程
					sLoginState = true;
					sAccountId = info.getUID();
					sUserId = info.getUID();
					sToken = info.getToken();
					// The numeric channel type from Extend, stored as a string for
					// getPlatformName.
					sPlatformId = String.valueOf(Extend.getInstance().getChannelType());
					resultCallback(LOGIN_IN_SUCESS, "LOGIN_IN_SUCESS"); //登陆成功
				}
			}

			@Override
			public void onCancel() {
				//登录取消
				Log.i(TAG, "QuickSDK login onCancel");
			}

			@Override
			public void onFailed(String message, String trace) {
				//登录失败
				Log.i(TAG, "QuickSDK login onFailed : " + message);
				// Failure is reported to the game but cancel is only logged, so a cancelled login
				// gives the game no callback.
				resultCallback(LOGIN_IN_FAIL, "LOGIN_IN_FAIL"); //登陆失败
			}

		});

		//游戏注销登录回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				//注销成功
				Log.i(TAG, "QuickSDK Logout onSuccess ");
				sLoginState = false;
				resultCallback(LOGIN_OUT_SUCESS, "LOGIN_OUT_SUCESS"); //注销成功
			}

			@Override
			public void onFailed(String message, String trace) {
				//注销失败，大部分渠道都不会失败
				Log.i(TAG, "QuickSDK Logout onFailed : " + message);
				resultCallback(LOGIN_OUT_FAIL, "LOGIN_OUT_FAIL"); //注销失败
			}
		});

		//切换账号接口回调
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			//切换账号成功，返回UserInfo对象
			public void onSuccess(UserInfo info) {
				Log.i(TAG, "QuickSDK SwitchAccount onSuccess ");
				if (info != null ){//部分渠道初始化时会回调登录接口
					//切换账号成功，游戏走角色选择或者进入游戏流程
					sLoginState = true;
					sAccountId = info.getUID();
					sUserId = info.getUID();
					sToken = info.getToken();
					sPlatformId = String.valueOf(Extend.getInstance().getChannelType());
					
					// A switch is sent as a logout followed by a login. Both are queued on the GL
					// thread in this order, so native code sees the logout first.
					resultCallback(LOGIN_OUT_SUCESS, "LOGIN_OUT_SUCESS");  //注销退出
					resultCallback(LOGIN_IN_SUCESS, "LOGIN_IN_SUCESS");  //切换账户
					
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				//切换账号失败，大部分渠道都不会失败
				Log.i(TAG, "QuickSDK SwitchAccount onFailed : " + message);
			}

			@Override
			public void onCancel() {
				//切换账号取消
				Log.i(TAG, "QuickSDK SwitchAccount onCancel ");

			}

		});

		//支付接口回调
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID , String cpOrderID, String extrasParams) {
				//支付成功，请游戏方不要作为发货的依据，求请以服务器回调为准
				Log.i(TAG, "QuickSDK Pay onSuccess : " + cpOrderID);
				// Success and failure are sent to the game; cancel is only logged.
				resultCallback(PAY_SUCESS, "PAY_SUCESS");  //支付成功		
			}

			@Override
			public void onCancel(String cpOrderID) {
				//支付取消，部分渠道不会回调cancel
				Log.i(TAG, "QuickSDK Pay onCancel : " + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				//支付失败，部分渠道支付失败不会回调
				Log.i(TAG, "QuickSDK Pay onFailed : cpOrderID = " + cpOrderID + " , msg = " + message);
				resultCallback(PAY_FAIL, "PAY_FAIL");  //支付失败
			}


		});

		//退出接口回调
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				//退出成功
				Log.i(TAG, "QuickSDK Exit onSuccess ");
				// The SDK confirmed exit, so the process ends here, with no further game callback.
				System.exit(0);
				//杀死该应用进程 
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void onFailed(String message, String trace) {
				//退出失败，部分渠道没有退出回调，只能自己弹框了
				Log.i(TAG, "QuickSDK Exit onFailed : " + message);
			}
		});
	}


	/**
	 * Ends the process at once with no dialog, unlike onBackKeyDown, which asks first.
	 */
	public static void onBackPressed(TerransForce activity) {

		System.exit(0);
		//杀死该应用进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static void onBackKeyDown(TerransForce activity) {

		showExitGameDialog();
	}

	public static void login() {

		// runOnMainThread drops the task if initSDK has not run, so login then does nothing and no
		// callback follows.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "login");
				User.getInstance().login(sActivity);
			}
		});
	}

	//支付
	//productid
	//productname
	//price
	//count
	public static void pay(final String jsStr) {
		Log.i(TAG, "pay--android-------jsStr = " + jsStr);

		// Invalid JSON throws here. count, price, rate and roleLevel are read as Integer and
		// unboxed, so a missing key throws on the caller's thread before anything is posted.
		JSONObject jsonObj = JSONObject.parseObject(jsStr);
		final String cpExtendInfo = jsonObj.getString("cpExtendInfo");
		final int count = jsonObj.getInteger("count");
		final int price = jsonObj.getInteger("price");
		final String productId = jsonObj.getString("productId");
		final String productName = jsonObj.getString("productName");
		final String serverId = jsonObj.getString("serverId");
		final int rate = jsonObj.getInteger("rate");
		final String roleId = jsonObj.getString("roleId");
		final String serverName = jsonObj.getString("serverName");
		final int roleLevel = jsonObj.getInteger("roleLevel");
		final String roleName = jsonObj.getString("roleName");
		final String viplevel = jsonObj.getString("viplevel");
		final String sycee = jsonObj.getString("sycee"); //元宝
		final String unitName = jsonObj.getString("unitName"); //商品名称


		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// 角色信息
				GameRoleInfo info = new GameRoleInfo();
				info.setServerID(serverId);  // 游戏区服ID
				info.setServerName(serverName);// 游戏单服服务器名
				info.setGameRoleName(roleName);// 游戏角色名
				info.setGameRoleID(roleId); // 游戏角色ID
				info.setGameUserLevel(String.valueOf(roleLevel));// 游戏角色等级
				info.setVipLevel(viplevel); // VIP等级
				info.setGameBalance(sycee); // 角色游戏内余额

				// 以下数据可不传
				info.setPartyName("default");// 工会、帮派、宗署等等
				info.setRoleCreateTime("default");// 角色创建时间

				// 订单信息
				OrderInfo oInfo = new OrderInfo();
				//CP透传参数
				oInfo.setCpOrderID(cpExtendInfo);

				// 商品名称
				oInfo.setGoodsName(unitName);

				// 游戏物品购买数量
				oInfo.setCount(price*rate);
				//商品的价格，单位为人民币，以元为单位，允许2位小数
				oInfo.setAmount(price);

				// 不能为空,要求长度在0到50个字符之间
				// 实际游戏中物品ID（即app store中物品ID）
				oInfo.setGoodsID(productId);

				//如需要验证订单，填入此字段，SDK会原样回调
				oInfo.setExtrasParams(cpExtendInfo);

				//支付接口
				Payment.getInstance().pay(sActivity, oInfo, info);
			}
		});
	}

	//上报等级等信息
	public static void GameLevelChanged(final int newLevel) {
		Log.i(TAG, "GameLevelChanged--android-------newLevel = " + newLevel);		
		runOnMainThread(new Runnable() {
			public void run() {
				
			}
		});
	}

	public static void loginOut() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "loginOut");
				User.getInstance().logout(sActivity);
			}
		});
	}
	
	/**
	 * Queues on the Cocos2dxGLSurfaceView instance rather than sGLSurfaceView, so the native
	 * callBack always runs on the GL thread, with no inline fallback as in runOnGLThread.
	 */
	public static void resultCallback(final int nResult, final String desc) {
		Log.i(TAG , "resultCallback callBackFunctionId = " + fuctionID + "----nResult="+nResult);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG , "call lua code result = " + nResult +", msg = " + desc);
				callBack(fuctionID , nResult, desc);
			}
		});
	}

	/**
	 * Implemented in the game's native library; the name and signature must match the native side,
	 * or the first call fails with UnsatisfiedLinkError.
	 */
	private static native void callBack(final int functionId, final int resultCode, final String arg);

	public static boolean startGame() {
		return sLoginState;
	}

	public static String getAccountId() {
		return sAccountId;
	}

	public static String getUserId() {
		return sUserId;
	}

	public static String getplatformId() {
		return "MHJQUICK";
	}

	public static String getGameId() {
		return "28";
	}
	
	public static String gettoken() {
		return sToken;
	}

	public static String getSDKVersion() {
		return "1.0.0";
	}

	public static String getPlatformName() {
		return sPlatformId;
	}

	public static void setUserExtData(final String jsStr) {

		Log.i(TAG, "setUserExtData--android-------newLevel = " + jsStr);

		// roleId, level and isNewRole must be present integers. Here roleId is an int, while pay
		// reads it as a string. The optional keys are read later inside the posted task; a missing
		// one gives null.
		final JSONObject jsonObj = JSONObject.parseObject(jsStr);

		final int roleId = jsonObj.getInteger("roleId");
		final String roleName = jsonObj.getString("roleName");
		final int level = jsonObj.getInteger("level");
		final String sycee = jsonObj.getString("sycee");
		final String vip = jsonObj.getString("vip");
		final String serverId = jsonObj.getString("serverId");
		final String serverName = jsonObj.getString("serverName");
		final int isNewRole = jsonObj.getInteger("isNewRole");
		final String groupName = jsonObj.getString("groupName");


		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				GameRoleInfo info = new GameRoleInfo();
				info.setServerID(serverId);   //游戏区服ID
				info.setServerName(serverName); //游戏单服服务器名
				info.setGameRoleName(roleName);  //游戏角色名
				info.setGameRoleID(String.valueOf(roleId));  //游戏角色ID
				info.setGameBalance(sycee);   //角色游戏内余额
				info.setVipLevel(vip);      //VIP等级
				info.setGameUserLevel(String.valueOf(level));  //游戏角色等级
				info.setPartyName(groupName);  //工会、帮派、宗署等等

				//以下数据可不传
				info.setRoleCreateTime(jsonObj.getString("roleCreateTime"));//角色创建时间
				info.setPartyId(jsonObj.getString("groupId"));
				info.setGameRoleGender(jsonObj.getString("gender"));
				info.setGameRolePower(jsonObj.getString("power"));
				info.setPartyRoleId(String.valueOf(roleId));
				info.setPartyRoleName(roleName);
				info.setProfessionId(jsonObj.getString("professionId"));
				info.setProfession(jsonObj.getString("profession"));
				info.setFriendlist("无");

				// Only isNewRole equal to 1 marks the role as newly created; any other value
				// reports an existing role.
				User.getInstance().setGameRoleInfo(sActivity, info, isNewRole == 1);
			}
		});
	}

	/**
	 * If the SDK shows its own exit dialog, exit is left to it and ExitNotifier ends the process
	 * on success. Otherwise this dialog asks first: confirming exits the SDK and kills the
	 * process, while cancelling just closes the dialog.
	 */
	private static void showExitGameDialog() {
		if(QuickSDK.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(sActivity);
		}else{
			new AlertDialog.Builder(sActivity)
			.setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//退出，关闭登录会话
					Sdk.getInstance().exit(sActivity);
					//杀死该应用进程
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			}).setNegativeButton("取消", null).show();
		}
	}

	public static void openUrl(String str) {
		// Takes the Activity from the GL view's context rather than sActivity. If no app can open
		// the URI, startActivity throws ActivityNotFoundException, which is not caught here.
		Activity activity = (Activity) Cocos2dxGLSurfaceView.getInstance().getContext();
		System.out.println("-----openUrl---- url="+str);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
	}
	
	public static void ShowFunctionMenu(boolean bCanShow) {

	}

	public static void loginExit() {
	}

	//初始化内购数据，主要获取商品的价格，名称等信息
	public static void queryProduct() {
		Log.i(TAG, "queryProduct----------");
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static String getTimestamp() {
		return "";
	}

	public static String getOneStoreInfo() {
		return "";
	}
	
	public static String getProductId() {
		return "";
	}
	
	public static void enterGame(final String serverid, final String servername, final String roleid,
			final String rolename, final String level, final String isNewRole){

	}

	
	/**
	 * When no view has been set, the task runs at once on the caller's thread instead of the GL
	 * thread.
	 */
	public static void runOnGLThread(Runnable r) {

		if (sGLSurfaceView != null) {
			sGLSurfaceView.queueEvent(r);
		} else {
			Log.i("TencentAPIHelper", "runOnGLThread sGLSurfaceView is null");
			r.run();
		}
	}

	/**
	 * Every posted task waits 300 ms. With no Handler yet, the task is silently dropped.
	 */
	public static void runOnMainThread(Runnable r) {
		if (sMainThreadHandler != null) {
			sMainThreadHandler.postDelayed(r, 300);
		}
	}

	/**
	 * The lifecycle forwarders must be called from the matching Activity callbacks so the SDK
	 * tracks the same state.
	 */
	public static void onStop(final TerransForce activity) {
		Sdk.getInstance().onStop(activity);
	}

	public static void onDestroy(final TerransForce activity) {
		Sdk.getInstance().onDestroy(activity);
	}

	public static void onStart(final TerransForce activity) {
		Sdk.getInstance().onStart(activity);
	}


	public static void onRestart(final TerransForce activity) {
		Sdk.getInstance().onRestart(activity);
	}

	public static void onResume(final TerransForce activity) {
		Sdk.getInstance().onResume(activity);
	}

	public static void onPause(final TerransForce activity) {
		Sdk.getInstance().onPause(activity);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the activity stored by initSDK, since no activity is given to this method.
		Sdk.getInstance().onActivityResult(sActivity,requestCode,resultCode, data);
	}

	public static void onNewIntent(final TerransForce activity,Intent data) {
		Sdk.getInstance().onNewIntent(data);
	}
}
