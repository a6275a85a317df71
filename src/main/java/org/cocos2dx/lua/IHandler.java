/*
 * callJava passes its own arguments, plus the bridge instance, to handle.
 */
package org.cocos2dx.lua;

/**
 * One Lua call, registered in AppInterface under its name.
 */
interface IHandler {
	String handle(AppInterface gameClass, String funName, String jsonData, String callbackFun) throws Exception;
}
