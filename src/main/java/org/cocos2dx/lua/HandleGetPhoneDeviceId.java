/*
 * Handler that ignores its arguments and returns the telephony device identifier as its string
 * result.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

class HandleGetPhoneDeviceId implements IHandler {

    @Override
    public String handle(AppInterface gameClass, String funName, String jsonData, String callbackFun)  throws Exception {
    	Activity activity = AppInterface.getActivity();
    	TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
    	// getDeviceId needs the phone-state permission and can return null.
    	return tm.getDeviceId();
    }
}
