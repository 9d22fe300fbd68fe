// Example: the library used as a caller would use it. From the project root:
//   mvn -B -q -DskipTests package && java -cp target/classes example/Example.java

import Religion.Study.Teach.Games.EncodableRecord;
import Religion.Study.Teach.Games.EncodableRecordFactory;
import Religion.Study.Teach.Schools.ElementFactory;
import Religion.Study.Teach.Schools.FlaggedTaggedValue;
import Religion.Study.Teach.Schools.TaggedValue;
import app.support.codec.ByteUtils;
import codec.base.attribute.element.node.Element;
import codec.base.attribute.element.type.ElementValue;
import codec.base.attribute.value.FlaggedAttributeValue;
import codec.base.attribute.value.SimpleAttributeValue;
import codec.base.component.child.ChildComponent;
import codec.base.record.binding.SimpleBinding;

import java.util.Arrays;

public class Example
{
  // the caller's own element: a fixed number of bytes, read and written for real
  static class Chunk implements Element, ChildComponent, ElementValue
  {
    private byte[] bytes;

    Chunk (int size)
    {
      bytes = new byte[size];
    }

    /**
     * Returns the chunk itself, so the binding's child value and the attribute values printed in
     * main are this chunk, shown through toString.
     */
    public Object getValue ()
    {
      return this;
    }

    public int getEncodedLength ()
    {
      return bytes.length;
    }

    /**
     * This method reads: it copies bytes.length bytes from buffer at offset into the chunk and
     * returns that count. A buffer with too few bytes left makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public int encodeInto (byte[] buffer, int offset)
    {
      System.arraycopy(buffer, offset, bytes, 0, bytes.length);
      return bytes.length;
    }

    /**
     * This is the reverse of encodeInto: it copies the chunk's bytes out to buffer at offset and
     * returns how many were written.
     */
    public int writeEncoded (byte[] buffer, int offset)
    {
      System.arraycopy(bytes, 0, buffer, offset, bytes.length);
      return bytes.length;
    }

    /**
     * It copies into a new array, so a clone never shares its bytes with the chunk it came from.
     */
    public Object clone ()
    {
      Chunk result = new Chunk(bytes.length);
      System.arraycopy(bytes, 0, result.bytes, 0, bytes.length);
      return result;
    }

    public String toString ()
    {
      return Arrays.toString(bytes);
    }
  }

  public static void main (String[] args)
    throws Exception
  {
    byte[] input = {10, 20, 30, 40, 50, 60};

    // The record needs 1 child byte, 2 tagged bytes and 3 trailing bytes, 6 in all, which is
    // exactly the length of input.
    EncodableRecord prototype = new EncodableRecord(new TaggedValue(new Chunk(2)), new Chunk(1), "greeting");
    prototype.setExtraLength(3);
    EncodableRecordFactory.getInstance().setRecord(prototype);
    // newRecord returns a copy of the prototype with its own child chunk, so reading into it
    // leaves the prototype's bytes unchanged.
    EncodableRecord record = (EncodableRecord)EncodableRecordFactory.getInstance().newRecord();
    // This reads the child {10}, then the tagged chunk {20, 30}, then the trailing {40, 50, 60},
    // and prints 6.
    System.out.println("record read " + record.encode(input) + " bytes");
    SimpleBinding binding = (SimpleBinding)record.createBinding();
    System.out.println("label: " + binding.getLabel());
    System.out.println("child value: " + binding.getChildValue());
    System.out.println("attribute value: " + ((SimpleAttributeValue)binding.getAttributeValue()).getValue());
    // The result is true because toBytes writes the child, the element and the trailing bytes back
    // in the order they were read.
    System.out.println("written back matches input: " + Arrays.equals(input, record.toBytes()));

    FlaggedTaggedValue flagged = new FlaggedTaggedValue(new Chunk(1), new Chunk(2), true, false);
    // The first chunk takes {10} and the second chunk takes {20, 30}.
    flagged.encode(input);
    FlaggedAttributeValue pair = (FlaggedAttributeValue)flagged.createAttributeValue();
    System.out.println("flagged value: " + pair.getFirstValue() + " " + pair.getSecondValue()
		       + ", flags " + pair.isFirstFlag() + " " + pair.isSecondFlag());

    TaggedValue tagged = (TaggedValue)ElementFactory.getInstance().getTaggedField();
    tagged.setValue(new Chunk(2));
    // Offset 4 leaves exactly the two bytes 50 and 60 for the 2-byte chunk.
    tagged.encodeInto(input, 4);
    System.out.println("tagged field from the factory: " + ((SimpleAttributeValue)tagged.createAttributeValue()).getValue());

    byte[] packed = ByteUtils.compress(input);
    System.out.println("compressed to " + packed.length + " bytes; decompressed matches input: "
		       + Arrays.equals(input, ByteUtils.decompress(packed)));
  }
}
