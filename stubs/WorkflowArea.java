// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the workflow documents and the plain documents of other databases.
package stubs;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The WF_* and DB_* actions (protocol.md §4.7-4.9) over stubs/data/workflow.xml: the three views,
 * a document's form, attachments, opinion history, handling state and buttons, the next nodes and
 * their handler groups, and WF_Operate / DB_Operate, which change the documents' state. Users are
 * known by their display name (cname). PersonalArea reads the to-do and copied-to documents here.
 */
final class WorkflowArea implements Area {
	static final String WF_DBPATH = "Workflow/WorkflowNew.nsf";
	static final String WORKFLOW = "Workflow";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	/** A catalog button: code, the name the client sends back (en) and the label (zh). */
	static final class Btn {
		final String code, en, zh;

		Btn(Element e) {
			code = OaData.attr(e, "code");
			en = OaData.attr(e, "en");
			zh = OaData.attr(e, "zh");
		}
	}

	static final class Group {
		final String name;
		final List<String> members;

		Group(String name, List<String> members) {
			this.name = name;
			this.members = members;
		}
	}

	static final class Node {
		final String value, label, handleType;
		final boolean all;
		final List<String> next, buttons;
		final List<Group> groups = new ArrayList<>();

		Node(Element e) {
			value = OaData.attr(e, "value");
			label = OaData.attr(e, "label");
			String ht = OaData.attr(e, "handleType");
			handleType = ht.isEmpty() ? "1" : ht;
			all = Boolean.parseBoolean(OaData.attr(e, "all"));
			next = split(OaData.attr(e, "next"));
			buttons = split(OaData.attr(e, "buttons"));
			for (Element g : OaData.children(e, "group")) {
				groups.add(new Group(OaData.attr(g, "name"), split(g.getTextContent())));
			}
		}

		boolean isEnd() {
			return next.isEmpty();
		}
	}

	static final class Process {
		final String code, name, form;
		final List<String> senderButtons;
		final List<Node> nodes = new ArrayList<>();

		Process(Element e) {
			code = OaData.attr(e, "code");
			name = OaData.attr(e, "name");
			form = OaData.attr(e, "form");
			senderButtons = split(OaData.attr(e, "senderButtons"));
			for (Element n : OaData.children(e, "node")) {
				nodes.add(new Node(n));
			}
		}

		Node node(String value) {
			for (Node n : nodes) {
				if (n.value.equalsIgnoreCase(value.trim())) {
					return n;
				}
			}
			return null;
		}
	}

	/** An entry of the opinion history; a move is a step that sent the document on from node. */
	static final class Idea {
		final String node, user, time, remark;
		boolean move;

		Idea(String node, String user, String time, String remark, boolean move) {
			this.node = node;
			this.user = user;
			this.time = time;
			this.remark = remark;
			this.move = move;
		}
	}

	/** A document: a workflow one (process != null) or a plain one of another database. */
	static final class Doc {
		String unid, dbtype, dbpath, form, title, author, created, modified, body;
		OaData.Dept dept;
		Process process;
		String node;
		/** active, held, done or abandoned */
		String state = "active";
		boolean urgent;
		long stamp;
		final List<String> waiting = new ArrayList<>();
		/** Handlers still to come at this node when they handle it one after another. */
		final List<String> queue = new ArrayList<>();
		final List<String> copyTo = new ArrayList<>();
		final List<String> read = new ArrayList<>();
		/** Everyone who has handled it, first to last. */
		final List<String> handlers = new ArrayList<>();
		final List<Idea> ideas = new ArrayList<>();
		final List<OaData.Attachment> atts = new ArrayList<>();
		/** What a save keeps: each user's opinion, and the next node, handlers and copy-to. */
		final Map<String, String> draftIdeas = new LinkedHashMap<>();
		String draftNodeName = "", draftNodeDisplay = "", draftPerson = "", draftHT = "",
				draftCopy = "0", draftCopyTo = "";
		/** Plain documents: who sent it to the waiting people, and its buttons. */
		String sender = "";
		final List<String> buttons = new ArrayList<>();

		boolean isWorkflow() {
			return process != null;
		}

		Node currentNode() {
			return process.node(node);
		}

		/** Waiting for name and not held, finished or given up. */
		boolean todoOf(String name) {
			return state.equals("active") && waiting.contains(name);
		}

		Idea lastMove() {
			for (int i = ideas.size() - 1; i >= 0; i--) {
				if (ideas.get(i).move) {
					return ideas.get(i);
				}
			}
			return null;
		}

		String previousHandle() {
			Idea m = isWorkflow() ? lastMove() : null;
			return m != null ? m.user : sender;
		}
	}

	private OaData data;
	private final Map<String, Btn> catalog = new LinkedHashMap<>();
	private final List<Process> processes = new ArrayList<>();
	private final List<Doc> docs = new ArrayList<>();
	private long stamps;

	@Override
	public void load(OaData d) {
		data = d;
		catalog.clear();
		processes.clear();
		docs.clear();
		stamps = 0;
		Element root = d.readXml("workflow.xml");
		if (root == null) {
			return;
		}
		for (Element e : OaData.children(root, "button")) {
			Btn b = new Btn(e);
			catalog.put(b.code, b);
		}
		for (Element e : OaData.children(root, "process")) {
			processes.add(new Process(e));
		}
		for (Element e : OaData.children(root, "doc")) {
			docs.add(readDoc(e, OaData.attr(e, "unid"), OaData.attr(e, "title"), null));
		}
		for (Element e : OaData.children(root, "batch")) {
			LocalDateTime start = LocalDateTime.parse(OaData.attr(e, "start"), TIME);
			for (int n = 1; n <= Integer.parseInt(OaData.attr(e, "count")); n++) {
				String unid = String.format("%s%03d", OaData.attr(e, "process"), n);
				docs.add(readDoc(e, unid, OaData.attr(e, "title").replace("{n}", String.valueOf(n)),
						start.plusMinutes(n).format(TIME)));
			}
		}
		for (Element e : OaData.children(root, "dbdoc")) {
			Doc doc = readDoc(e, OaData.attr(e, "unid"), OaData.attr(e, "title"), null);
			doc.dbtype = OaData.attr(e, "dbtype");
			doc.dbpath = OaData.attr(e, "dbpath");
			doc.form = OaData.attr(e, "form");
			doc.sender = OaData.attr(e, "sender");
			doc.buttons.addAll(split(OaData.attr(e, "buttons")));
			docs.add(doc);
		}
	}

	/** A document of the data file; time (for a batch) stands for created and modified. */
	private Doc readDoc(Element e, String unid, String title, String time) {
		Doc doc = new Doc();
		doc.unid = unid;
		doc.title = title;
		doc.author = OaData.attr(e, "author");
		doc.dept = data.dept(OaData.attr(e, "dept"));
		doc.created = time != null ? time : OaData.attr(e, "created");
		doc.modified = time != null ? time : OaData.attr(e, "modified");
		doc.body = OaData.text(e, "body");
		doc.process = process(OaData.attr(e, "process"));
		if (doc.process != null) {
			doc.dbtype = WORKFLOW;
			doc.dbpath = WF_DBPATH;
			doc.form = doc.process.form;
			doc.node = OaData.attr(e, "node");
		}
		doc.waiting.addAll(split(OaData.attr(e, "waiting")));
		doc.copyTo.addAll(split(OaData.attr(e, "copyto")));
		for (Element i : OaData.children(e, "idea")) {
			String t = OaData.attr(i, "time");
			doc.ideas.add(new Idea(OaData.attr(i, "node"), OaData.attr(i, "user"), t.isEmpty() ? doc.modified : t,
					i.getTextContent().trim(), Boolean.parseBoolean(OaData.attr(i, "move"))));
			addOnce(doc.handlers, OaData.attr(i, "user"));
		}
		for (Element a : OaData.children(e, "attachment")) {
			String name = OaData.attr(a, "name");
			doc.atts.add(data.putAttachment(unid + "-" + (doc.atts.size() + 1), name,
					a.getTextContent().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
		}
		return doc;
	}

	private Process process(String code) {
		for (Process p : processes) {
			if (p.code.equalsIgnoreCase(code.trim())) {
				return p;
			}
		}
		return null;
	}

	// ---- what PersonalArea reads

	/** Documents waiting for the user, workflow ones only or all, newest first. */
	List<Doc> todo(User u, boolean workflowOnly) {
		List<Doc> list = new ArrayList<>();
		for (Doc d : docs) {
			if (d.todoOf(u.cname) && (d.isWorkflow() || !workflowOnly)) {
				list.add(d);
			}
		}
		return sorted(list);
	}

	/** Workflow documents copied to the user, all of them or only those the user has not opened. */
	List<Doc> copied(User u, boolean unreadOnly) {
		List<Doc> list = new ArrayList<>();
		for (Doc d : docs) {
			if (d.copyTo.contains(u.cname) && !(unreadOnly && d.read.contains(u.cname))) {
				list.add(d);
			}
		}
		return sorted(list);
	}

	/** Urgent ones first, then the last changed first. */
	private static List<Doc> sorted(List<Doc> list) {
		list.sort(Comparator.comparing((Doc d) -> !d.urgent).thenComparing((Doc d) -> d.modified, Comparator.reverseOrder())
				.thenComparing((Doc d) -> d.stamp, Comparator.reverseOrder()));
		return list;
	}

	// ---- actions

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		if (a.is("WF_ViewDisplay")) {
			viewDisplay(a, u, out);
			return true;
		}
		if (a.is("DB_SelectDeptHandler")) {
			out.append(OaData.tag("success", true));
			for (OaData.Dept top : data.tops) {
				out.append("<Group>").append(OaData.tag("GroupName", top.name));
				for (User s : top.allStaff()) {
					out.append(OaData.tag("GroupMember", s.cname));
				}
				out.append("</Group>");
			}
			return true;
		}
		if (a.is("WF_ListNextNodeInfo") || a.is("WF_ListPersonInfo")) {
			Process p = process(a.get("ProcessUniCode"));
			Node n = p == null ? null : p.node(a.is("WF_ListNextNodeInfo") ? a.get("ActivityUnidCode") : a.get("ActivityName"));
			status(out, n != null, n != null ? "" : "环节不存在");
			if (a.is("WF_ListNextNodeInfo")) {
				out.append("<NodeList>");
				for (String v : n == null ? List.<String>of() : n.next) {
					Node next = p.node(v);
					out.append("<Node>").append(OaData.tag("NodeLabel", next == null ? v : next.label))
							.append(OaData.tag("NodeValue", v)).append("</Node>");
				}
				out.append("</NodeList>");
			} else {
				out.append("<GroupList>").append(OaData.tag("ActivityHandleType", n == null ? "" : n.handleType));
				for (Group g : n == null ? List.<Group>of() : n.groups) {
					out.append("<Group>").append(OaData.tag("GroupName", g.name));
					for (String m : g.members) {
						out.append(OaData.tag("GroupMember", m));
					}
					out.append("</Group>");
				}
				out.append("</GroupList>").append(OaData.tag("IsAllPerson", n != null && n.all));
			}
			return true;
		}
		boolean wf = a.id.regionMatches(true, 0, "WF_", 0, 3) || a.is("Idea_Display");
		if (!wf && !a.id.regionMatches(true, 0, "DB_", 0, 3)) {
			return false;
		}
		Doc doc = doc(a.get("dbpath"), a.get("docunid"));
		if (doc == null || doc.isWorkflow() != wf) {
			if (a.is("DB_DispDoc")) {
				out.append(OaData.tag("success", true)).append(OaData.tag("body", "文档不存在或已删除"))
						.append("<attachment>").append(OaData.tag("attachstatus", false)).append("</attachment>");
			} else {
				status(out, false, "文档不存在或已删除");
			}
			return true;
		}
		if (a.is("WF_DisplayMainUniversal")) {
			addOnce(doc.read, u.cname);
			status(out, true, "");
			out.append(OaData.tag("DocOpenStatus", "0")).append(OaData.tag("Form", doc.process.name))
					.append(OaData.tag("Main", mainHtml(doc)));
		} else if (a.is("WF_DisplayAttachment")) {
			status(out, true, "");
			out.append("<Attachment>");
			for (OaData.Attachment att : doc.atts) {
				out.append(OaData.tag("AttachmentName", att.name)).append(OaData.tag("AttachmentURL", att.url()))
						.append(OaData.tag("AttachmentSize", att.sizeText()));
			}
			out.append("</Attachment>");
		} else if (a.is("Idea_Display")) {
			status(out, true, "");
			out.append("<Idea>");
			for (Idea i : doc.ideas) {
				Node n = doc.process.node(i.node);
				out.append("<IdeaEntry>").append(OaData.tag("Node", n == null ? i.node : n.label))
						.append(OaData.tag("User", i.user)).append(OaData.tag("LogTime", i.time))
						.append(OaData.tag("Remark", i.remark)).append("</IdeaEntry>");
			}
			out.append("</Idea>");
		} else if (a.is("WF_DisplayOperate")) {
			displayOperate(doc, u, out);
		} else if (a.is("WF_DisplayButton")) {
			status(out, true, "");
			out.append("<ButtonList>");
			for (Btn b : wfButtons(doc, u)) {
				out.append("<Button>").append(OaData.tag("ButtonCode", b.code)).append(OaData.tag("ButtonName", b.en))
						.append(OaData.tag("ButtonName", b.zh)).append("</Button>");
			}
			out.append("</ButtonList>");
		} else if (a.is("WF_Operate")) {
			String msg = operate(doc, u, a);
			out.append(OaData.tag("success", msg.isEmpty())).append(OaData.tag("ActionStatus", msg.isEmpty()))
					.append(OaData.tag("MsgInfoID", msg));
		} else if (a.is("DB_DispDoc")) {
			out.append(OaData.tag("success", true)).append(OaData.tag("body", mainHtml(doc))).append("<attachment>")
					.append(OaData.tag("attachstatus", !doc.atts.isEmpty()));
			for (OaData.Attachment att : doc.atts) {
				out.append("<attachmentchild>").append(OaData.tag("attachname", att.name))
						.append(OaData.tag("attachurl", att.url())).append(OaData.tag("AttachmentSize", att.sizeText()))
						.append("</attachmentchild>");
			}
			out.append("</attachment>");
			for (String code : doc.todoOf(u.cname) ? doc.buttons : List.<String>of()) {
				Btn b = catalog.get(code);
				out.append("<Button>").append(OaData.tag("ButtonCode", b.code)).append(OaData.tag("ButtonNameEN", b.en))
						.append(OaData.tag("ButtonNameZH", b.zh)).append("</Button>");
			}
		} else if (a.is("DB_Operate")) {
			out.append(OaData.tag("success", dbOperate(doc, u, a.get("buttonname"), a.get("nextperson"))));
		} else {
			return false;
		}
		return true;
	}

	/** success, ActionStatus and MsgInfoID; success false would read as a lost session. */
	private static void status(StringBuilder out, boolean ok, String msg) {
		out.append(OaData.tag("success", true)).append(OaData.tag("ActionStatus", ok)).append(OaData.tag("MsgInfoID", msg));
	}

	private Doc doc(String dbpath, String unid) {
		for (Doc d : docs) {
			if (d.unid.equalsIgnoreCase(unid) && d.dbpath.equalsIgnoreCase(dbpath)) {
				return d;
			}
		}
		return null;
	}

	private void viewDisplay(Action a, User u, StringBuilder out) {
		String view = a.get("ViewName");
		List<Doc> list;
		if (view.equals("vwAllDocInProcessDisplayByOwner")) {
			list = todo(u, true);
		} else if (view.equals("vwAllDocDisplayByCopyTo")) {
			list = copied(u, false);
		} else if (view.equals("vwAllDocRecentlyDisplayByHistoryUser")) {
			list = new ArrayList<>();
			for (Doc d : docs) {
				if (d.isWorkflow() && d.handlers.contains(u.cname)) {
					list.add(d);
				}
			}
			sorted(list);
		} else {
			status(out, false, "视图不存在：" + view);
			return;
		}
		status(out, true, "");
		for (Doc d : OaData.page(list, a.getInt("Start", 1), a.getInt("Count", 20))) {
			Node n = d.currentNode();
			out.append("<ViewEntry>").append(OaData.tag("Form", d.form)).append(OaData.tag("DocUnid", d.unid))
					.append(OaData.tag("Dept", d.dept == null ? "" : d.dept.name)).append(OaData.tag("Title", d.title))
					.append(OaData.tag("CurrentActivityDisplayNameZH", n == null ? d.node : n.label))
					.append(OaData.tag("ModifyDate", d.modified)).append(OaData.tag("CurOwner", String.join(";", d.waiting)))
					.append("</ViewEntry>");
		}
	}

	/** The form: its fields in a table, then the text (HTML, escaped by the reply). */
	private String mainHtml(Doc d) {
		return "<table width='100%'><tr><td colspan='2' align='center'><b>" + OaData.esc(d.form) + "</b></td></tr>"
				+ "<tr><td>标题</td><td>" + OaData.esc(d.title) + "</td></tr>"
				+ "<tr><td>拟稿人</td><td>" + OaData.esc(d.author) + "</td></tr>"
				+ "<tr><td>拟稿部门</td><td>" + OaData.esc(d.dept == null ? "" : d.dept.name) + "</td></tr>"
				+ "<tr><td>拟稿日期</td><td>" + OaData.esc(d.created) + "</td></tr>"
				+ "<tr><td>正文</td><td>" + OaData.esc(d.body) + "</td></tr></table>";
	}

	private void displayOperate(Doc d, User u, StringBuilder out) {
		Node n = d.currentNode();
		String nodeName = d.draftNodeName, display = d.draftNodeDisplay;
		if (nodeName.isEmpty() && n != null && n.next.size() == 1) {
			// a single way on is filled in
			nodeName = n.next.get(0);
			Node next = d.process.node(nodeName);
			display = next == null ? nodeName : next.label;
		}
		Node next = d.process.node(nodeName);
		String ht = !d.draftHT.isEmpty() ? d.draftHT : next != null ? next.handleType : "1";
		status(out, true, "");
		out.append(OaData.tag("DocOpenStatus", "0")).append(OaData.tag("ProcessUniCode", d.process.code))
				.append(OaData.tag("ProcessName", d.process.name)).append(OaData.tag("ActivityUnidCode", d.node))
				.append(OaData.tag("DepartmentID", d.dept == null ? "" : d.dept.id))
				.append(OaData.tag("F_CurrentNode", n == null ? d.node : n.label))
				.append(OaData.tag("WaitingSign", String.join(";", d.waiting)))
				.append(OaData.tag("AlreadySigned", String.join(";", d.handlers)))
				.append(OaData.tag("F_CurrentIdea", d.draftIdeas.getOrDefault(u.cname, "")))
				.append(OaData.tag("F_NextNodeDisplay", display))
				.append(OaData.tag("F_NextNodeName", nodeName)).append(OaData.tag("F_NextPerson", d.draftPerson))
				.append(OaData.tag("F_NextPersonHT", ht)).append(OaData.tag("NeedCopyTo", d.draftCopy))
				.append(OaData.tag("SynchronousCopyTo", d.draftCopyTo));
	}

	/** The buttons the user may use now: the node's for a waiting handler, the process's for its sender. */
	private List<Btn> wfButtons(Doc d, User u) {
		List<String> codes = List.of();
		Idea last = d.lastMove();
		if (d.waiting.contains(u.cname) && d.state.equals("active")) {
			codes = d.currentNode().buttons;
		} else if (d.waiting.contains(u.cname) && d.state.equals("held")) {
			codes = List.of("WFB1010");
		} else if (d.state.equals("active") && last != null && last.user.equals(u.cname)) {
			codes = d.process.senderButtons;
		}
		List<Btn> list = new ArrayList<>();
		for (String c : codes) {
			list.add(catalog.get(c));
		}
		return list;
	}

	/** Carries out a WF_Operate; returns "" when done, else why not. */
	private String operate(Doc d, User u, Action a) {
		String op = a.get("OperateName");
		Btn btn = null;
		for (Btn b : wfButtons(d, u)) {
			if (b.en.equalsIgnoreCase(op)) {
				btn = b;
			}
		}
		if (btn == null) {
			return "当前不能" + op;
		}
		String me = u.cname, idea = a.get("F_CurrentIdea");
		String remark = idea.isEmpty() ? btn.zh : idea;
		Idea last = d.lastMove();
		switch (btn.code) {
		case "WFB1001": {
			Node target = d.process.node(a.get("F_NextNodeName"));
			List<User> next = data.byNames(a.get("F_NextPerson"));
			if (target == null || !d.currentNode().next.contains(target.value)) {
				return "请选择下一环节";
			}
			if (next.isEmpty() && !target.isEnd()) {
				return "请选择下一处理人";
			}
			d.ideas.add(new Idea(d.node, me, OaData.now(), remark, false));
			d.draftIdeas.remove(me);
			d.waiting.remove(me);
			if (!d.queue.isEmpty()) {
				d.waiting.add(d.queue.remove(0));
			} else if (d.waiting.isEmpty()) {
				d.ideas.get(d.ideas.size() - 1).move = true;
				d.node = target.value;
				if (target.isEnd()) {
					d.state = "done";
				}
				for (User p : next) {
					(d.waiting.isEmpty() || !"2".equals(a.get("F_NextPersonHT")) ? d.waiting : d.queue).add(p.cname);
				}
				d.draftNodeName = d.draftNodeDisplay = d.draftPerson = d.draftHT = d.draftCopyTo = "";
				d.draftCopy = "0";
			}
			if ("1".equals(a.get("NeedCopyTo"))) {
				copyTo(d, a.get("SynchronousCopyTo"));
			}
			break;
		}
		case "WFB1002":
			d.draftIdeas.put(me, idea);
			d.draftNodeName = a.get("F_NextNodeName");
			d.draftNodeDisplay = a.get("F_NextNodeDisplay");
			d.draftPerson = a.get("F_NextPerson");
			d.draftHT = a.get("F_NextPersonHT");
			d.draftCopy = "1".equals(a.get("NeedCopyTo")) ? "1" : "0";
			d.draftCopyTo = d.draftCopy.equals("1") ? a.get("SynchronousCopyTo") : "";
			break;
		case "WFB1003":
		case "WFB1004":
			if (last == null) {
				return "没有可以退回的环节";
			}
			d.ideas.add(new Idea(d.node, me, OaData.now(), remark, false));
			last.move = false;
			d.node = last.node;
			setWaiting(d, last.user);
			break;
		case "WFB1005":
			d.ideas.add(new Idea(d.node, me, OaData.now(), remark, false));
			for (Idea i : d.ideas) {
				i.move = false;
			}
			d.node = d.process.nodes.get(0).value;
			setWaiting(d, d.author);
			break;
		case "WFB1006":
			d.ideas.add(new Idea(d.node, me, OaData.now(), remark + "：请" + String.join("、", d.waiting) + "尽快办理", false));
			break;
		case "WFB1007":
			if (data.byNames(a.get("SelectCopyTo")).isEmpty()) {
				return "请添加抄送人";
			}
			copyTo(d, a.get("SelectCopyTo"));
			break;
		case "WFB1008":
			d.ideas.add(new Idea(d.node, me, OaData.now(), remark, false));
			d.state = "abandoned";
			d.waiting.clear();
			d.queue.clear();
			break;
		case "WFB1009":
			d.urgent = !d.urgent;
			break;
		case "WFB1010":
			d.state = d.state.equals("held") ? "active" : "held";
			break;
		case "WFB1041":
			docs.remove(d);
			break;
		default:
			return "当前不能" + op;
		}
		addOnce(d.handlers, me);
		touch(d);
		return "";
	}

	private void setWaiting(Doc d, String name) {
		d.waiting.clear();
		d.queue.clear();
		d.waiting.add(name);
	}

	private void copyTo(Doc d, String names) {
		for (User p : data.byNames(names)) {
			addOnce(d.copyTo, p.cname);
			d.read.remove(p.cname);
		}
	}

	private void touch(Doc d) {
		d.modified = OaData.now();
		d.stamp = ++stamps;
	}

	/** Carries out a DB_Operate: transfer to the named people, finish the user's part, or return it. */
	private boolean dbOperate(Doc d, User u, String buttonname, String nextperson) {
		Btn btn = null;
		for (String code : d.todoOf(u.cname) ? d.buttons : List.<String>of()) {
			if (catalog.get(code).en.equalsIgnoreCase(buttonname)) {
				btn = catalog.get(code);
			}
		}
		if (btn == null) {
			return false;
		}
		if (btn.code.equals("DBB0001")) {
			List<User> next = data.byNames(nextperson);
			if (next.isEmpty()) {
				return false;
			}
			d.waiting.clear();
			for (User p : next) {
				d.waiting.add(p.cname);
			}
			d.sender = u.cname;
		} else if (btn.code.equals("DBB0002")) {
			d.waiting.remove(u.cname);
			if (d.waiting.isEmpty()) {
				d.state = "done";
			}
		} else {
			setWaiting(d, d.sender);
			d.sender = u.cname;
		}
		addOnce(d.handlers, u.cname);
		touch(d);
		return true;
	}

	static List<String> split(String names) {
		List<String> list = new ArrayList<>();
		for (String s : Arrays.asList(names.split("[;,；，]"))) {
			if (!s.trim().isEmpty()) {
				list.add(s.trim());
			}
		}
		return list;
	}

	private static void addOnce(List<String> list, String s) {
		if (!s.isEmpty() && !list.contains(s)) {
			list.add(s);
		}
	}
}
