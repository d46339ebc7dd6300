// Stand-in for the communication library's request context: the account a request is made for.
package amazon.communication.authentication;

public class AccountRequestContext {
	private final String directedId;

	public AccountRequestContext(String directedId) {
		this.directedId = directedId;
	}

	public String getDirectedId() {
		return this.directedId;
	}
}
