// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the people and departments of stubs/data/people.xml, the attachment registry, and small
// helpers (XML escaping, ids, paging, DOM reading) for the areas.
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Data loaded at start and at every reset. People and departments are read-only; the attachment
 * registry is filled by the areas while they load (and may grow later).
 */
public final class OaData {
	public static final String HOST = "oa-server.example";

	/** A department: a top one (parent null, as in the login Alldept) or a sub-department. */
	public static final class Dept {
		public final String id;
		public final String name;
		public final String address;
		public final String fax;
		public final Dept parent;
		public final List<Dept> subs = new ArrayList<>();
		/** Staff of a sub-department, in file order. */
		public final List<User> staff = new ArrayList<>();

		Dept(Element e, Dept parent) {
			this.id = attr(e, "id");
			this.name = attr(e, "name");
			this.address = attr(e, "address");
			this.fax = attr(e, "fax");
			this.parent = parent;
		}

		/** Staff of this department and of its sub-departments. */
		public List<User> allStaff() {
			List<User> all = new ArrayList<>(staff);
			for (Dept d : subs) {
				all.addAll(d.allStaff());
			}
			return all;
		}

		@Override
		public String toString() {
			return name + "(" + id + ")";
		}
	}

	/** A file served at {@code http://oa-server.example/att/<id>/<name>}. */
	public static final class Attachment {
		public final String id;
		public final String name;
		public final byte[] bytes;

		Attachment(String id, String name, byte[] bytes) {
			this.id = id;
			this.name = name;
			this.bytes = bytes;
		}

		public String url() {
			return attachmentUrl(id, name);
		}

		/** Size as shown to the user, e.g. "512B" or "12KB". */
		public String sizeText() {
			return bytes.length < 1024 ? bytes.length + "B" : (bytes.length + 1023) / 1024 + "KB";
		}
	}

	/** The data folder (stubs/data). */
	public final File dir;
	/** {@code <version>} of people.xml (default 1). */
	public final int version;
	/** {@code <package>} of people.xml, the package file name in the version file. */
	public final String packageName;
	/** Top departments in file order (the login Alldept). */
	public final List<Dept> tops = new ArrayList<>();
	/** Every person, in file order. */
	public final List<User> people = new ArrayList<>();
	private final Map<String, Attachment> attachments = new LinkedHashMap<>();

	OaData(File dir) {
		this.dir = dir;
		Element root = readXml("people.xml");
		if (root == null) {
			throw new IllegalStateException("missing " + new File(dir, "people.xml"));
		}
		String v = text(root, "version");
		this.version = v.isEmpty() ? 1 : Integer.parseInt(v);
		String p = text(root, "package");
		this.packageName = p.isEmpty() ? "FZOA.apk" : p;
		for (Element te : children(root, "dept")) {
			Dept top = new Dept(te, null);
			tops.add(top);
			for (Element se : children(te, "dept")) {
				Dept sub = new Dept(se, top);
				top.subs.add(sub);
				for (Element pe : children(se, "person")) {
					User u = new User(pe, sub);
					sub.staff.add(u);
					people.add(u);
				}
			}
		}
	}

	/** Root element of a file in the data folder, or null if there is no such file. */
	public Element readXml(String fileName) {
		File f = new File(dir, fileName);
		if (!f.isFile()) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + f + ": " + e, e);
		}
	}

	// ---- people

	/** People who can log in. */
	public List<User> users() {
		List<User> list = new ArrayList<>();
		for (User u : people) {
			if (u.canLogin()) {
				list.add(u);
			}
		}
		return list;
	}

	public User byUsername(String username) {
		for (User u : people) {
			if (u.canLogin() && u.username.equalsIgnoreCase(username.trim())) {
				return u;
			}
		}
		return null;
	}

	public User byUserid(String userid) {
		for (User u : people) {
			if (!u.userid.isEmpty() && u.userid.equalsIgnoreCase(userid.trim())) {
				return u;
			}
		}
		return null;
	}

	/**
	 * The person a name stands for: a cname ("张三", also "CN=张三/O=..." or "张三/..."), an e-mail
	 * address, a username or a userid. Null if none.
	 */
	public User byName(String name) {
		String n = name.trim();
		if (n.regionMatches(true, 0, "CN=", 0, 3)) {
			n = n.substring(3);
		}
		int slash = n.indexOf('/');
		if (slash >= 0 && n.indexOf('@') < 0) {
			n = n.substring(0, slash);
		}
		n = n.trim();
		if (n.isEmpty()) {
			return null;
		}
		for (User u : people) {
			if (u.cname.equals(n) || u.email.equalsIgnoreCase(n)
					|| (u.canLogin() && u.username.equalsIgnoreCase(n)) || u.userid.equalsIgnoreCase(n)) {
				return u;
			}
		}
		return null;
	}

	/** The people of a list of names separated by ; or , (unknown names and repeats dropped). */
	public List<User> byNames(String names) {
		List<User> list = new ArrayList<>();
		for (String n : names.split("[;,；，]")) {
			User u = byName(n);
			if (u != null && !list.contains(u)) {
				list.add(u);
			}
		}
		return list;
	}

	// ---- departments

	/** A department of any level by id, or null. */
	public Dept dept(String id) {
		for (Dept top : tops) {
			if (top.id.equalsIgnoreCase(id.trim())) {
				return top;
			}
			for (Dept sub : top.subs) {
				if (sub.id.equalsIgnoreCase(id.trim())) {
					return sub;
				}
			}
		}
		return null;
	}

	/**
	 * A sub-department by name under the top department parentId; when parentId is blank or unknown,
	 * the first sub-department of that name anywhere. Null if none.
	 */
	public Dept subDept(String parentId, String name) {
		Dept top = dept(parentId);
		if (top != null) {
			for (Dept sub : top.subs) {
				if (sub.name.equals(name.trim())) {
					return sub;
				}
			}
		}
		for (Dept t : tops) {
			for (Dept sub : t.subs) {
				if (sub.name.equals(name.trim())) {
					return sub;
				}
			}
		}
		return null;
	}

	// ---- attachments

	/** Registers bytes to serve under id (replacing any earlier one) and returns the entry. */
	public Attachment putAttachment(String id, String name, byte[] bytes) {
		Attachment a = new Attachment(id, name, bytes);
		attachments.put(id, a);
		return a;
	}

	/** Registers a file of stubs/data/att/ under id. */
	public Attachment putAttachmentFile(String id, String name, String file) {
		try {
			return putAttachment(id, name, Files.readAllBytes(new File(new File(dir, "att"), file).toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Attachment attachment(String id) {
		return attachments.get(id);
	}

	/** The absolute URL the client fetches an attachment from. */
	public static String attachmentUrl(String id, String name) {
		return "http://" + HOST + "/att/" + urlPart(id) + "/" + urlPart(name);
	}

	private static String urlPart(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
	}

	// ---- helpers for writing replies

	/** Escapes & < > " ' for XML text and attributes; null becomes "". */
	public static String esc(Object value) {
		if (value == null) {
			return "";
		}
		String s = value.toString();
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** {@code <name>escaped value</name>}. */
	public static String tag(String name, Object value) {
		return "<" + name + ">" + esc(value) + "</" + name + ">";
	}

	/** A new unique id of 32 upper-case hex digits (like a document unid). */
	public static String newId() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	/** The current time as "yyyy-MM-dd HH:mm". */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** Rows start..end of a list, 1-based and inclusive, as the client pages (protocol.md §2). */
	public static <T> List<T> page(List<T> list, int start, int end) {
		int from = Math.max(start, 1) - 1;
		int to = Math.min(end, list.size());
		return from >= to ? Collections.emptyList() : new ArrayList<>(list.subList(from, to));
	}

	// ---- helpers for reading data files

	/** Direct child elements with the given tag. */
	public static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** The first direct child element with the given tag, or null. */
	public static Element child(Element parent, String tag) {
		List<Element> list = children(parent, tag);
		return list.isEmpty() ? null : list.get(0);
	}

	/** Trimmed text of the first direct child with the given tag, or "". */
	public static String text(Element parent, String tag) {
		Element e = child(parent, tag);
		return e == null ? "" : e.getTextContent().trim();
	}

	/** Trimmed attribute value, or "". */
	public static String attr(Element e, String name) {
		return e.getAttribute(name).trim();
	}
}
