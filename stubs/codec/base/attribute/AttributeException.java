// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute;

public class AttributeException extends Exception {
	public AttributeException(String message) {
		super(message);
	}
	public AttributeException(String message, Throwable cause) {
		super(message, cause);
	}
}
