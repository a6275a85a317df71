/*
 * Turns a purchase request sent as JSON from Lua into a pay-parameter object and starts the
 * platform payment on the game activity. An empty request skips everything. Any missing or wrongly
 * typed key aborts before pay is called. In every case an empty string is returned at once, and
 * the payment result reaches Lua later through SdkManager.onPayResult.
 */
package org.cocos2dx.lua;

import android.text.TextUtils;

import com.hn669.sdk.HN669PayParams;
import com.hn669.sdk.log.Log;
import com.hn669.sdk.platform.HN669Platform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
class HandleSdkPay implements IHandler {

	@Override
	public String handle(final AppInterface gameClass, String funName, String jsonData, String callbackFun)  throws Exception {
		Log.d("HN669SDK", "HandleSdkPay");
    	if (!TextUtils.isEmpty(jsonData)) {
    		Log.d("HN669SDK", "pay start");
    		try {
				JSONObject jsonObject = new JSONObject(jsonData);
				// All thirteen keys are required, and their spelling must match the Lua side
				// exactly. Casing is not uniform: productId is camel case, while productname and
				// roleid are lower case.
				int amount = jsonObject.getInt("amount"); //充值金额
        		String productname = jsonObject.getString("productname"); //商品名称
        		String productid = jsonObject.getString("productId"); //商品id
        		String productdesc = jsonObject.getString("productdesc"); //商品描述
        		String roleId = jsonObject.getString("roleid"); //角色id
        		String roleName = jsonObject.getString("rolename"); //角色名
        		int roleLevel = jsonObject.getInt("rolelevel"); //角色等级
        		String orderid = jsonObject.getString("orderid"); //订单id
        		// serverid is read as a string here, whereas the log handler reads it as an int.
        		String serverid = jsonObject.getString("serverid"); //区服id
        		String servername = jsonObject.getString("servername"); //区服名称
        		String ext = jsonObject.getString("ext"); //扩展字段
        		int hasYB = jsonObject.getInt("hasYB"); //元宝数量
        		String vipLevel = jsonObject.getString("viplevel"); //VIP等级
        		Log.d("HandleSdkPay", "pay: sdkUserId=" + roleId + ",amount=" + amount + ",productName=" + productname 
        				+ ",productId=" + productid + ",appUserId=" + roleId
        				+ ",appUserName=" + roleName + ",orderid="+ orderid + ",serverid="+ serverid+ ",ext=" + ext + ",hasYB=" + Integer.toString(hasYB));
        		// 进入支付界面
				HN669PayParams payParam = new HN669PayParams();
            	payParam.setOrderID(orderid);
            	// The buy count is fixed at 1, so amount is the price of a single item.
            	payParam.setBuyNum(1); //购买数量为1个
            	payParam.setCoinNum(hasYB); //元宝数量
            	payParam.setExtension(ext);
            	payParam.setPrice(amount);
            	payParam.setProductId(productid);
            	payParam.setProductName(productname);
            	payParam.setProductDesc(productdesc);
            	payParam.setRoleId(roleId);
            	payParam.setRoleLevel(roleLevel);
            	payParam.setRoleName(roleName);
            	payParam.setServerId(serverid);
            	payParam.setServerName(servername);
            	payParam.setVip(vipLevel);
                //调用支付方法
            	HN669Platform.getInstance().pay(gameClass._activity, payParam);
	            // This runs once pay returns, which does not mean the payment has completed.
	            Log.d("HN669SDK", "pay finish");
			} catch (JSONException e) {				
				e.printStackTrace();
			}
    	}
        return "";
    }	
}
