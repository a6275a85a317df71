/*
 * Dispatches Lua calls by name to the IHandler objects in a static table, and calls back into Lua
 * on the GL thread. Both static entry points use the instance built in AppActivity.onCreate, so
 * that constructor must run before either of them.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.HashMap;

/**
 * The Java side of the Lua bridge: Lua calls callJava, Java answers Lua with jsonCallbackRunGL.
 */
public class AppInterface {

	private static final String TAG = "AppInterface";

	/**
	 * Filled once when the class loads. A name that is not listed here makes callJava return "".
	 */
	private static final HashMap<String, IHandler> handlers = new HashMap<String, IHandler>();

	static {
		handlers.put("SdkLogin", new HandleSdkLogin());
		handlers.put("SdkLogout", new HandleSdkLogout());
		handlers.put("SdkPay", new HandleSdkPay());
		handlers.put("SdkLog", new HandleSdkLog());
		handlers.put("GetPhoneDeviceId", new HandleGetPhoneDeviceId());
	}

	private static AppInterface instance;

	public Activity _activity;

	public AppInterface(Activity activity) {
		_activity = activity;
		instance = this;
	}

	public static Activity getActivity() {
		return instance._activity;
	}

	/**
	 * Called from Lua. Returns what the handler of funName returns; "" for an unknown name or a
	 * failed call.
	 */
	public static String callJava(String funName, String jsonData, String callbackFun) {
		IHandler handler = handlers.get(funName);
		if (handler == null) {
			Log.e(TAG, "unknown function: " + funName);
			return "";
		}
		try {
			// Any exception from a handler is logged and turned into "", so Lua never receives a
			// Java exception.
			return handler.handle(instance, funName, jsonData, callbackFun);
		} catch (Exception e) {
			Log.e(TAG, funName + " failed", e);
			return "";
		}
	}

	/**
	 * Calls the Lua global function funName with jsonData, on the GL thread.
	 */
	public static void jsonCallbackRunGL(final String funName, String callbackFun, final String jsonData) {
		((Cocos2dxActivity) instance._activity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// This runs on the GL thread, where Cocos2d-x keeps the Lua state. callbackFun is
				// not passed on; funName itself names the Lua global.
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funName, jsonData);
			}
		});
	}
}
