// Stand-in for the codec.base library, written from this project's calls.
package codec.base.util;

public class ByteRangeException extends Exception {
	public ByteRangeException(String message) {
		super(message);
	}
}
