// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the mail boxes.
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * inboxcount, inboxlist, sentlist, inboxdoc, sendmail and Mail_Operate DeleteMailDoc (protocol.md
 * §4.4), from stubs/data/mail.xml. Each person has one mail file (dbpath mail/&lt;username&gt;.nsf)
 * with an inbox and a sent box; a sent mail is delivered as its own copy (own docunid) into each
 * recipient's inbox, unread, and into the sender's sent box. Names are display names (cname) or
 * e-mail addresses, as people.xml knows them. Boxes list newest first. Every action names its box by
 * username and userid (DeleteMailDoc: Operator and dbpath): only the session user's own is served.
 */
final class MailArea implements Area {
	/** The content of a mail, shared by its copies. Names are display names. */
	private static final class Mail {
		User from;
		List<String> to;
		List<String> cc;
		List<String> bcc;
		String title;
		String body;
		String time;
		List<OaData.Attachment> atts = new ArrayList<>();
	}

	/** One copy of a mail in one box. */
	private static final class Doc {
		final String unid = OaData.newId();
		final Mail mail;
		boolean unread;

		Doc(Mail mail, boolean unread) {
			this.mail = mail;
			this.unread = unread;
		}
	}

	private static final List<String> IDS = List.of("inboxcount", "inboxlist", "sentlist", "inboxdoc", "sendmail", "Mail_Operate");

	private OaData data;
	private final Map<User, List<Doc>> inboxes = new HashMap<>();
	private final Map<User, List<Doc>> sentboxes = new HashMap<>();

	@Override
	public void load(OaData d) {
		data = d;
		inboxes.clear();
		sentboxes.clear();
		Element root = d.readXml("mail.xml");
		if (root == null) {
			return;
		}
		int n = 0;
		for (Element e : OaData.children(root, "mail")) {
			n++;
			Mail m = new Mail();
			m.from = d.byName(OaData.attr(e, "from"));
			m.to = names(OaData.attr(e, "to"));
			m.cc = names(OaData.attr(e, "cc"));
			m.bcc = names(OaData.attr(e, "bcc"));
			m.title = OaData.attr(e, "title");
			m.time = OaData.attr(e, "time");
			m.body = OaData.text(e, "body");
			int k = 0;
			for (Element att : OaData.children(e, "att")) {
				m.atts.add(d.putAttachment("mail" + n + "-" + (++k), OaData.attr(att, "name"),
						att.getTextContent().trim().getBytes(StandardCharsets.UTF_8)));
			}
			deliver(m, new HashSet<>(d.byNames(OaData.attr(e, "read"))));
		}
		Comparator<Doc> newestFirst = Comparator.comparing((Doc doc) -> doc.mail.time).reversed();
		for (List<Doc> box : inboxes.values()) {
			box.sort(newestFirst);
		}
		for (List<Doc> box : sentboxes.values()) {
			box.sort(newestFirst);
		}
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		if (IDS.stream().noneMatch(a::is)) {
			return false;
		}
		// A box is named by username and userid (Mail_Operate: Operator); only the session's own is served.
		if (!a.is("Mail_Operate")
				&& !(a.get("username").equalsIgnoreCase(u.username) && a.get("userid").equalsIgnoreCase(u.userid))) {
			out.append(OaData.tag("success", false)).append(OaData.tag("msg", "只能访问本人的邮箱"));
			return true;
		}
		if (a.is("inboxcount")) {
			int unread = 0;
			for (Doc doc : box(inboxes, u)) {
				unread += doc.unread ? 1 : 0;
			}
			out.append(OaData.tag("success", true)).append(OaData.tag("newdoccount", unread));
		} else if (a.is("inboxlist") || a.is("sentlist")) {
			boolean in = a.is("inboxlist");
			List<Doc> box = box(in ? inboxes : sentboxes, u);
			int start = Math.max(a.getInt("start", 1), 1);
			out.append(OaData.tag("success", true)).append("<maillist>");
			int number = start;
			for (Doc doc : OaData.page(box, start, a.getInt("limit", start + 20))) {
				// title first: it opens a mail in the client's parser
				out.append(OaData.tag("title", doc.mail.title)).append(OaData.tag("createtime", doc.mail.time))
						.append(in ? OaData.tag("efrom", doc.mail.from.cname) : OaData.tag("sendto", join(doc.mail.to)))
						.append(OaData.tag("newdoc", doc.unread)).append(OaData.tag("docunid", doc.unid))
						.append(OaData.tag("number", number++));
			}
			out.append("</maillist>");
		} else if (a.is("inboxdoc")) {
			Doc doc = find(u, a.get("docunid"));
			if (doc == null) {
				out.append(OaData.tag("success", false)).append(OaData.tag("msg", "邮件不存在或已删除"));
				return true;
			}
			Mail m = doc.mail;
			out.append(OaData.tag("success", true)).append(OaData.tag("title", m.title))
					.append(OaData.tag("createtime", m.time)).append(OaData.tag("efrom", m.from.cname))
					// a leading separator: the sent mail's page drops sendto's first character
					.append(OaData.tag("sendto", ";" + join(m.to))).append(OaData.tag("copyto", join(m.cc)))
					.append(OaData.tag("blindcopyto", join(blindCopyFor(u, m)))).append(OaData.tag("boby", m.body))
					.append(OaData.tag("attstatus", !m.atts.isEmpty()));
			for (OaData.Attachment att : m.atts) {
				out.append("<attachmentchild>").append(OaData.tag("attachname", att.name))
						.append(OaData.tag("attachurl", att.url())).append(OaData.tag("AttachmentSize", att.sizeText()))
						.append("</attachmentchild>");
			}
			out.append(OaData.tag("newdoc", doc.unread)).append(OaData.tag("docunid", doc.unid))
					.append(OaData.tag("dbpath", dbpath(u)));
			doc.unread = false;
		} else if (a.is("sendmail")) {
			sendmail(a, u, out);
		} else {
			boolean done = false;
			if (a.get("OperateName").equalsIgnoreCase("DeleteMailDoc") && a.get("Operator").equalsIgnoreCase(u.username)
					&& a.get("dbpath").equalsIgnoreCase(dbpath(u))) {
				Doc doc = find(u, a.get("docunid"));
				done = doc != null && (box(inboxes, u).remove(doc) || box(sentboxes, u).remove(doc));
			}
			out.append(OaData.tag("success", true)).append(OaData.tag("ActionStatus", done));
		}
		return true;
	}

	/**
	 * Stores the mail in each recipient's inbox (To, Cc and Bcc) and in the sender's sent box. A
	 * forward (sendtype 2) carries the attachments of the original, a docunid of the sender's own
	 * boxes. Refused when no name is a known person.
	 */
	private void sendmail(Action a, User u, StringBuilder out) {
		Mail m = new Mail();
		m.from = u;
		m.to = names(a.cdata("sendto"));
		m.cc = names(a.cdata("copyto"));
		m.bcc = names(a.cdata("blindcopyto"));
		if (recipients(m).isEmpty()) {
			out.append(OaData.tag("success", false)).append(OaData.tag("Msg", "收件人无效，邮件未发送"));
			return;
		}
		m.title = a.cdata("title");
		m.body = a.cdata("body");
		m.time = OaData.now();
		Doc original = find(u, a.get("docunid"));
		if (a.get("sendtype").equals("2") && original != null) {
			m.atts.addAll(original.mail.atts);
		}
		deliver(m, Collections.emptySet());
		out.append(OaData.tag("success", true)).append(OaData.tag("Msg", "邮件已发送"));
	}

	/** Puts a copy in the sender's sent box and in each recipient's inbox, unread unless in readBy. */
	private void deliver(Mail m, Set<User> readBy) {
		box(sentboxes, m.from).add(0, new Doc(m, false));
		for (User r : recipients(m)) {
			box(inboxes, r).add(0, new Doc(m, !readBy.contains(r)));
		}
	}

	/** The known people among To, Cc and Bcc, each once. */
	private List<User> recipients(Mail m) {
		List<String> all = new ArrayList<>(m.to);
		all.addAll(m.cc);
		all.addAll(m.bcc);
		return data.byNames(String.join(";", all));
	}

	/** Blind copy as a box owner sees it: all of it in the sender's copy, else only the owner's own name. */
	private List<String> blindCopyFor(User owner, Mail m) {
		if (owner == m.from) {
			return m.bcc;
		}
		List<String> own = new ArrayList<>();
		for (String n : m.bcc) {
			if (owner == data.byName(n)) {
				own.add(n);
			}
		}
		return own;
	}

	/** A copy in one of the user's two boxes, or null. */
	private Doc find(User u, String unid) {
		for (Map<User, List<Doc>> boxes : List.of(inboxes, sentboxes)) {
			for (Doc doc : box(boxes, u)) {
				if (doc.unid.equalsIgnoreCase(unid)) {
					return doc;
				}
			}
		}
		return null;
	}

	private static List<Doc> box(Map<User, List<Doc>> boxes, User u) {
		return boxes.computeIfAbsent(u, k -> new ArrayList<>());
	}

	/** The names of a list separated by ; or , : a known person by display name, others as written. */
	private List<String> names(String list) {
		List<String> names = new ArrayList<>();
		for (String n : list.split("[;,；，]")) {
			User p = data.byName(n);
			String name = p != null ? p.cname : n.trim();
			if (!name.isEmpty() && !names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}

	private static String join(List<String> names) {
		return String.join(";", names);
	}

	private static String dbpath(User u) {
		return "mail/" + u.username + ".nsf";
	}
}
