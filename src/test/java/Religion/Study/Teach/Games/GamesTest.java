/*
 * Checks EncodableRecord and EncodableRecordFactory from outside. A record reads a child chunk,
 * then its tagged element, then trailing bytes, and writes them back in that order. It exposes the
 * three through a SimpleBinding and clones deeply. The factory makes fresh records until it is
 * given a prototype, and then hands out copies of that prototype.
 */
package Religion.Study.Teach.Games;

import static org.junit.Assert.*;

import Religion.Study.Teach.Chunk;
import Religion.Study.Teach.Schools.TaggedValue;
import codec.base.attribute.value.SimpleAttributeValue;
import codec.base.encoding.EncodingException;
import codec.base.record.binding.SimpleBinding;
import org.junit.Test;

public class GamesTest
{
  @Test
  public void recordReadsChildFieldAndTrailingBytes ()
    throws Exception
  {
    Chunk child = new Chunk(1);
    Chunk inner = new Chunk(2);
    EncodableRecord rec = new EncodableRecord(new TaggedValue(inner), child, "rec");
    rec.setExtraLength(2);
    // The record needs 1 child byte, 2 element bytes and 2 extra bytes, so 5 input bytes are read
    // in full.
    byte[] input = {1, 2, 3, 4, 5};
    assertEquals(5, rec.encode(input));
    // The child is read first, so it gets byte 1 and the inner chunk gets bytes 2 and 3.
    assertArrayEquals(new byte[] {1}, child.bytes);
    assertArrayEquals(new byte[] {2, 3}, inner.bytes);
    assertArrayEquals(input, rec.toBytes());

    SimpleBinding binding = (SimpleBinding)rec.createBinding();
    assertSame(inner, ((SimpleAttributeValue)binding.getAttributeValue()).getValue());
    assertSame(child, binding.getChildValue());
    assertEquals("rec", binding.getLabel());

    // The clone has its own element and child, yet it writes back the same bytes, trailing ones
    // included.
    EncodableRecord copy = (EncodableRecord)rec.clone();
    assertNotSame(rec.getElement(), copy.getElement());
    assertNotSame(child, copy.getChild());
    assertArrayEquals(input, copy.toBytes());

    try
    {
      // Four bytes are fewer than the five the record needs, so encode must throw
      // EncodingException.
      rec.encode(new byte[4]);
      fail();
    }
    catch (EncodingException expected)
    {
    }
  }

  @Test
  public void factoryGivesFreshRecordOrCopyOfPrototype ()
  {
    EncodableRecordFactory factory = new EncodableRecordFactory();
    // With no prototype set, each call makes a new record.
    assertNotSame(factory.newRecord(), factory.newRecord());

    EncodableRecord prototype = new EncodableRecord(null, new Chunk(1), "proto");
    factory.setRecord(prototype);
    EncodableRecord rec = (EncodableRecord)factory.newRecord();
    assertNotSame(prototype, rec);
    assertNotSame(prototype.getChild(), rec.getChild());
    assertEquals("proto", rec.getLabel());
  }
}
