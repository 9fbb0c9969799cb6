// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the workflow documents.
package stubs;

/**
 * To be filled: the WF_* and DB_* actions (protocol.md §4.7-4.9), from stubs/data/workflow.xml.
 */
final class WorkflowArea implements Area {
	@Override
	public void load(OaData data) {
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		return false;
	}
}
