/*
 * Logout handler: it logs the request, posts the platform logout to the UI thread and returns an
 * empty string at once. The SDK's logout callback then reaches Lua through
 * SdkManager.onLogOutResult.
 */
package org.cocos2dx.lua;

import com.hn669.sdk.log.Log;
import com.hn669.sdk.platform.HN669Platform;

/**
 * 注销
 */
class HandleSdkLogout implements IHandler {
	@Override
	public String handle(final AppInterface gameClass, String funName, String jsonData, String callbackFun)  throws Exception {
		Log.d("HN669SDK", "logout");
	    // 一定要放到UI线程处理
	    gameClass._activity.runOnUiThread(new Runnable() {
	    	@Override
	    	public void run() {
	    		//调用注销方法
	    		HN669Platform.getInstance().logout();
	    	}
		});
        return "";
    }	
}
