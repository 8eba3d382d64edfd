/*
 * Splash screen run by QuickSdkSplashActivity on a white background. When it ends, it starts
 * TerransForce and finishes itself, so Back does not return here.
 */
package org.cocos2dx.TerransForce;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {// 设置闪屏的背景色
        return Color.WHITE;
    }


    @Override
    public void onSplashStop() {// 闪屏结束回调，此处编写原闪屏结束之后的启动UI的Activity的UI显示逻辑
        Intent intent = new Intent(SplashActivity.this, TerransForce.class);
        startActivity(intent);
        finish();
    }
}
