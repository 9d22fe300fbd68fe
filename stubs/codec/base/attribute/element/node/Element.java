// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.element.node;

import codec.base.attribute.element.ElementValueException;
import codec.base.encoding.EncodingException;

public interface Element extends Cloneable {
	Object getValue() throws ElementValueException;
	int getEncodedLength();
	int encodeInto(byte[] buffer, int offset) throws EncodingException;
	int writeEncoded(byte[] buffer, int offset) throws EncodingException;
	Object clone();
}
