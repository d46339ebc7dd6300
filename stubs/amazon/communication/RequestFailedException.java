// Stand-in for the communication library's exception of the same name.
package amazon.communication;

public class RequestFailedException extends Exception {
}
