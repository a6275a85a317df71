/*
 * Collects device details and sends device and role records to a server through HttpEngine,
 * returning the int from HttpEngine's submit call. Each submit copies its source object into a
 * request params object, turning numeric IDs into strings. It attaches a callback that only logs
 * the outcome. A response is read as JSON holding a "state" object, where code 1 means success and
 * any other code logs state.msg. collectDeviceInfo builds the HN669Device that submitDeviceInfo
 * takes.
 */
package com.hn669.sdk.analytics;

import android.app.Activity;
import android.os.Build;

import com.hn669.sdk.HN669SDK;
import com.hn669.sdk.HN669SDKTools;
import com.hn669.sdk.http.HttpEngine;
import com.hn669.sdk.http.handler.AsyncResponseHandler;
import com.hn669.sdk.http.params.DeviceInfoRequestParams;
import com.hn669.sdk.http.params.RoleInfoRequestParams;
import com.hn669.sdk.log.Log;
import com.hn669.sdk.utils.HN669GUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HN669Manager {
	
	private static HN669Manager instance;
	
	private HN669Manager(){}
	
	public static HN669Manager getInstance() {
		if(instance == null){
			instance = new HN669Manager();
		}
		return instance;
	}
	
	public int submitUserInfo(Activity activity, String url, final String appKey, HN669UserLog userLog){

		Log.d("HN669SDK", "begin submit user info to hn669server:"+userLog.getOpType());
		
		RoleInfoRequestParams params = new RoleInfoRequestParams();
		params.setUserID(userLog.getUserID());
		params.setAppID(""+userLog.getAppID());
		params.setChannelID(""+userLog.getChannelID());
		params.setServerID(userLog.getServerID());
		params.setServerName(userLog.getServerName());
		params.setRoleID(userLog.getRoleID());
		params.setRoleName(userLog.getRoleName());
		params.setRoleLevel(userLog.getRoleLevel());
		
		params.setDeviceID(userLog.getDeviceID());
		params.setOpType(""+userLog.getOpType());
		
		return HttpEngine.getInstance().submitUserRoleInfo(url, params, new SimpleAsyncCallback(){
			
			@Override
			public void onAsyncResponseSuccess(int flag, String responseStr) {
				super.onAsyncResponseSuccess(flag, responseStr);
				
				// An empty response is ignored without a log. A body without "state" or "code"
				// throws a JSONException, which is only printed.
				if(HN669SDKTools.isNullOrEmpty(responseStr)){
					return;
				}
				
				try {
					JSONObject object = new JSONObject(responseStr);
					JSONObject state = object.getJSONObject("state");
					
					// For example, {"state":{"code":0,"msg":"bad"}} logs a failure with code 0 and
					// msg bad.
					int code = state.getInt("code");
					if(code != 1){
						String msg = state.getString("msg");
						Log.d("HN669SDK", "submit user info failed. the state is code: " + code + " msg: " + msg);	
					}else{
						Log.d("HN669SDK", "submit user info success");	
					}	
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onAsyncException(int flag, Exception ex) {
				super.onAsyncException(flag, ex);
				// A failed request is only logged with the exception's message; nothing is retried
				// or reported to the game.
				Log.d("HN669SDK", "submit user info failed.\n" + ex.getMessage());
			}
		});
	}
	
	public int submitDeviceInfo(Activity activity, String url, String appKey, HN669Device device){
		
		Log.d("HN669SDK", "begin submit device info to hn669server");
		
		DeviceInfoRequestParams params = new DeviceInfoRequestParams();
		params.setAppID(""+device.getAppID());
		params.setDeviceID(device.getDeviceID());
		params.setMac(device.getMac());
		params.setDeviceType(device.getDeviceType());
		params.setDeviceOS(""+device.getDeviceOS());
		String deviceDpi = device.getDeviceDpi();
		// The multiplication sign becomes "#", so a value such as 1080×1920 is sent as 1080#1920.
		// A null dpi would throw here before any request is made.
		deviceDpi = deviceDpi.replace("×", "#");
		params.setDeviceDpi(deviceDpi);
		params.setChannelID(""+device.getChannelID());
	
		return HttpEngine.getInstance().submitDeviceInfo(url, params, new SimpleAsyncCallback(){
			
			@Override
			public void onAsyncResponseSuccess(int flag, String responseStr) {
				super.onAsyncResponseSuccess(flag, responseStr);
				
				// Same handling as the role callback: an empty body is ignored and JSON errors are
				// only printed.
				if(HN669SDKTools.isNullOrEmpty(responseStr)){
					return;
				}
				
				try {
					JSONObject object = new JSONObject(responseStr);
					JSONObject state = object.getJSONObject("state");
					
					int code = state.getInt("code");
					if(code != 1){
						String msg = state.getString("msg");
						Log.d("HN669SDK", "submit device info failed. the state is code: " + code + " msg: " + msg);
					}else{
						Log.d("HN669SDK", "submit device info success");	
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onAsyncException(int flag, Exception ex) {
				super.onAsyncException(flag, ex);
				Log.d("HN669SDK", "submit device info failed.\n" + ex.getMessage());
			}
		});
	}
	
	/**
	 * Returns null when any lookup throws, so callers must check the result before passing it to
	 * submitDeviceInfo.
	 */
	public HN669Device collectDeviceInfo(Activity activity, Integer appID, Integer channelId, Integer subChannelID){
		HN669Device device;
		try {
			device = new HN669Device();
			device.setAppID(appID);
			device.setChannelID(channelId);
			device.setSubChannelID(HN669SDK.getInstance().getSubChannel());
			device.setDeviceID(HN669GUtils.getDeviceID(activity));
			device.setMac(HN669GUtils.getMacAddress(activity));
			device.setDeviceType(Build.MODEL);
			device.setDeviceOS(1);
			device.setDeviceDpi(HN669GUtils.getScreenDpi(activity));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("HN669SDK", e.getMessage());
			device = null;
		}
		return device;
	}
	
	/**
	 * The base callback does nothing, so each anonymous subclass overrides only success and
	 * exception, and their super calls have no effect.
	 */
	private static class SimpleAsyncCallback extends AsyncResponseHandler{

		@Override
		public void onAsyncSendRequest(int flag) {
			
		}

		@Override
		public void onAsyncResponseSuccess(int flag, String responseStr) {
			
		}

		@Override
		public void onAsyncCancel(int flag) {
			
		}

		@Override
		public void onAsyncException(int flag, Exception ex) {
			
		}
		
	}

}
