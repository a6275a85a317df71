/*
 * Connects the HN669 SDK to the YXF channel SDK. Login, the exit prompt, role data reporting and
 * payment are each passed to YXFSDKManager, using the activity from HN669SDK.getContext(). The
 * channel's callbacks come back as HN669SDK.onResult codes or as onLoginResult JSON. The singleton
 * keeps uid, set on a successful login, and roleInfo, set by the last submitGameData.
 * submitGameData and pay report code 7 and stop while uid is empty, so login must succeed first.
 */
package com.hn669.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;
import com.hn669.sdk.log.Log;
import com.hn669.sdk.platform.HN669ExitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class YXFanSDK {

	private static final String TAG = YXFanSDK.class.getSimpleName();

	private static YXFanSDK instance;

	private YXFanSDK() {
	}

	public static YXFanSDK getInstance() {
		if (instance == null) {
			instance = new YXFanSDK();
		}
		return instance;
	}

	/**
	 * With no network this reports code 0 and never opens the channel login screen; otherwise it
	 * shows the channel login and forwards the result.
	 */
	public void login() {
		Log.d(TAG, "login ---->");
		
		if(!HN669SDKTools.isNetworkAvailable(HN669SDK.getInstance().getContext())){
			HN669SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		final Activity activity = HN669SDK.getInstance().getContext();
		YXFSDKManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
				@Override
				public void loginSuccess(LogincallBack logincallBack) {
					// A null callback counts as a failed login and is reported as code 5.
					if (logincallBack != null) {
						HN669SDK.getInstance().onResult(4, "login success.");
						JSONObject paramJson = new JSONObject();
						try {
							// uid is set before any put, so it is recorded even if building the
							// JSON fails; it is what unlocks submitGameData and pay.
							uid = logincallBack.userId;
							paramJson.put("uid", logincallBack.userId);
							paramJson.put("ticket", logincallBack.sign);
							paramJson.put("userName", logincallBack.username);
							paramJson.put("logintime", logincallBack.logintime);
							paramJson.put("isok", logincallBack.isok);

						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							// The finally block delivers the JSON even when a put throws, so the
							// game may receive only the fields added before the failure.
							Log.d(TAG, "loginSuccess ---->result: " + paramJson.toString());
							HN669SDK.getInstance().onLoginResult(paramJson.toString());
						}

					} else {
						HN669SDK.getInstance().onResult(5, "login failed, sign error.");
					}
				}

				@Override
				public void loginError(LoginErrorMsg loginErrorMsg) {
					Log.d(TAG, "loginError ---->code: " + loginErrorMsg.code + " ,msg: " + loginErrorMsg.msg);
					Toast.makeText(activity, loginErrorMsg.msg, Toast.LENGTH_LONG).show();
					HN669SDK.getInstance().onResult(5, loginErrorMsg.msg);
				}
			});
	}

	/**
	 * Asks before exiting. The positive button has no listener and only closes the dialog. The
	 * neutral button runs logout, which ends in the game's exit listener.
	 */
	public void exit() {
		Log.d(TAG, "exit ----> ");

		final Activity activity = HN669SDK.getInstance().getContext();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(YXFanSDK.getStringIdentifier(activity, "hn669_game_exit_title"));
		builder.setMessage(YXFanSDK.getStringIdentifier(activity, "hn669_game_exit_message"));
		builder.setCancelable(true);
		builder.setPositiveButton(YXFanSDK.getStringIdentifier(activity, "hn669_game_exit_positive"), null);
		builder.setNeutralButton(YXFanSDK.getStringIdentifier(activity, "hn669_game_exit_neutral"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logout();
			}
		});
		builder.show();
	}

	/**
	 * Looks up a string resource id by name in the app's package; it returns -1 for a null
	 * context, and Android's getIdentifier gives 0 for an unknown name.
	 */
	private static int getStringIdentifier(Context context, String name) {
		if (context != null) {
			context = context.getApplicationContext();
			return context.getResources().getIdentifier(name, "string", context.getPackageName());
		}
		return -1;
	}

	/**
	 * Logs out of the channel with the last submitted role, then calls the exit listener on both
	 * success and error, so the game exits however the channel answers.
	 */
	private void logout() {
		Log.d(TAG, "logout ----> ");

		// If submitGameData never ran, an empty RoleInfo is sent instead of null.
		if (roleInfo == null) {
			roleInfo = new RoleInfo();
		}

		Activity activity = HN669SDK.getInstance().getContext();
		YXFSDKManager.getInstance(activity).LoginOut(roleInfo, 5, new onRoleListener() {
				@Override
				public void onSuccess(RolecallBack rolecallBack) {
					Log.d(TAG, "exit onSuccess ----> " + rolecallBack.toString());
					HN669ExitListener exitListener = HN669SDK.getInstance().getExitListener();
					if (exitListener != null) {
						exitListener.onGameExit();
					}
				}

				@Override
				public void onError(RolecallBack rolecallBack) {
					Log.d(TAG, "exit onError ----> " + rolecallBack.toString());
					HN669ExitListener exitListener = HN669SDK.getInstance().getExitListener();
					if (exitListener != null) {
						exitListener.onGameExit();
					}
				}
			});
	}

	/**
	 * Builds a RoleInfo from userData, keeps it for logout and reports it to the channel with a
	 * scene number; any exception, such as from a null userData, is only logged.
	 */
	public void submitGameData(HN669UserExtraData userData) {
		Log.d(TAG, "submitGameData ---------> ");
		
		if(TextUtils.isEmpty(uid)){
			HN669SDK.getInstance().onResult(7, "The sdk has not been logged in yet.");
			return;
		}
		
		try {
			RoleInfo role = new RoleInfo();
			role.setRoleName(userData.getRoleName());
			role.setRoleLevel(userData.getRoleLevel());
			role.setRoleVIP(userData.getVip());
			role.setServerID("" + userData.getServerID());
			role.setServerName(userData.getServerName());
			// Stored before the scene check, so data types that are not reported still change the
			// role that logout sends.
			this.roleInfo = role;

			// Data type 1 becomes scene 2 and type 2 becomes scene 1; types 3 to 5 keep their
			// value, and any other type leaves 0.
			int nScene = 0;
			switch (userData.getDataType()) {
				case 1:
					nScene = 2;
					break;
				case 2:
					nScene = 1;
					break;
				case 3:
					nScene = 3;
					break;
				case 4:
					nScene = 4;
					break;
				case 5:
					nScene = 5;
					break;
			}
			// Only data types with a matching scene are reported to the channel SDK
			if (nScene > 0) {
				Activity activity = HN669SDK.getInstance().getContext();
				YXFSDKManager.getInstance(activity).getRoleInfo(activity, role, nScene, new onRoleListener() {
						@Override
						public void onSuccess(RolecallBack rolecallBack) {
							Log.d(TAG, "submitGameData onSuccess ----> " + rolecallBack.toString());
						}

						@Override
						public void onError(RolecallBack rolecallBack) {
							Log.d(TAG, "submitGameData onError ----> " + rolecallBack.toString());
						}
					});
			}
		} catch (Exception e) {
			Log.d(TAG, "submitGameData Exception failed");
		}
	}

	/**
	 * Reports code 10 with the channel's message on success and 11 on error; an exception while
	 * building or starting the payment is also reported as 11.
	 */
	public void pay(HN669PayParams payParams) {
		Log.d(TAG, "pay ---->");
		if(TextUtils.isEmpty(uid)){
			HN669SDK.getInstance().onResult(7, "The sdk has not been logged in yet.");
			return;
		}

		try {
			// Packs uid, extension and role name; for example, uid 123, extension abc and role
			// Hero give "uid:123&ext:abc&rn:Hero".
			StringBuilder builder = new StringBuilder();
			builder.append("uid:").append(uid).append("&");
			builder.append("ext:").append(payParams.getExtension()).append("&");
			builder.append("rn:").append(payParams.getRoleName());
			
			String roleId = payParams.getRoleId();
			String money = "" + (payParams.getPrice() / 100);
			String serverId = payParams.getServerId();
			String productName = payParams.getProductName();
			String productDesc = payParams.getProductDesc();
			String attach = builder.toString();

			Log.d(TAG, "pay ----> roleId： " + roleId);
			Log.d(TAG, "pay ----> money： " + money);
			Log.d(TAG, "pay ----> serverId： " + serverId);
			Log.d(TAG, "pay ----> productName： " + productName);
			Log.d(TAG, "pay ----> productDesc： " + productDesc);
			Log.d(TAG, "pay ----> attach： " + attach + "size: " + attach.length());

			final Activity activity = HN669SDK.getInstance().getContext();
			YXFSDKManager.getInstance(activity).showPay(activity, roleId, money, serverId, productName, productDesc, attach, new OnPaymentListener() {
					@Override
					public void paymentSuccess(PaymentCallback paymentCallback) {
						Log.d(TAG, "paymentSuccess ----> " + paymentCallback.toString());
						HN669SDK.getInstance().onResult(10, paymentCallback.msg);
					}

					@Override
					public void paymentError(PaymentErrorMsg paymentErrorMsg) {
						Log.d(TAG, "paymentError ----> " + paymentErrorMsg.toString());
						HN669SDK.getInstance().onResult(11, paymentErrorMsg.msg);
					}
				});
		} catch (Exception e) {
			HN669SDK.getInstance().onResult(11, e.getMessage());
		}
	}

	/**
	 * Empty until a successful login; checked by submitGameData and pay.
	 */
	private String uid;
	private RoleInfo roleInfo;

}
