// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the personal to-do and to-inspect items.
package stubs;

import java.util.List;

/**
 * todocount, workflowtodocount, toinspectioncount, todolist and toinspectionlist (protocol.md
 * §4.2, §4.6), derived from the documents of WorkflowArea: the to-do items are the documents waiting
 * for the user (workflow ones and plain ones of other databases), the to-inspect items the workflow
 * documents copied to the user that the user has not opened yet. Every count replies with the tag
 * todocount.
 */
final class PersonalArea implements Area {
	@Override
	public void load(OaData data) {
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		WorkflowArea wf = OaServer.area(WorkflowArea.class);
		if (a.is("todocount") || a.is("workflowtodocount") || a.is("toinspectioncount")) {
			int n = a.is("toinspectioncount") ? wf.copied(u, true).size() : wf.todo(u, a.is("workflowtodocount")).size();
			out.append(OaData.tag("success", true)).append(OaData.tag("todocount", n));
		} else if (a.is("todolist")) {
			out.append(OaData.tag("success", true));
			for (WorkflowArea.Doc d : page(wf.todo(u, false), a)) {
				out.append("<todolist>").append(OaData.tag("title", d.title)).append(OaData.tag("createtime", d.created))
						.append(OaData.tag("createdept", d.dept == null ? "" : d.dept.name))
						.append(OaData.tag("previousHandle", d.previousHandle())).append(OaData.tag("form", d.form))
						.append(OaData.tag("docunid", d.unid)).append(OaData.tag("dbpath", d.dbpath))
						.append(OaData.tag("dbtype", d.dbtype)).append("</todolist>");
			}
		} else if (a.is("toinspectionlist")) {
			out.append(OaData.tag("success", true));
			for (WorkflowArea.Doc d : page(wf.copied(u, true), a)) {
				out.append("<toinspectionlist>").append(OaData.tag("title", d.title))
						.append(OaData.tag("createtime", d.created))
						.append(OaData.tag("createdept", d.dept == null ? "" : d.dept.name))
						.append(OaData.tag("docunid", d.unid)).append("</toinspectionlist>");
			}
		} else {
			return false;
		}
		return true;
	}

	/** Rows start..limit of the list. */
	private static List<WorkflowArea.Doc> page(List<WorkflowArea.Doc> list, Action a) {
		return OaData.page(list, a.getInt("start", 1), a.getInt("limit", 20));
	}
}
