/*
 * Connects the game to the SDK core and the channel plugin. init installs an SDK listener that
 * sorts result codes into the game's HN669InitListener, and then starts HN669SDK. A channel login
 * comes back as JSON and is posted to the HN669 server for verification; only a verified token
 * reaches the game. The last verified token is kept here so that role reports can carry its user
 * id.
 */
package com.hn669.sdk.platform;

import android.app.Activity;

import com.hn669.sdk.HN669PayParams;
import com.hn669.sdk.HN669ProductQueryResult;
import com.hn669.sdk.HN669SDK;
import com.hn669.sdk.HN669SDKTools;
import com.hn669.sdk.HN669UserAdapter;
import com.hn669.sdk.HN669UserExtraData;
import com.hn669.sdk.YXFanSDK;
import com.hn669.sdk.analytics.HN669Manager;
import com.hn669.sdk.analytics.HN669UserLog;
import com.hn669.sdk.base.IHN669SDKListener;
import com.hn669.sdk.http.HttpEngine;
import com.hn669.sdk.http.handler.AsyncResponseHandler;
import com.hn669.sdk.http.params.LoginRequestParams;
import com.hn669.sdk.utils.HN669GUtils;
import com.hn669.sdk.verify.HN669Token;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The game's door to the HN669 SDK. The channel's login is verified with the HN669 server before
 * the game hears of it.
 */
public class HN669Platform {

	private static HN669Platform instance;

	/**
	 * Set by init, and every later result is delivered to it, so init must run before any other
	 * call.
	 */
	private HN669InitListener callback;
	/** The last verified login. */
	private HN669Token token;

	private HN669Platform() {
	}

	public static HN669Platform getInstance() {
		if (instance == null) {
			instance = new HN669Platform();
		}
		return instance;
	}

	public void init(Activity activity, final HN669InitListener callback) {
		this.callback = callback;
		// Installed before HN669SDK.init, because init reports code 1 through this listener
		// straight away.
		HN669SDK.getInstance().setSDKListener(new IHN669SDKListener() {
			@Override
			public void onResult(int code, String msg) {
				switch (code) {
				case 4:
					// The verified token follows through onAuthResult.
					break;
				case 5:
					callback.onLoginResult(5, null);
					break;
				case 10:
				case 11:
					callback.onPayResult(code, msg);
					break;
				// Any other code, such as 1 from init, is treated as an init result.
				default:
					callback.onInitResult(code, msg);
					break;
				}
			}

			@Override
			public void onLoginResult(String result) {
				verifyLogin(result, false);
			}

			@Override
			public void onAuthResult(HN669Token authToken) {
				// Stores the token for submitExtraData's user id before telling the game with
				// status 4.
				token = authToken;
				callback.onLoginResult(4, authToken);
			}

			@Override
			public void onLogout() {
				callback.onLogout();
			}

			@Override
			public void onSwitchAccount(String result) {
				verifyLogin(result, true);
			}

			// An account switch that carries no new login data reaches the game as a logout.
			@Override
			public void onSwitchAccount() {
				callback.onLogout();
			}

			@Override
			public void onProductQueryResult(List<HN669ProductQueryResult> data) {
				callback.onProductQueryResult(data);
			}
		});
		HN669SDK.getInstance().init(activity);
	}

	/**
	 * Verifies the channel's login JSON with the HN669 server. A token goes to onAuthResult, or to
	 * onSwitchAccount for an account switch; a refusal or a failure is reported as code 5.
	 */
	private void verifyLogin(String extension, final boolean switchAccount) {
		LoginRequestParams params = new LoginRequestParams();
		// The ints are sent as text, so an app id of 1001 is sent as "1001".
		params.setAppID("" + HN669SDK.getInstance().getAppID());
		params.setChannelID("" + HN669SDK.getInstance().getCurrChannel());
		params.setExtension(extension);
		// The URL comes from the HN669_LOGIN_GAME_URL meta-data. The callbacks below run on the
		// main thread through AsyncResponseHandler.
		HttpEngine.getInstance().login(HN669SDKTools.getMetaData(HN669SDK.getInstance().getContext(), "HN669_LOGIN_GAME_URL"), params,
				new AsyncResponseHandler() {
					@Override
					public void onAsyncSendRequest(int flag) {
					}

					@Override
					public void onAsyncResponseSuccess(int flag, String responseStr) {
						try {
							JSONObject object = new JSONObject(responseStr);
							JSONObject state = object.getJSONObject("state");
							// The reply must contain state.code plus data.userId, data.token and
							// data.appId. Any state code other than 1 reaches the game as
							// onLoginResult(5, null); the server's msg goes no further than
							// onResult.
							if (state.getInt("code") != 1) {
								HN669SDK.getInstance().onResult(5, state.optString("msg"));
								return;
							}
							JSONObject data = object.getJSONObject("data");
							HN669Token authToken = new HN669Token(data.getString("userId"), data.getString("token"),
									data.getInt("appId"));
							// Both branches store the token. A switch stores it here and calls
							// onSwitchAccount at once. A login goes through HN669SDK.onAuthResult,
							// so the listener above stores it and reports status 4.
							if (switchAccount) {
								token = authToken;
								callback.onSwitchAccount(authToken);
							} else {
								HN669SDK.getInstance().onAuthResult(authToken);
							}
						} catch (JSONException e) {
							// A missing key or a body that is not JSON ends here and is reported
							// like a refused login.
							HN669SDK.getInstance().onResult(5, "bad login reply: " + e.getMessage());
						}
					}

					// A cancelled check tells the game nothing, so it gets neither status 4 nor
					// status 5.
					@Override
					public void onAsyncCancel(int flag) {
					}

					@Override
					public void onAsyncException(int flag, Exception ex) {
						HN669SDK.getInstance().onResult(5, "login verification failed: " + ex.getMessage());
					}
				});
	}

	public void login(Activity activity) {
		HN669SDK.getInstance().getUserPlugin().login();
	}

	public void logout() {
		HN669UserAdapter user = HN669SDK.getInstance().getUserPlugin();
		// A plugin that supports "logout" performs its own logout. Otherwise the game hears
		// onLogout at once through the SDK listener.
		if (user.isSupportMethod("logout")) {
			user.logout();
		} else {
			HN669SDK.getInstance().onLogout();
		}
	}

	public void exitGame(HN669ExitListener listener) {
		// Stored first, so the plugin's exit can fetch it with getExitListener when it finishes.
		HN669SDK.getInstance().setExitListener(listener);
		HN669UserAdapter user = HN669SDK.getInstance().getUserPlugin();
		if (user.isSupportMethod("exit")) {
			user.exit();
		} else {
			listener.onGameExit();
		}
	}

	public void pay(Activity activity, HN669PayParams params) {
		YXFanSDK.getInstance().pay(params);
	}

	/**
	 * Gives the role data to the channel, and reports it to the HN669 server.
	 */
	public void submitExtraData(HN669UserExtraData data) {
		// The channel plugin gets the whole object, including the fields that the HN669 report
		// leaves out.
		HN669SDK.getInstance().getUserPlugin().submitExtraData(data);
		Activity activity = HN669SDK.getInstance().getContext();

		HN669UserLog userLog = new HN669UserLog();
		// Before a verified login there is no user id, and the server refuses the report.
		userLog.setUserID(token == null ? null : token.getUserId());
		userLog.setAppID(HN669SDK.getInstance().getAppID());
		userLog.setChannelID(HN669SDK.getInstance().getCurrChannel());
		userLog.setServerID("" + data.getServerID());
		userLog.setServerName(data.getServerName());
		userLog.setRoleID(data.getRoleID());
		userLog.setRoleName(data.getRoleName());
		userLog.setRoleLevel(data.getRoleLevel());
		userLog.setDeviceID(HN669GUtils.getDeviceID(activity));
		// The game's dataType becomes the report's operation type unchanged.
		userLog.setOpType(data.getDataType());
		// Sent with the app key to the URL held in the HN669_ROLE_URL meta-data.
		HN669Manager.getInstance().submitUserInfo(activity, HN669SDKTools.getMetaData(activity, "HN669_ROLE_URL"),
				HN669SDK.getInstance().getAppKey(), userLog);
	}
}
