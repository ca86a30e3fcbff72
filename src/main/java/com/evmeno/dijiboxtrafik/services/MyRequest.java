package com.evmeno.dijiboxtrafik.services;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyRequest {

	private static final int TIMEOUT = 5000;

	/**
	 * GET of url + data (joined as they are); returns the body, null on failure.
	 */
	public static String callServiceQuery(String url, String data) {
		return call(url + data, null);
	}

	/**
	 * POST of the raw body to url; returns the body, null on failure.
	 */
	public static String callServicePost(String url, String body) {
		return call(url, body);
	}

	private static String call(String url, String body) {
		HttpURLConnection _connection = null;
		try {
			_connection = (HttpURLConnection) new URL(escape(url)).openConnection();
			_connection.setConnectTimeout(TIMEOUT);
			_connection.setReadTimeout(TIMEOUT);
			if (body != null) {
				_connection.setRequestMethod("POST");
				_connection.setDoOutput(true);
				_connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream _out = _connection.getOutputStream();
				_out.write(body.getBytes("UTF-8"));
				_out.close();
			}
			InputStream _in = _connection.getInputStream();
			ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
			byte[] _buffer = new byte[4096];
			int _count;
			while ((_count = _in.read(_buffer)) != -1)
				_bytes.write(_buffer, 0, _count);
			_in.close();
			return _bytes.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (_connection != null)
				_connection.disconnect();
		}
	}

	/**
	 * Percent-encodes the characters that may not stand in a URL (spaces, non-ASCII, ...);
	 * a valid %xx escape is kept as it is.
	 */
	private static String escape(String url) throws Exception {
		StringBuilder _sb = new StringBuilder();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c == '%' && i + 2 < url.length() && isHex(url.charAt(i + 1)) && isHex(url.charAt(i + 2))
					|| c < 128 && (Character.isLetterOrDigit(c) || "-._~:/?@!$&'()*+,;=".indexOf(c) >= 0)) {
				_sb.append(c);
			} else {
				int cp = url.codePointAt(i);
				i += Character.charCount(cp) - 1;
				for (byte b : new String(Character.toChars(cp)).getBytes("UTF-8"))
					_sb.append(String.format("%%%02X", b & 0xff));
			}
		}
		return _sb.toString();
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0 && c < 128;
	}
}
