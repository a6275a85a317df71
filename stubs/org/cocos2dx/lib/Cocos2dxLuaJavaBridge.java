/*
 * Stand-in for the Cocos2d-x Lua bridge: it plays the Lua VM, printing each call of a Lua global
 * function as name(value) and keeping it in calls.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

	public static final List<String> calls = new ArrayList<String>();

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		String call = luaFunctionName + "(" + value + ")";
		System.out.println("Lua: " + call);
		calls.add(call);
		// This stub always returns 0; the engine's version is a native method that passes the
		// value to the Lua function.
		return 0;
	}
}
