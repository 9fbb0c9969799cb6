// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the phone book and the mail address book, answered from people.xml.
package stubs;

import java.util.Collections;
import java.util.List;

/**
 * addressdeptbook / addressstaffbook (phone book) and mailaddressdeptbook / mailaddressstaffbook
 * (mail recipient picker). parentclass is a top department id, subclass a sub-department name.
 */
final class AddressBookArea implements Area {
	private OaData data;

	@Override
	public void load(OaData d) {
		data = d;
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		if (a.is("addressdeptbook")) {
			out.append(OaData.tag("success", true));
			for (OaData.Dept d : subsOf(a.get("parentclass"))) {
				out.append(OaData.tag("deptname", d.name));
			}
		} else if (a.is("addressstaffbook")) {
			OaData.Dept d = data.subDept(a.get("parentclass"), a.get("subclass"));
			out.append(OaData.tag("success", true));
			if (d != null) {
				out.append(OaData.tag("deptname", d.name)).append(OaData.tag("deptaddress", d.address))
						.append(OaData.tag("fax", d.fax)).append("<stafflist>");
				for (User s : d.staff) {
					out.append("<staff>").append(OaData.tag("staffname", s.cname)).append(OaData.tag("post", s.post))
							.append(OaData.tag("office", s.office)).append(OaData.tag("phone", s.phone))
							.append(OaData.tag("mobile", s.mobile)).append(OaData.tag("sphone", s.sphone))
							.append(OaData.tag("smobile", s.smobile)).append(OaData.tag("email", s.email))
							.append("</staff>");
				}
				out.append("</stafflist>");
			}
		} else if (a.is("mailaddressdeptbook")) {
			out.append(OaData.tag("success", true)).append("<departmentlist>");
			for (OaData.Dept d : subsOf(a.get("parentclass"))) {
				out.append("<department>").append(OaData.tag("deptname", d.name)).append("</department>");
			}
			out.append("</departmentlist>");
		} else if (a.is("mailaddressstaffbook")) {
			OaData.Dept d = data.subDept(a.get("parentclass"), a.get("subclass"));
			out.append(OaData.tag("success", true)).append("<stafflist>");
			for (User s : d == null ? Collections.<User>emptyList() : d.staff) {
				out.append("<staff>").append(OaData.tag("staffname", s.cname)).append("</staff>");
			}
			out.append("</stafflist>");
		} else {
			return false;
		}
		return true;
	}

	/** Sub-departments of a top department (none for an unknown id). */
	private List<OaData.Dept> subsOf(String parentclass) {
		OaData.Dept top = data.dept(parentclass);
		return top == null ? Collections.emptyList() : top.subs;
	}
}
