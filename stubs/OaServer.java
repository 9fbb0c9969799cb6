// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the HTTP core. It answers the client's XML actions at /FzoaRequestHelp/rootAction.do,
// the version file and package, names.nsf?login and attachment files, all from stubs/data.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Listens on port 80 of the address that the hosts file gives oa-server.example: 127.0.0.1 with
 * -Djdk.net.hosts.file=stubs/hosts.
 * Tests call start() once and reset() before each test. Robolectric loads these classes again in
 * its own class loader, so the copy that started the server registers a JMX control and the
 * other copies' start/reset/setVersion go to it.
 */
public final class OaServer {
	static final String ROOT_ACTION = "/FzoaRequestHelp/rootAction.do";
	static final String VERSION_FILE = "/FzoaRequestHelp/FzoaAndrodVersion.xml";
	static final String XML_DECL = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

	/** Every area, asked in this order. */
	private static final List<Area> AREAS = List.of(new AddressBookArea(), new NoticeArea(), new MailArea(),
			new PersonalArea(), new WorkflowArea());

	private static HttpServer server;
	private static OaData data;
	/** session id -> username */
	private static final Map<String, String> sessions = new HashMap<>();
	private static int version;
	/** The reply to the last names.nsf login, and whether its password came in the address. */
	private static String namesAnswer = "";

	private OaServer() {
	}

	/** The running server's control, shared by every class loader of the JVM. */
	public interface ControlMBean {
		void reset();

		void version(int v);

		String getNamesLogin();
	}

	private static ObjectName controlName() throws JMException {
		return new ObjectName("stubs:type=OaServer");
	}

	/** Whether another class loader's copy runs the server. */
	private static boolean runsElsewhere() throws JMException {
		return server == null && ManagementFactory.getPlatformMBeanServer().isRegistered(controlName());
	}

	/** Runs op on the server another class loader started; false if this copy is the one to act. */
	private static boolean remote(String op, Object... args) {
		try {
			if (!runsElsewhere()) {
				return false;
			}
			ManagementFactory.getPlatformMBeanServer().invoke(controlName(), op, args,
					args.length == 0 ? new String[0] : new String[] { "int" });
			return true;
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Loads the data and starts listening; does nothing if already started. */
	public static synchronized void start() {
		try {
			if (server != null || runsElsewhere()) {
				return;
			}
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
		if (data == null) {
			reset();
		}
		try {
			// the address the hosts file gives the client's host name (127.0.0.1 in stubs/hosts)
			server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName(OaData.HOST), 80), 0);
		} catch (IOException e) {
			throw new IllegalStateException("cannot listen on " + OaData.HOST + ":80: " + e, e);
		}
		server.createContext("/", OaServer::handle);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "oa-server");
			t.setDaemon(true);
			return t;
		}));
		// Started from a daemon thread, so the dispatcher thread is a daemon too and never keeps
		// the JVM alive.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		try {
			ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean(new ControlMBean() {
				public void reset() {
					OaServer.reset();
				}

				public void version(int v) {
					setVersion(v);
				}

				public String getNamesLogin() {
					return lastNamesLogin();
				}
			}, ControlMBean.class), controlName());
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reloads every data file (people.xml and each area's), forgets all sessions and state. */
	public static synchronized void reset() {
		if (remote("reset")) {
			return;
		}
		data = new OaData(new File("stubs", "data"));
		sessions.clear();
		namesAnswer = "";
		version = data.version;
		for (Area a : AREAS) {
			a.load(data);
		}
	}

	/** What the last names.nsf login was answered, "" before any. */
	public static synchronized String lastNamesLogin() {
		try {
			if (runsElsewhere()) {
				return (String) ManagementFactory.getPlatformMBeanServer().getAttribute(controlName(), "NamesLogin");
			}
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
		return namesAnswer;
	}

	/** The version number the version file offers, until the next reset. */
	public static synchronized void setVersion(int v) {
		if (remote("version", v)) {
			return;
		}
		version = v;
	}

	/** The registered area of a class, for an area that needs another's state. */
	static <T extends Area> T area(Class<T> cls) {
		for (Area a : AREAS) {
			if (cls.isInstance(a)) {
				return cls.cast(a);
			}
		}
		return null;
	}

	// ---- HTTP

	private static final class Reply {
		int status = 200;
		String type = "text/xml; charset=utf-8";
		byte[] body = new byte[0];
		String cookie;

		Reply text(String s) {
			body = s.getBytes(StandardCharsets.UTF_8);
			return this;
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			Reply r;
			synchronized (OaServer.class) {
				r = route(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), body);
			}
			ex.getResponseHeaders().set("Content-Type", r.type);
			if (r.cookie != null) {
				ex.getResponseHeaders().set("Set-Cookie", r.cookie);
			}
			ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
			ex.getResponseBody().write(r.body);
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static Reply route(String path, String query, byte[] body) {
		Reply r = new Reply();
		if (path.equals(ROOT_ACTION)) {
			return r.text(actions(body, r));
		}
		if (path.equals(VERSION_FILE)) {
			return r.text(XML_DECL + "<update><version>" + version + "</version><name>" + OaData.esc(data.packageName)
					+ "</name><url>" + OaData.esc(packageUrl()) + "</url></update>");
		}
		if (path.equals("/FzoaRequestHelp/" + data.packageName)) {
			r.type = "application/vnd.android.package-archive";
			r.body = packageBytes();
			return r;
		}
		if (path.equals("/names.nsf")) {
			return namesLogin(query, new String(body, StandardCharsets.UTF_8), r);
		}
		if (path.startsWith("/att/")) {
			String rest = path.substring(5);
			int slash = rest.indexOf('/');
			OaData.Attachment a = data.attachment(slash < 0 ? rest : rest.substring(0, slash));
			if (a != null) {
				r.type = "application/octet-stream";
				r.body = a.bytes;
				return r;
			}
		}
		r.status = 404;
		r.type = "text/plain; charset=utf-8";
		return r.text("not found: " + path);
	}

	// ---- rootAction.do

	private static String actions(byte[] body, Reply r) {
		StringBuilder out = new StringBuilder(XML_DECL).append("<response>");
		List<Action> actions;
		try {
			actions = Action.parse(body);
		} catch (Exception e) {
			return out.append(OaData.tag("success", false)).append(OaData.tag("msg", "请求格式错误：" + e.getMessage()))
					.append("</response>").toString();
		}
		// The session check: every request but login opens with timeout.
		Action timeout = null;
		boolean needsSession = false;
		for (Action a : actions) {
			if (a.is("timeout") && timeout == null) {
				timeout = a;
			}
			needsSession |= !a.is("login");
		}
		User user = sessionUser(timeout);
		if (needsSession) {
			out.append(OaData.tag("success", user != null)).append(OaData.tag("msg", user != null ? "" : "会话超时，请重新登录！"));
		}
		for (Action a : actions) {
			if (a.is("timeout")) {
				continue;
			}
			out.append("<action id=\"").append(OaData.esc(a.id)).append("\">");
			if (a.is("login")) {
				login(a, out, r);
			} else if (user == null) {
				out.append(OaData.tag("success", false));
			} else {
				out.append(answer(a, user));
			}
			out.append("</action>");
		}
		return out.append("</response>").toString();
	}

	/** The first area's answer, or a plain success for an id no area knows. */
	private static String answer(Action a, User user) {
		for (Area area : AREAS) {
			StringBuilder part = new StringBuilder();
			try {
				if (area.answer(a, user, part)) {
					return part.toString();
				}
			} catch (RuntimeException e) {
				System.err.println("OaServer: " + area.getClass().getSimpleName() + " failed on " + a);
				e.printStackTrace();
				return OaData.tag("success", false);
			}
		}
		return OaData.tag("success", true);
	}

	/** The user of a valid timeout action (known session id of that username), else null. */
	private static User sessionUser(Action timeout) {
		if (timeout == null) {
			return null;
		}
		String name = sessions.get(timeout.get("sessionid"));
		if (name == null || !name.equalsIgnoreCase(timeout.get("username"))) {
			return null;
		}
		return data.byUsername(name);
	}

	private static void login(Action a, StringBuilder out, Reply r) {
		String name = a.decoded("username").toLowerCase();
		User u = name.isEmpty() ? null : data.byUsername(name);
		if (u == null || !u.checkPassword(a.decoded("password"))) {
			// The client saves userinfo even on failure: keep the typed name.
			out.append(OaData.tag("success", false)).append(OaData.tag("msg", "用户名或密码错误！"))
					.append("<userinfo>").append(OaData.tag("username", name)).append("</userinfo>");
			return;
		}
		String sid = OaData.newId();
		sessions.put(sid, u.username);
		r.cookie = "JSESSIONID=" + sid + "; Path=/";
		out.append(OaData.tag("success", true)).append(OaData.tag("msg", "登录成功"))
				.append(OaData.tag("sessionid", sid))
				.append("<userinfo>")
				.append(OaData.tag("username", u.username))
				.append(OaData.tag("cname", u.cname))
				.append(OaData.tag("userid", u.userid))
				.append(OaData.tag("department", u.department()))
				.append(OaData.tag("logintime", OaData.now()))
				.append("</userinfo><Alldept>");
		for (OaData.Dept d : data.tops) {
			// deptname before deptid: the client adds an entry at its deptid
			out.append("<dept>").append(OaData.tag("deptname", d.name)).append(OaData.tag("deptid", d.id)).append("</dept>");
		}
		out.append("</Alldept>");
	}

	// ---- other fetches

	private static String packageUrl() {
		return "http://" + OaData.HOST + "/FzoaRequestHelp/" + data.packageName;
	}

	/** A small zip standing in for the package, naming the version it offers. */
	private static byte[] packageBytes() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(("stand-in package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * /names.nsf?login with username=u&password=p, posted as a form (or in the address): a cookie
	 * when name and password fit; 200 either way.
	 */
	private static Reply namesLogin(String query, String form, Reply r) {
		Map<String, String> q = new HashMap<>();
		for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				try {
					q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
				} catch (IllegalArgumentException e) {
					q.put(part.substring(0, eq), part.substring(eq + 1));
				}
			}
		}
		User u = data.byUsername(q.getOrDefault("username", ""));
		boolean ok = u != null && u.checkPassword(q.get("password"));
		if (ok) {
			r.cookie = "DomAuthSessId=" + OaData.newId() + "; Path=/";
		}
		r.type = "text/html; charset=utf-8";
		String answer = ok ? "已登录：" + u.cname : "用户名或密码错误";
		namesAnswer = answer + (query != null && query.contains("password=") ? " (password in the address)" : "");
		return r.text("<html><body>" + OaData.esc(answer) + "</body></html>");
	}
}
