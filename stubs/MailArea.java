// Stand-in for the OA server (a local replacement written from the client code, not the real
// server): the mail boxes.
package stubs;

/**
 * To be filled: inboxlist, sentlist, inboxcount, inboxdoc, sendmail, Mail_Operate
 * (protocol.md §4.4), from stubs/data/mail.xml.
 */
final class MailArea implements Area {
	@Override
	public void load(OaData data) {
	}

	@Override
	public boolean answer(Action a, User u, StringBuilder out) {
		return false;
	}
}
