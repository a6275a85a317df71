/*
 * Tests leaving the game with the back key. The first "Leave" dialog closes on its positive button
 * without any channel call. Its neutral button leads to LoginOut with scene 5 and a second "Exit"
 * dialog. In that dialog the positive button keeps the game running, and the neutral button
 * finishes the activity and kills the process.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.game.sdk.YXFSDKManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends AppTest {

	/** Presses the back key, and returns the dialog that it opens. */
	AlertDialog back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// getLatestDialog returns the last dialog shown, so if the key opened none it returns an
		// earlier dialog.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Clicks the dialog's button, and returns the dialog that is open then. */
	static AlertDialog click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Idling runs the work that the click posted, so a dialog opened by the click is already
		// shown when it is read here.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void backKeyLeavesTheGameThroughBothDialogs() {
		AlertDialog channel = back();
		assertEquals("Leave", shadowOf(channel).getTitle());
		click(channel, AlertDialog.BUTTON_POSITIVE);
		assertTrue(YXFSDKManager.calls.isEmpty());

		AlertDialog game = click(back(), AlertDialog.BUTTON_NEUTRAL);
		// The five role fields print as null because RoleInfo's toString joins fields that nothing
		// has set.
		assertEquals("LoginOut 5 null,null,null,null,null", YXFSDKManager.calls.get(0));
		assertEquals("Exit", shadowOf(game).getTitle());
		click(game, AlertDialog.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());

		click(click(back(), AlertDialog.BUTTON_NEUTRAL), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
