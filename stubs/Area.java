// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the contract of one area of actions.
package stubs;

/**
 * One area of the server (phone book, notices, mail, ...), listed in OaServer.AREAS.
 * <ul>
 * <li>load(data) runs at start and at every reset with freshly loaded data: drop all state, read
 * the area's own file (data.readXml("x.xml")), register attachments. State then lives in memory.</li>
 * <li>answer(a, u, out) runs only for a valid session; u is the session's user. Write the payload of
 * {@code <action id="...">} (the core writes the element itself) including its own
 * {@code <success>}, and return true. Return false for an id the area does not know; the first area
 * in list order that returns true wins, an id no area takes gets {@code <success>true</success>}.</li>
 * <li>Requests are handled one at a time, so no locking is needed.</li>
 * </ul>
 */
interface Area {
	void load(OaData data);

	boolean answer(Action a, User u, StringBuilder out);
}
