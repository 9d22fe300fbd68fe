/*
 * Reads a fixed run of bytes from a buffer and writes it back to one. The bytes field is public so
 * tests can check what a read copied in. The value field lets a test make getValue return
 * something that is not an ElementValue.
 */
package Religion.Study.Teach;

import codec.base.attribute.element.node.Element;
import codec.base.attribute.element.type.ElementValue;
import codec.base.component.child.ChildComponent;

/**
 * Test helper: a fixed number of bytes, read from and written to a buffer.
 */
public class Chunk implements Element, ChildComponent, ElementValue
{
  public byte[] bytes;
  public Object value = this;
  
  public Chunk (int size)
  {
    bytes = new byte[size];
  }

  public Object getValue ()
  {
    return value;
  }

  public int getEncodedLength ()
  {
    return bytes.length;
  }

  public int encodeInto (byte[] buffer, int offset)
  {
    System.arraycopy(buffer, offset, bytes, 0, bytes.length);
    return bytes.length;
  }

  public int writeEncoded (byte[] buffer, int offset)
  {
    System.arraycopy(bytes, 0, buffer, offset, bytes.length);
    return bytes.length;
  }

  public Object clone ()
  {
    // Only the bytes are copied. The copy's value field starts as the copy itself, even if this
    // chunk's value was replaced.
    Chunk result = new Chunk(bytes.length);
    System.arraycopy(bytes, 0, result.bytes, 0, bytes.length);
    return result;
  }
}
