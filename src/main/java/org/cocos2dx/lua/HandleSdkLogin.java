/*
 * Login handler: it posts the platform login to the game activity's UI thread and returns an empty
 * string at once, before the login finishes. The outcome arrives later through SdkManager's
 * listener.
 */
package org.cocos2dx.lua;

import com.hn669.sdk.platform.HN669Platform;

/**
 * 登录
 */
class HandleSdkLogin implements IHandler {
    @Override
    public String handle(final AppInterface gameClass, String funName, String jsonData, String callbackFun)  throws Exception {
        // 一定要放到UI线程处理
        gameClass._activity.runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		//调用登录方法
        		HN669Platform.getInstance().login(gameClass._activity);
        	}
        });
        return "";
    }
}
