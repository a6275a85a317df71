/*
 * Checks under Robolectric that the progress dialog from DialogUtils shows the given text as the
 * second child of its layout, and that the back key does not dismiss it.
 */
package com.hn669.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

	@Test
	public void progressDialogShowsItsMessageAndStaysOnBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog dialog = DialogUtils.createProgressBar(activity, "Loading");
		dialog.show();

		// The first child of the content frame is the dialog's own layout, and the message view is
		// expected at index 1 of it.
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Loading", ((TextView) layout.getChildAt(1)).getText().toString());
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}
}
