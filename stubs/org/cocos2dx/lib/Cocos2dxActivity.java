// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt): loads the game's native library and
// shows the GL view as its content.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("game");
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
