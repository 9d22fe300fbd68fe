/*
 * Extends the single-element tagged value with a second element and two flags. Encoding appends to
 * the inherited order: the first element, then the second element, then a block of extraCount
 * bytes captured from the buffer. Because setExtraLength is overridden, the inherited extraLength
 * stays 0, so the base class captures no bytes of its own and the whole trailing block goes after
 * the second element. createAttributeValue combines both elements' values with the flags into a
 * FlaggedAttributeValue.
 */
package Religion.Study.Teach.Schools;

import codec.base.attribute.AttributeException;
import codec.base.attribute.element.ElementValueException;
import codec.base.attribute.element.node.Element;
import codec.base.attribute.element.type.ElementValue;
import codec.base.attribute.field.FlaggedField;
import codec.base.attribute.value.AttributeValue;
import codec.base.attribute.value.FlaggedAttributeValue;
import codec.base.encoding.EncodingException;
import codec.base.util.ByteArrays;
import codec.base.util.ByteRangeException;

/**
 * A flagged tagged value.
 */
public class FlaggedTaggedValue extends TaggedValue
  implements FlaggedField
{
  private Element secondValue = null;
  private boolean firstFlag = false;
  private boolean secondFlag = false;
  /**
   * Number of bytes after the second element that encodeInto captures; set only through
   * setExtraLength.
   */
  private int extraCount = 0;
  /**
   * The captured bytes, replayed by writeEncoded; empty until encodeInto runs.
   */
  private byte[] extraEncoded = new byte[0];
  
  public FlaggedTaggedValue ()
  {
    this(null,null);
  }

  public FlaggedTaggedValue (Element value,
			     Element secondValue)
  {
    this(value, secondValue, false, false);
  }
  
  public FlaggedTaggedValue (Element value,
			     Element secondValue,
			     boolean firstFlag,
			     boolean secondFlag)
  {
    super(value);
    setSecondValue(secondValue);
    setFirstFlag(firstFlag);
    setSecondFlag(secondFlag);
  }
  
  public void setSecondValue (Element secondValue)
  {
    this.secondValue = secondValue;
  }
  
  public Element getSecondValue ()
  {
    return secondValue;
  }
  
  public void setFirstFlag (boolean firstFlag)
  {
    this.firstFlag = firstFlag;
  }

  public boolean isFirstFlag ()
  {
    return firstFlag;
  }

  public void setSecondFlag (boolean secondFlag)
  {
    this.secondFlag = secondFlag;
  }

  public boolean isSecondFlag ()
  {
    return secondFlag;
  }

  /**
   * With no first element the first slot is null. Any ElementValueException or wrong value type is
   * turned into an AttributeException.
   */
  public AttributeValue createAttributeValue ()
    throws AttributeException
  {
    AttributeValue result;
    
    try
    {
      ElementValue oid = null;
      if (super.getValue() != null)
	oid = (ElementValue)super.getValue().getValue();
      // without a second element the first value is used twice
      ElementValue value = oid;
      if (getSecondValue() != null)
	value = (ElementValue)getSecondValue().getValue();
	
      result = new FlaggedAttributeValue(oid,
					      value,
					      isFirstFlag(),
					      isSecondFlag());
    }
    catch (ElementValueException ex)
    {
      throw new AttributeException(strings[1], ex);
    }
    catch (ClassCastException ex)
    {
      throw new AttributeException(strings[0]);
    }
    
    return result;
  }

  /**
   * Equal only to another FlaggedTaggedValue whose two elements match by valuesEqual and whose
   * flags are the same; any other type fails the cast and gives false. The inherited hashCode uses
   * only the first element, which still agrees with this test.
   */
  public boolean equals (Object obj)
  {
    boolean result;
    
    if (obj == null)
      result = false;
    else
    {
      try
      {
	FlaggedTaggedValue val = (FlaggedTaggedValue)obj;
	result = valuesEqual(this.getValue(), val.getValue()) &&
	  valuesEqual(this.getSecondValue(), val.getSecondValue()) &&
	  (isFirstFlag() == val.isFirstFlag()) &&
	  (isSecondFlag() == val.isSecondFlag());
      }
      catch (ClassCastException ex)
      {
	result = false;
      }
    }
    
    return result;
  }

  /**
   * Comparison that handles null: two nulls are equal, a single null is not, and otherwise
   * Element.equals decides.
   */
  private boolean valuesEqual (Element val1,
			       Element val2)
  {
    boolean result;
    
    if ((val1 == null) || (val2 == null))
      result = (val1 == val2);
    else
      result = val1.equals(val2);
    
    return result;
  }

  /**
   * Overrides the base setter so the trailing block is stored here and placed after the second
   * element rather than after the first.
   */
  public void setExtraLength (int extraLength)
  {
    this.extraCount = extraLength;
  }

  /**
   * Inherited length plus second element plus extraCount; for example 5 + 3 + 2 = 10.
   */
  public int getEncodedLength ()
  {
    int result = super.getEncodedLength() + extraCount;
    if (getSecondValue() != null)
      result += getSecondValue().getEncodedLength();
    
    return result;
  }

  public int encodeInto (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = super.encodeInto(buffer, offset);
    
    if (getSecondValue() != null)
      result += getSecondValue().encodeInto(buffer, offset + result);
      
    try
    {
      // A ByteRangeException from this copy is rethrown as EncodingException.
      extraEncoded = ByteArrays.copyRange(buffer, offset + result, extraCount);
      result += extraCount;
    }
    catch (ByteRangeException ex)
    {
      throw new EncodingException(strings[3] +
						ex.toString());
    }

    return result;
  }

  /**
   * Mirrors encodeInto, but writes the saved extraEncoded array and adds its length instead of
   * reading from the buffer.
   */
  public int writeEncoded (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = super.writeEncoded(buffer, offset);
    
    if (getSecondValue() != null)
      result += getSecondValue().writeEncoded(buffer, offset + result);
      
    try
    {
      System.arraycopy(extraEncoded, 0, buffer, offset + result, extraEncoded.length);
      result += extraEncoded.length;
    }
    catch (Exception ex)
    {
      throw new EncodingException(strings[2] +
						ex.toString());
    }

    return result;
  }

  public Object clone ()
  {
    // The base clone copies the first element, and the flags, extraCount and extraEncoded
    // reference come over with the shallow copy.
    FlaggedTaggedValue val = (FlaggedTaggedValue)super.clone();
    if (getSecondValue() != null)
      val.setSecondValue((Element)getSecondValue().clone());
    
    return val;
  }
  
  /**
   * Message prefixes for the errors above, chosen by index.
   */
  private static String[] strings =
    {"".intern(),
     "".intern(),
     "".intern(),
     "".intern()};
}
