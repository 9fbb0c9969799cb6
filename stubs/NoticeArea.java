// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): company and department notices.
package stubs;

/**
 * To be filled: corpbulletinlist, corpbulletindoc, corpbulletinnew, deptbulletinlist,
 * deptbulletindoc, deptbulletinnew (protocol.md §4.3), from stubs/data/notices.xml.
 */
final class NoticeArea implements Area {
	@Override
	public void load(OaData data) {
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		return false;
	}
}
