// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): one <action> of a request envelope.
package stubs;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An action of the request: its id as sent (trimmed) and its params. Keys are trimmed and matched
 * case-insensitively ("userid " and "DBPath" / "dbpath" all work); values are trimmed.
 */
public final class Action {
	public final String id;
	/** lower-cased key -> trimmed value */
	private final Map<String, String> params = new LinkedHashMap<>();

	Action(String id) {
		this.id = id.trim();
	}

	/** Whether this action has the given id, ignoring case. */
	public boolean is(String otherId) {
		return id.equalsIgnoreCase(otherId);
	}

	/**
	 * The trimmed value, or "" when the param is missing, blank, or the text "null" (the client
	 * writes a Java null that way).
	 */
	public String get(String key) {
		String v = params.get(key.trim().toLowerCase(Locale.ROOT));
		if (v == null || v.equals("null")) {
			return "";
		}
		return v;
	}

	/** get(key) URL-decoded as UTF-8, for the params the client URL-encodes (protocol.md §2). */
	public String decoded(String key) {
		String v = get(key);
		try {
			return URLDecoder.decode(v, StandardCharsets.UTF_8).trim();
		} catch (IllegalArgumentException e) {
			return v;
		}
	}

	/** get(key) as a number, or def when it is not one. */
	public int getInt(String key, int def) {
		try {
			return Integer.parseInt(get(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * get(key) with the sendmail wrapping removed: the client sends the literal text
	 * {@code <![CDATA[...]]>}, with an inner ]]> split as ]]]]><![CDATA[>.
	 */
	public String cdata(String key) {
		String v = get(key);
		if (v.startsWith("<![CDATA[") && v.endsWith("]]>")) {
			v = v.substring(9, v.length() - 3).replace("]]]]><![CDATA[>", "]]>");
		}
		return v.trim();
	}

	/** All params, lower-cased key -> trimmed value, in request order. */
	public Map<String, String> params() {
		return Collections.unmodifiableMap(params);
	}

	@Override
	public String toString() {
		return id + params;
	}

	/** Parses a request envelope: {@code <request><action id><param key>v</param>...</action>...</request>}. */
	static List<Action> parse(byte[] body) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(body)).getDocumentElement();
		List<Action> actions = new ArrayList<>();
		NodeList list = root.getElementsByTagName("action");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			Action a = new Action(e.getAttribute("id"));
			for (Element p : OaData.children(e, "param")) {
				a.params.put(p.getAttribute("key").trim().toLowerCase(Locale.ROOT), p.getTextContent().trim());
			}
			actions.add(a);
		}
		return actions;
	}
}
