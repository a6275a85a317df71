/*
 * Replacement for the HN669 server, on this machine's loopback at the port that the manifest's
 * URLs name. /user/login verifies a channel login: a request whose extension JSON has a uid and a
 * ticket gets a fresh token, kept in tokens. /data/role and /data/device store the reports they get. Every reply
 * is {"state":{"code","msg"}...}: code 1 for success, 2 with a msg for a missing field.
 */
package com.hn669.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class HN669Server {

	public static final int PORT = 18669;

	public static final List<String> tokens = new CopyOnWriteArrayList<String>();
	public static final List<Map<String, String>> roles = new CopyOnWriteArrayList<Map<String, String>>();
	public static final List<Map<String, String>> devices = new CopyOnWriteArrayList<Map<String, String>>();

	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/user/login", new Route("appID", "channelID", "extension") {
			@Override
			JSONObject answer(Map<String, String> form) throws JSONException {
				JSONObject extension = new JSONObject(form.get("extension"));
				String missing = missing(extension, "uid", "ticket");
				if (missing != null) {
					return state(2, "missing " + missing);
				}
				JSONObject data = new JSONObject();
				data.put("userId", extension.getString("uid"));
				String token = UUID.randomUUID().toString();
				tokens.add(token);
				data.put("token", token);
				data.put("appId", Integer.parseInt(form.get("appID")));
				return state(1, "ok").put("data", data);
			}
		});
		server.createContext("/data/role", new Store(roles, "userID", "appID", "roleID", "opType"));
		server.createContext("/data/device", new Store(devices, "appID", "channelID", "deviceID"));
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	static JSONObject state(int code, String msg) throws JSONException {
		JSONObject state = new JSONObject();
		state.put("code", code);
		state.put("msg", msg);
		return new JSONObject().put("state", state);
	}

	/** The first of the keys that is missing or empty, or null. */
	static String missing(JSONObject object, String... keys) {
		for (String key : keys) {
			if (object.optString(key).length() == 0) {
				return key;
			}
		}
		return null;
	}

	/** A POST route: reads the form, refuses a request that lacks a required field. */
	abstract static class Route implements HttpHandler {
		private final String[] required;

		Route(String... required) {
			this.required = required;
		}

		abstract JSONObject answer(Map<String, String> form) throws JSONException;

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			byte[] reply;
			try {
				Map<String, String> form = readForm(exchange.getRequestBody());
				String missing = missing(new JSONObject(form), required);
				reply = (missing != null ? state(2, "missing " + missing) : answer(form)).toString().getBytes("utf-8");
			} catch (JSONException e) {
				reply = ("{\"state\":{\"code\":3,\"msg\":" + JSONObject.quote(e.getMessage()) + "}}").getBytes("utf-8");
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream body = exchange.getResponseBody();
			body.write(reply);
			body.close();
		}
	}

	/** A report route: keeps each report it accepts. */
	static class Store extends Route {
		private final List<Map<String, String>> reports;

		Store(List<Map<String, String>> reports, String... required) {
			super(required);
			this.reports = reports;
		}

		@Override
		JSONObject answer(Map<String, String> form) throws JSONException {
			reports.add(form);
			return state(1, "ok");
		}
	}

	static Map<String, String> readForm(InputStream input) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(input.readAllBytes(), "utf-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
			}
		}
		return form;
	}
}
