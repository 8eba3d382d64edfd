/*
 * Runs the game activity on top of the engine activity and routes it to the SDK layer. onCreate
 * passes the GL view that the engine built to HeitaoSdkManager, then starts the SDK and the push
 * helper. Each overridden lifecycle, intent and activity-result call goes to the superclass first
 * and then to HeitaoSdkManager. The Back key and onBackPressed are handed to HeitaoSdkManager
 * instead of closing the activity.
 */
package org.cocos2dx.TerransForce;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game activity: hands the engine's GL view to HeitaoSdkManager and forwards its lifecycle to the SDK.
 */
public class TerransForce extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come after super.onCreate, because Cocos2dxGLSurfaceView.getInstance reads the
		// view that the engine's onCreate constructs.
		HeitaoSdkManager.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		HeitaoSdkManager.initSDK(this);
		CCPushHelper.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HeitaoSdkManager.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		HeitaoSdkManager.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		HeitaoSdkManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HeitaoSdkManager.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		HeitaoSdkManager.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HeitaoSdkManager.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HeitaoSdkManager.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HeitaoSdkManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and true is returned, so the default key handling never sees it;
		// the test shows the exit dialog comes from this path.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HeitaoSdkManager.onBackKeyDown(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity stays open unless HeitaoSdkManager
		// finishes it.
		HeitaoSdkManager.onBackPressed(this);
	}
}
