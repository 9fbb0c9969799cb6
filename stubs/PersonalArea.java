// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the personal to-do and to-inspect items.
package stubs;

/**
 * To be filled: todocount*, toinspectioncount, todolist, toinspectionlist (protocol.md §4.2, §4.6),
 * from its own data file or the workflow area's state (OaServer.area(WorkflowArea.class)).
 */
final class PersonalArea implements Area {
	@Override
	public void load(OaData data) {
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		return false;
	}
}
