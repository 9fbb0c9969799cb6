// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): a person of stubs/data/people.xml.
package stubs;

import org.w3c.dom.Element;

/**
 * A person of the phone book (a {@code <person>} of people.xml). Those with a username and password
 * can log in; the others are staff only. cname is the display name used everywhere.
 */
public final class User {
	/** Lower-case login name, or null for staff who cannot log in. */
	public final String username;
	public final String password;
	public final String userid;
	public final String cname;
	public final String email;
	public final String post;
	public final String office;
	public final String phone;
	public final String mobile;
	public final String sphone;
	public final String smobile;
	/** The sub-department the person belongs to. */
	public final OaData.Dept dept;

	User(Element e, OaData.Dept dept) {
		String name = OaData.attr(e, "username").toLowerCase();
		this.username = name.isEmpty() ? null : name;
		this.password = OaData.attr(e, "password");
		this.userid = OaData.attr(e, "userid");
		this.cname = OaData.attr(e, "cname");
		this.email = OaData.attr(e, "email");
		this.post = OaData.attr(e, "post");
		this.office = OaData.attr(e, "office");
		this.phone = OaData.attr(e, "phone");
		this.mobile = OaData.attr(e, "mobile");
		this.sphone = OaData.attr(e, "sphone");
		this.smobile = OaData.attr(e, "smobile");
		this.dept = dept;
	}

	public boolean canLogin() {
		return username != null;
	}

	/** Whether the password is this user's, letter case included. */
	public boolean checkPassword(String pwd) {
		return canLogin() && password.equals(pwd == null ? "" : pwd);
	}

	/** Name of the person's sub-department. */
	public String department() {
		return dept == null ? "" : dept.name;
	}

	@Override
	public String toString() {
		return cname + "(" + userid + ")";
	}
}
