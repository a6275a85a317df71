/*
 * Builds a url-encoded form body from any bean by reflection, with one key=value pair per instance
 * field that is set.
 */
package com.hn669.sdk.http.params;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

/**
 * The form of a POST request: each field of a request bean that is set, under the field's name.
 */
public class PostRequestParams {

	private final StringBuilder form = new StringBuilder();

	public static PostRequestParams createRequestParams(Object bean) {
		PostRequestParams params = new PostRequestParams();
		try {
			// getDeclaredFields covers only the bean's own class, not inherited fields, and
			// returns them in no fixed order, so the order of keys in the form may vary.
			for (Field field : bean.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(bean);
				// Null fields are skipped, so an appID of "12" with a null channelID gives just
				// "appID=12".
				if (value != null) {
					params.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return params;
	}

	private void put(String key, String value) {
		try {
			if (form.length() > 0) {
				form.append('&');
			}
			// Both the key and the value are encoded as UTF-8, so a value of "a b&c" becomes
			// "a+b%26c".
			form.append(URLEncoder.encode(key, "utf-8")).append('=').append(URLEncoder.encode(value, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The url-encoded form, "key=value&key=value".
	 */
	@Override
	public String toString() {
		return form.toString();
	}
}
