// Stand-in for the codec.base library, written from this project's calls.
package codec.base.util;

public class ByteArrays {
	// a new array of length bytes of buffer from offset; the range must lie inside buffer
	public static byte[] copyRange(byte[] buffer, int offset, int length) throws ByteRangeException {
		if (offset < 0 || length < 0 || offset > buffer.length - length) {
			throw new ByteRangeException("range " + offset + "+" + length + " outside " + buffer.length + " bytes");
		}
		byte[] result = new byte[length];
		System.arraycopy(buffer, offset, result, 0, length);
		return result;
	}
}
