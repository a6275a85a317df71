/*
 * Connects the platform SDK to the Cocos2d-x game in both directions. initSDK stores the activity
 * and registers one listener, whose login, logout and pay callbacks are sent to named Lua
 * functions through AppInterface.jsonCallbackRunGL. Init results and product queries are only
 * logged. The lifecycle methods pass the activity's events on to the SDK singleton. initSDK must
 * run before exit, because the exit dialog needs the stored activity and is skipped while it is
 * null.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn669.sdk.HN669ProductQueryResult;
import com.hn669.sdk.HN669SDK;
import com.hn669.sdk.HN669SDKTools;
import com.hn669.sdk.platform.HN669ExitListener;
import com.hn669.sdk.platform.HN669InitListener;
import com.hn669.sdk.platform.HN669Platform;
import com.hn669.sdk.verify.HN669Token;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager {

	/**
	 * Set by initSDK. The exit dialog and the account-switch logging read it, and it stays null
	 * until initSDK runs.
	 */
	private Cocos2dxActivity gameActivity = null;// 游戏的activity
	public static final String FUN_EVENT_SDK_INIT_RESULT = "event_sdk_init_result";// Lua层的event_sdk_init_result接口
	public static final String FUN_EVENT_SDK_LOGIN_SUCC = "event_sdk_login_succ";// Lua层的event_sdk_login_succ接口
	public static final String FUN_EVENT_SDK_LOGIN_FAIL = "event_sdk_login_fail";// Lua层的event_sdk_login_fail接口
	public static final String FUN_EVENT_SDK_LOGOUT_RESULT = "event_sdk_logout_result";// Lua层的event_sdk_logout_result接口
	public static final String FUN_EVENT_SDK_PAY = "event_sdk_pay";// Lua层的event_sdk_pay接口

	/**
	 * Looks up a resource id by name in the application's own package; for example, ("exit_title",
	 * "string") gives that string's id. getIdentifier returns 0 if no such resource exists, and
	 * this method returns -1 for a null context.
	 */
	private static int getIdentifier(Context context, String name,
			String defType) {
		if (context != null) {
			Context c = context.getApplicationContext();
			return c.getResources()
					.getIdentifier(name, defType, c.getPackageName());
		} else
			return -1;
	}

	public static int getStringIdentifier(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	// 处理sdk的退出
	public void exit() {
		// exitGame leaves the exit flow to the platform; this class only builds a confirmation
		// dialog when the SDK calls onGameExit.
		HN669Platform.getInstance().exitGame(new HN669ExitListener() {
			/**
			 * 游戏退出
			 */
			public void onGameExit() {
				if (gameActivity == null) {
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						gameActivity);
				// The title, message and both button labels are looked up by name, so all four
				// names must exist among the app's string resources.
				builder.setTitle(getStringIdentifier(
						Cocos2dxActivity.getContext(), "exit_title"));
				builder.setMessage(getStringIdentifier(
						Cocos2dxActivity.getContext(), "exit_message"));

				builder.setCancelable(true);
				builder.setPositiveButton(
						getStringIdentifier(Cocos2dxActivity.getContext(),
								"exit_positive_button"),
						new DialogInterface.OnClickListener() {
							// The empty handler means the positive button only closes the dialog,
							// and the game keeps running.
							public void onClick(DialogInterface dialog, int which) {
							}
						});

				// "Exit" button: finish the activity and kill the process
				builder.setNeutralButton(
						getStringIdentifier(Cocos2dxActivity.getContext(),
								"exit_neutral_button"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								gameActivity.finish();
								// killProcess ends the process at once, so later lifecycle
								// callbacks such as onDestroy may never run.
								android.os.Process.killProcess(android.os.Process
										.myPid());
							}
						});
				builder.show();
			}
		});
	}

	/**
	 * SDK初始化
	 */
	protected void initSDK(Cocos2dxActivity game) {
		Log.d("HN669SDK", "initSDK");
		// Stored before init so that the listener and exit can use the activity.
		gameActivity = game;
		HN669Platform.getInstance().init(game, new HN669InitListener() {
			@Override
			public void onInitResult(int code, String msg) {
				Log.d("HN669SDK", "init result.code:" + code + ";msg:" + msg);
				// The switch has only a default branch, so init codes are logged and nothing
				// reaches Lua.
				switch (code) {
				default:
					break;
				}
			}

			@Override
			public void onLoginResult(int status, HN669Token token) {
				Log.d("HN669SDK", "onLoginResult result. code:" + status);
				// Qualified with SdkManager.this because the listener has a method of the same
				// name; an unqualified call would call itself over and over.
				SdkManager.this.onLoginResult(status, token);
			}

			@Override
			public void onLogout() {
				Log.i("SDK", "onLogout");
				onLogOutResult();

			}

			@Override
			public void onPayResult(int code, String msg) {
				Log.d("HN669SDK", "pay result. code:" + code + ";msg:" + msg);
				// Qualified for the same reason: an unqualified onPayResult would call the
				// listener's own method.
				SdkManager.this.onPayResult(code, msg);
			}

			@Override
			public void onProductQueryResult(
					List<HN669ProductQueryResult> productList) {
				// Calling size assumes the SDK never passes a null list.
				Log.d("HN669SDK", "product query result:" + productList.size());
			}

			@Override
			public void onSwitchAccount(HN669Token token) {
				// Because status 4 is used, Lua gets the new account's token through
				// event_sdk_login_succ, just as for a first login.
				Log.i("SDK", "onSwitchAccount Login succee");
				Log.d("HN669SDK",
						"the login test url is "
								+ HN669SDKTools.getMetaData(gameActivity,
										"HN669_LOGIN_GAME_URL"));
				// 切换账号后按登录成功处理
				SdkManager.this.onLoginResult(4, token);
			}
		});
	}

	/**
	 * These lifecycle pass-throughs must be called from the matching activity callbacks. Each one
	 * logs and forwards to the SDK singleton, except onConfigurationChanged, which only logs.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("HN669SDK", "onActivityResult");
		HN669SDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration config) {
		Log.d("HN669SDK", "onConfigurationChanged");
	}

	public void onDestroy() {
		Log.d("HN669SDK", "onDestroy");
		HN669SDK.getInstance().onDestroy();
	}

	public void onLogOutResult() {
		// Logout carries no payload, so both the second argument and the data passed to Lua are
		// empty strings.
		AppInterface.jsonCallbackRunGL(FUN_EVENT_SDK_LOGOUT_RESULT, "", "");
	}

	/**
	 * SDK调用登录接口的回调
	 * 
	 * @param status
	 *            登录结果 4登录成功。5登录失败
	 * @param token
	 *            登录的token
	 */
	public void onLoginResult(int status, HN669Token token) {
		// Only statuses 4 and 5 reach Lua. Any other status is dropped, and the game gets no login
		// event for it.
		switch (status) {
		case 4:
			Log.d("HN669SDK", "onLogin success");
			try {
				JSONObject json = new JSONObject();
				// On success token must be non-null. The JSON sent to Lua holds exactly three
				// keys: token, userId and appId.
				json.put("token", token.getToken());
				json.put("userId", token.getUserId());
				json.put("appId", token.getAppId());

				AppInterface.jsonCallbackRunGL(FUN_EVENT_SDK_LOGIN_SUCC,
						"", json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			Log.d("HN669SDK", "onLogin fail ");
			AppInterface.jsonCallbackRunGL(FUN_EVENT_SDK_LOGIN_FAIL, "",
					"");
			break;
		default:
			break;
		}
	}

	public void onNewIntent(Intent data) {
		Log.d("HN669SDK", "onNewIntent");
		HN669SDK.getInstance().onNewIntent(data);
	}

	public void onPause() {
		Log.d("HN669SDK", "onPause");
		HN669SDK.getInstance().onPause();
	}

	public void onPayResult(int code, String msg) {
		Log.d("HN669SDK", "pay result. code:" + code + ";msg:" + msg);
		// Only the numeric code reaches Lua, as a decimal string; for example, code 0 becomes "0".
		// msg is logged but not sent.
		AppInterface.jsonCallbackRunGL(FUN_EVENT_SDK_PAY, "", Integer.toString(code));
	}

	public void onRestart() {
		Log.d("HN669SDK", "onRestart");
		HN669SDK.getInstance().onRestart();
	}

	public void onResume() {
		Log.d("HN669SDK", "onResume");
		HN669SDK.getInstance().onResume();
	}

	public void onStart() {
		Log.d("HN669SDK", "onStart");
		HN669SDK.getInstance().onStart();
	}

	public void onStop() {
		Log.d("HN669SDK", "onStop");
		HN669SDK.getInstance().onStop();
	}
}
