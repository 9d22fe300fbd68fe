// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.field;

import codec.base.attribute.AttributeException;
import codec.base.attribute.value.AttributeValue;
import codec.base.encoding.EncodingException;

public interface Field extends Cloneable {
	AttributeValue createAttributeValue() throws AttributeException;
	int getEncodedLength();
	int encodeInto(byte[] buffer, int offset) throws EncodingException;
	int writeEncoded(byte[] buffer, int offset) throws EncodingException;
	Object clone();
}
