/*
 * exitGame calls this directly when the channel plugin has no exit.
 */
package com.hn669.sdk.platform;

public interface HN669ExitListener {
	void onGameExit();
}
