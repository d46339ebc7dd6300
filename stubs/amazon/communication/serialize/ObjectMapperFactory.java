// Stand-in for the communication library's serialization settings: JSON is the one content type.
package amazon.communication.serialize;

public class ObjectMapperFactory {
	public enum ContentType {
		JSON
	}
}
