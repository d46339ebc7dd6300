// Stand-in for the communication library's exception of the same name: a request timed out.
package amazon.communication;

public class TimeoutException extends Exception {
	public TimeoutException(Throwable cause) {
		super(cause);
	}
}
