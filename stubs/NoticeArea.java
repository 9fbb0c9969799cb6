// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): company and department notices.
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * corpbulletinnew / deptbulletinnew (the user's unread count), corpbulletinlist / deptbulletinlist
 * (rows start..limit, top notices first, then newest first), corpbulletindoc / deptbulletindoc (a
 * notice's fields, body and attachments; opening it counts a hit and marks it read for the user),
 * from stubs/data/notices.xml (protocol.md §4.3). Company notices go to everyone, a department
 * notice to the people of its department.
 */
final class NoticeArea implements Area {

	/** A notice of the data file and its state. */
	private static final class Notice {
		final String id;
		/** null for a company notice */
		final OaData.Dept dept;
		final String title;
		final String time;
		final String number;
		final String keywords;
		final String sender;
		final boolean top;
		final String body;
		final List<OaData.Attachment> atts = new ArrayList<>();
		int hits;
		/** usernames that have read it */
		final Set<String> readBy = new HashSet<>();

		Notice(Element e, OaData data) {
			id = OaData.attr(e, "id");
			String d = OaData.attr(e, "dept");
			dept = e.getTagName().equals("dept") ? data.dept(d) : null;
			if (e.getTagName().equals("dept") && dept == null) {
				throw new IllegalStateException("notices.xml: unknown dept " + d + " of " + id);
			}
			title = OaData.attr(e, "title");
			time = OaData.attr(e, "time");
			number = OaData.attr(e, "number");
			keywords = OaData.attr(e, "keywords");
			sender = OaData.attr(e, "sender");
			top = Boolean.parseBoolean(OaData.attr(e, "top"));
			body = OaData.text(e, "body");
			String h = OaData.attr(e, "hits");
			hits = h.isEmpty() ? 0 : Integer.parseInt(h);
			for (String name : OaData.attr(e, "readby").split(",")) {
				if (!name.trim().isEmpty()) {
					readBy.add(name.trim().toLowerCase());
				}
			}
			int n = 0;
			for (Element a : OaData.children(e, "att")) {
				atts.add(data.putAttachment(id + "-" + (++n), OaData.attr(a, "name"),
						a.getTextContent().getBytes(StandardCharsets.UTF_8)));
			}
		}

		boolean isFor(User u) {
			return dept == null || dept.allStaff().contains(u);
		}

		boolean isNewFor(User u) {
			return !readBy.contains(u.username);
		}
	}

	private final List<Notice> corp = new ArrayList<>();
	private final List<Notice> dept = new ArrayList<>();

	@Override
	public void load(OaData data) {
		corp.clear();
		dept.clear();
		Element root = data.readXml("notices.xml");
		if (root == null) {
			return;
		}
		for (Element e : OaData.children(root, "corp")) {
			corp.add(new Notice(e, data));
		}
		for (Element e : OaData.children(root, "dept")) {
			dept.add(new Notice(e, data));
		}
		// top first, then newest first ("yyyy-MM-dd HH:mm" sorts as text)
		Comparator<Notice> order = (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : b.time.compareTo(a.time);
		corp.sort(order);
		dept.sort(order);
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		if (a.is("corpbulletinnew")) {
			newCount(corp, u, out);
		} else if (a.is("deptbulletinnew")) {
			newCount(dept, u, out);
		} else if (a.is("corpbulletinlist")) {
			list(corp, a, u, out);
		} else if (a.is("deptbulletinlist")) {
			list(dept, a, u, out);
		} else if (a.is("corpbulletindoc")) {
			// docunid is sent raw here, URL-encoded in deptbulletindoc
			Notice n = find(corp, a.get("docunid"), u);
			if (n == null) {
				refuse(out);
				return true;
			}
			open(n, u);
			out.append(OaData.tag("success", true)).append(OaData.tag("header", n.title))
					.append(OaData.tag("number", n.number)).append(OaData.tag("issuedtime", n.time))
					.append(OaData.tag("keywords", n.keywords)).append(OaData.tag("interanlsend", n.sender))
					.append(OaData.tag("body", n.body));
			attachments(n, false, out);
		} else if (a.is("deptbulletindoc")) {
			Notice n = find(dept, a.decoded("docunid"), u);
			if (n == null) {
				refuse(out);
				return true;
			}
			open(n, u);
			out.append(OaData.tag("success", true)).append(OaData.tag("body", n.body));
			attachments(n, true, out);
		} else {
			return false;
		}
		return true;
	}

	/** The notices of a kind the user may see, in list order. */
	private static List<Notice> visible(List<Notice> all, User u) {
		List<Notice> list = new ArrayList<>();
		for (Notice n : all) {
			if (n.isFor(u)) {
				list.add(n);
			}
		}
		return list;
	}

	private static void newCount(List<Notice> all, User u, StringBuilder out) {
		int count = 0;
		for (Notice n : visible(all, u)) {
			if (n.isNewFor(u)) {
				count++;
			}
		}
		out.append(OaData.tag("success", true)).append(OaData.tag("newdoccount", count));
	}

	/** Rows start..limit (1-based, inclusive); title opens each row. */
	private static void list(List<Notice> all, Action a, User u, StringBuilder out) {
		int start = number(a.decoded("start"), 1);
		int end = number(a.decoded("limit"), start + 20);
		out.append(OaData.tag("success", true));
		for (Notice n : OaData.page(visible(all, u), start, end)) {
			out.append(OaData.tag("title", n.title)).append(OaData.tag("createtime", n.time))
					.append(OaData.tag("hits", n.hits)).append(OaData.tag("top", n.top))
					.append(OaData.tag("newdoc", n.isNewFor(u))).append(OaData.tag("docunid", n.id));
		}
	}

	private static int number(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The notice of that id if the user may see it, else null. */
	private static Notice find(List<Notice> all, String id, User u) {
		for (Notice n : all) {
			if (n.id.equalsIgnoreCase(id) && n.isFor(u)) {
				return n;
			}
		}
		return null;
	}

	private static void refuse(StringBuilder out) {
		out.append(OaData.tag("success", false)).append(OaData.tag("msg", "该公告不存在或无权查看"));
	}

	/** Opening a notice: one more hit, and read from now on for the user. */
	private static void open(Notice n, User u) {
		n.hits++;
		n.readBy.add(u.username);
	}

	/** {@code <attachment>} always (the pages read it), then attachname first for each file. */
	private static void attachments(Notice n, boolean withSize, StringBuilder out) {
		out.append("<attachment>").append(OaData.tag("attachstatus", !n.atts.isEmpty()));
		for (OaData.Attachment att : n.atts) {
			out.append("<attachmentchild>").append(OaData.tag("attachname", att.name))
					.append(OaData.tag("attachurl", att.url()));
			if (withSize) {
				out.append(OaData.tag("AttachmentSize", att.sizeText()));
			}
			out.append("</attachmentchild>");
		}
		out.append("</attachment>");
	}
}
