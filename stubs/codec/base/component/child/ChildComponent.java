// Stand-in for the codec.base library, written from this project's calls.
package codec.base.component.child;

import codec.base.encoding.EncodingException;

public interface ChildComponent extends Cloneable {
	int getEncodedLength();
	Object getValue();
	int encodeInto(byte[] buffer, int offset) throws EncodingException;
	int writeEncoded(byte[] buffer, int offset) throws EncodingException;
	Object clone();
}
