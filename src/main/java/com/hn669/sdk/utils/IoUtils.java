/*
 * Lets a finally block close a stream without a failure on close escaping from it.
 */
package com.hn669.sdk.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

	/**
	 * Closes the stream, ignoring null and any IOException.
	 */
	public static void closeSilently(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
