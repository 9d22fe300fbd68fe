// Stand-in for the codec.base library, written from this project's calls.
package codec.base.encoding;

public class EncodingException extends Exception {
	public EncodingException(String message) {
		super(message);
	}
}
