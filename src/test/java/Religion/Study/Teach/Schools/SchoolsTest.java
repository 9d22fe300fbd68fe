/*
 * Checks the field classes in this package. TaggedValue reads an element plus trailing bytes at an
 * offset, writes them back, and wraps the element's value in a SimpleAttributeValue.
 * FlaggedTaggedValue does the same for two elements and two flags and gives a
 * FlaggedAttributeValue. ElementFactory makes a new field of each kind, or a copy of a prototype
 * once one is set. Chunk supplies elements whose read bytes the tests can inspect.
 */
package Religion.Study.Teach.Schools;

import static org.junit.Assert.*;

import Religion.Study.Teach.Chunk;
import codec.base.attribute.AttributeException;
import codec.base.attribute.element.ElementValueException;
import codec.base.attribute.element.node.Element;
import codec.base.attribute.value.FlaggedAttributeValue;
import codec.base.attribute.value.SimpleAttributeValue;
import codec.base.encoding.EncodingException;
import org.junit.Test;

public class SchoolsTest
{
  @Test
  public void taggedValueReadsAndWritesElementAndTrailingBytes ()
    throws Exception
  {
    TaggedValue tv = new TaggedValue(new Chunk(2));
    tv.setExtraLength(3);
    // A 2-byte chunk plus 3 trailing bytes is 5, both for the count read and for getEncodedLength.
    assertEquals(5, tv.encode(new byte[] {1, 2, 3, 4, 5}));
    assertEquals(5, tv.getEncodedLength());
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, tv.toBytes());

    // Starting at offset 1, this reads 6, 7, 8, 9, 0: the chunk takes {6, 7} and the trailing
    // bytes are {8, 9, 0}.
    assertEquals(5, tv.encodeInto(new byte[] {9, 6, 7, 8, 9, 0}, 1));
    byte[] out = new byte[7];
    assertEquals(5, tv.writeEncoded(out, 1));
    // Writing at offset 1 fills indices 1 to 5 of the zeroed array, so indices 0 and 6 stay 0.
    assertArrayEquals(new byte[] {0, 6, 7, 8, 9, 0, 0}, out);

    try
    {
      // Offset 1 in a 5-byte buffer leaves 4 bytes, one fewer than the 5 needed, so encodeInto
      // throws EncodingException.
      tv.encodeInto(new byte[] {1, 2, 3, 4, 5}, 1);
      fail();
    }
    catch (EncodingException expected)
    {
    }
  }

  @Test
  public void taggedValueCreatesAttributeValue ()
    throws Exception
  {
    Chunk chunk = new Chunk(1);
    assertSame(chunk, ((SimpleAttributeValue)new TaggedValue(chunk).createAttributeValue()).getValue());
    // A TaggedValue built with no element still gives an attribute value, and its value is null.
    assertNull(((SimpleAttributeValue)new TaggedValue().createAttributeValue()).getValue());

    // Once the chunk's value is a String rather than an ElementValue, createAttributeValue must
    // throw AttributeException.
    chunk.value = "no element value";
    try
    {
      new TaggedValue(chunk).createAttributeValue();
      fail();
    }
    catch (AttributeException expected)
    {
    }

    // This element's getValue always throws, to check that AttributeException keeps the
    // ElementValueException as its cause.
    Element failing = new Element()
      {
	public Object getValue () throws ElementValueException
	{
	  throw new ElementValueException();
	}
	public int getEncodedLength () { return 0; }
	public int encodeInto (byte[] buffer, int offset) { return 0; }
	public int writeEncoded (byte[] buffer, int offset) { return 0; }
	public Object clone () { return this; }
      };
    try
    {
      new TaggedValue(failing).createAttributeValue();
      fail();
    }
    catch (AttributeException expected)
    {
      assertTrue(expected.getCause() instanceof ElementValueException);
    }
  }

  @Test
  public void flaggedTaggedValueKeepsBothElements ()
    throws Exception
  {
    Chunk first = new Chunk(1);
    Chunk second = new Chunk(2);
    FlaggedTaggedValue ftv = new FlaggedTaggedValue(first, second, true, false);
    ftv.setExtraLength(1);
    byte[] input = {1, 2, 3, 4};
    // 1 first byte, 2 second bytes and 1 trailing byte make the 4 input bytes.
    assertEquals(4, ftv.encode(input));
    assertArrayEquals(new byte[] {1}, first.bytes);
    assertArrayEquals(new byte[] {2, 3}, second.bytes);
    assertArrayEquals(input, ftv.toBytes());

    FlaggedAttributeValue both = (FlaggedAttributeValue)ftv.createAttributeValue();
    assertSame(first, both.getFirstValue());
    assertSame(second, both.getSecondValue());
    assertTrue(both.isFirstFlag());
    assertFalse(both.isSecondFlag());
    // When the second element is null, the first element's value is put in the attribute value's
    // second slot.
    FlaggedAttributeValue one = (FlaggedAttributeValue)new FlaggedTaggedValue(first, null).createAttributeValue();
    assertSame(first, one.getSecondValue());
    assertNull(((FlaggedAttributeValue)new FlaggedTaggedValue().createAttributeValue()).getFirstValue());

    // Equal elements and equal flags make equal fields. The next check uses a field that differs
    // in its second element, so the two must not be equal.
    assertEquals(ftv, new FlaggedTaggedValue(first, second, true, false));
    assertNotEquals(ftv, new FlaggedTaggedValue(first, first));

    // Both elements are copied, and the copy writes back the same 4 bytes.
    FlaggedTaggedValue copy = (FlaggedTaggedValue)ftv.clone();
    assertNotSame(first, copy.getValue());
    assertNotSame(second, copy.getSecondValue());
    assertArrayEquals(input, copy.toBytes());
  }

  @Test
  public void elementFactoryGivesNewFieldsOrCopiesOfPrototypes ()
  {
    ElementFactory factory = new ElementFactory();
    assertTrue(factory.getSetField() instanceof SetElement);
    assertTrue(factory.getSequenceField() instanceof SequenceElement);
    assertTrue(factory.getChoiceField() instanceof ChoiceElement);
    // getClass is used here instead of instanceof, so a subclass of TaggedValue would fail this
    // check.
    assertSame(TaggedValue.class, factory.getTaggedField().getClass());
    assertTrue(factory.getFlaggedField() instanceof FlaggedTaggedValue);
    assertTrue(factory.getPrimitiveField() instanceof PrimitiveElement);

    SetElement set = new SetElement();
    SequenceElement sequence = new SequenceElement();
    ChoiceElement choice = new ChoiceElement();
    TaggedValue tagged = new TaggedValue(new Chunk(1));
    FlaggedTaggedValue flagged = new FlaggedTaggedValue(new Chunk(1), new Chunk(1));
    PrimitiveElement primitive = new PrimitiveElement();
    factory.setSetField(set);
    factory.setSequenceField(sequence);
    factory.setChoiceField(choice);
    factory.setTaggedField(tagged);
    factory.setFlaggedField(flagged);
    factory.setPrimitiveField(primitive);
    // After the prototypes are set, each getter returns a distinct object of the prototype's exact
    // class.
    assertCopy(set, factory.getSetField());
    assertCopy(sequence, factory.getSequenceField());
    assertCopy(choice, factory.getChoiceField());
    assertCopy(tagged, factory.getTaggedField());
    // The tagged copy also has its own element, not the prototype's chunk.
    assertNotSame(tagged.getValue(), ((TaggedValue)factory.getTaggedField()).getValue());
    assertCopy(flagged, factory.getFlaggedField());
    assertCopy(primitive, factory.getPrimitiveField());
  }

  /**
   * Only identity and exact class are checked. Contents are not compared.
   */
  private static void assertCopy (Object prototype, Object copy)
  {
    assertNotSame(prototype, copy);
    assertSame(prototype.getClass(), copy.getClass());
  }
}
