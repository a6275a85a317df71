/*
 * Reads a role report sent as JSON from the Lua side and submits it to the platform SDK as user
 * extra data. An empty string and malformed JSON both end quietly, and the handler always returns
 * an empty string.
 */
package org.cocos2dx.lua;

import android.text.TextUtils;

import com.hn669.sdk.HN669UserExtraData;
import com.hn669.sdk.log.Log;
import com.hn669.sdk.platform.HN669Platform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报
 */
class HandleSdkLog implements IHandler {
	@Override
	public String handle(AppInterface gameClass, String funName, String jsonData, String callbackFun)  throws Exception {
    	if (!TextUtils.isEmpty(jsonData)) {
    		try {
				JSONObject jsonObject = new JSONObject(jsonData);
				// Every key is required. A missing or wrongly typed key throws JSONException,
				// which is caught below, so nothing at all is submitted.
				int dataType = jsonObject.getInt("logId");
        		String roleId = jsonObject.getString("roleId");
        		String roleName = jsonObject.getString("rolename");
        		int rolelevel = jsonObject.getInt("rolelevel");
        		int serverid = jsonObject.getInt("serverid");
        		String serverName = jsonObject.getString("servername");
        		int nMoney = jsonObject.getInt("YB");
        		Log.d("HandleSdkPay", "log: dataType=" + dataType + ",roleId=" + roleId + ",rolename=" + roleName + ",rolelevel=" + rolelevel +
        				",serverid=" + serverid + ",ServerName=" + serverName + ",nMoney=" + nMoney);
        		// 上报用户信息
                HN669UserExtraData userData = new HN669UserExtraData();
                userData.setDataType(dataType);
                userData.setMoneyNum(nMoney);
                // Creation time and level-up time both take the current time in whole seconds; for
                // example, 12345 ms becomes 12.
                userData.setRoleCreateTime(System.currentTimeMillis() / 1000L);
                userData.setRoleID(roleId);
                userData.setRoleName(roleName);
                // The level is sent as a decimal string, so 35 becomes "35".
                userData.setRoleLevel(Integer.toString(rolelevel));
                userData.setRoleLevelUpTime(System.currentTimeMillis() / 1000L);
                userData.setServerID(serverid);
                userData.setServerName(serverName);
                HN669Platform.getInstance().submitExtraData(userData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
        return "";
    }	
}
