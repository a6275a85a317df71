/*
 * Tests that Lua's pay and role calls reach the channel SDK with fields mapped from the Lua JSON,
 * and that role data also reaches the server's role store. PAY and role build the JSON that Lua
 * would pass, and lastChannelCall reads the newest entry in the channel's call list;
 * PayAndRoleRulesTest reuses all three.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import com.game.sdk.YXFSDKManager;
import com.hn669.server.HN669Server;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.Callable;

public class PayAndRoleTest extends AppTest {

	static final String PAY = "{\"amount\":600,\"productname\":\"Gems\",\"productId\":\"p60\",\"productdesc\":\"60 gems\","
			+ "\"roleid\":\"r7\",\"rolename\":\"Hero\",\"rolelevel\":12,\"orderid\":\"o1\",\"serverid\":\"3\","
			+ "\"servername\":\"S3\",\"ext\":\"e1\",\"hasYB\":60,\"viplevel\":\"2\"}";

	static String role(int logId) {
		return "{\"logId\":" + logId + ",\"roleId\":\"r7\",\"rolename\":\"Hero\",\"rolelevel\":12,\"serverid\":3,"
				+ "\"servername\":\"S3\",\"YB\":60}";
	}

	static String lastChannelCall() {
		return YXFSDKManager.calls.get(YXFSDKManager.calls.size() - 1);
	}

	@Test
	public void luaPayReachesTheChannelAndLuaHearsPaid() throws Exception {
		login();
		YXFSDKManager.setPaying(true);
		assertEquals("", AppInterface.callJava("SdkPay", PAY, ""));

		// The amount 600 arrives as money 6, divided by 100, and attach carries the uid, ext and
		// role name together.
		assertEquals("showPay r7,6,3,Gems,60 gems,uid:42&ext:e1&rn:Hero", lastChannelCall());
		assertEquals("event_sdk_pay(10)", awaitLua());
	}

	@Test
	public void luaRoleDataReachesTheChannelAndTheServer() throws Exception {
		login();
		AppInterface.callJava("SdkLog", role(1), "");

		// logId 1 goes to the channel as scene 2, and the role's VIP field stays null.
		assertEquals("getRoleInfo 2 Hero,12,null,3,S3", lastChannelCall());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !HN669Server.roles.isEmpty();
			}
		});
		Map<String, String> report = HN669Server.roles.get(0);
		assertEquals("42", report.get("userID"));
		// logId 1 reaches the server as opType 1.
		assertEquals("1", report.get("opType"));
		assertEquals("r7", report.get("roleID"));
		assertEquals("Hero", report.get("roleName"));
		assertEquals("12", report.get("roleLevel"));
		assertEquals("3", report.get("serverID"));
		assertEquals(DEVICE_ID, report.get("deviceID"));
	}
}
