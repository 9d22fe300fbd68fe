/*
 * Wraps one optional element and encodes it followed by a block of extraLength bytes taken from
 * the buffer. encodeInto must run before writeEncoded for that block to come back: it copies the
 * trailing bytes into encoded, and writeEncoded writes them after the element. getEncodedLength
 * and toBytes size their output from the element plus extraLength. createAttributeValue turns the
 * element's value into a SimpleAttributeValue, and equals and hashCode look only at the element.
 */
package Religion.Study.Teach.Schools;

import codec.base.attribute.AttributeException;
import codec.base.attribute.element.ElementValueException;
import codec.base.attribute.element.node.Element;
import codec.base.attribute.element.type.ElementValue;
import codec.base.attribute.field.TaggedField;
import codec.base.attribute.value.AttributeValue;
import codec.base.attribute.value.SimpleAttributeValue;
import codec.base.encoding.EncodingException;
import codec.base.logging.LogService;
import codec.base.util.ByteArrays;
import codec.base.util.ByteRangeException;

/**
 * A tagged value holding one element.
 */
public class TaggedValue implements TaggedField
{
  private Element value = null;
  /**
   * Number of bytes after the element that encodeInto captures; 0 unless setExtraLength is called.
   */
  private int extraLength = 0;
  /**
   * Bytes captured by the last encodeInto and written back by writeEncoded; empty before any
   * encodeInto.
   */
  private byte[] encoded = new byte[0];
  
  public TaggedValue ()
  {
    this(null);
  }
  
  public TaggedValue (Element value)
  {
    setValue(value);
  }
  
  public void setValue (Element value)
  {
    this.value = value;
  }
  
  public Element getValue ()
  {
    return value;
  }

  /**
   * A missing element gives an empty SimpleAttributeValue. Otherwise the element's value must be
   * an ElementValue, and a value error or a wrong type is turned into an AttributeException.
   */
  public AttributeValue createAttributeValue ()
    throws AttributeException
  {
    AttributeValue result;
    
    if (getValue() == null)
      result = new SimpleAttributeValue();
    else
    {
      try
      {
	result = new SimpleAttributeValue((ElementValue)getValue().getValue());
      }
      catch (ElementValueException ex)
      {
	throw new AttributeException(strings[3], ex);
      }
      catch (ClassCastException ex)
      {
	throw new AttributeException(strings[2], ex);
      }
    }
    
    return result;
  }

  public void setExtraLength (int extraLength)
  {
    this.extraLength = extraLength;
  }

  /**
   * Element length plus extraLength, for example 7 + 3 = 10; with no element it returns just
   * extraLength.
   */
  public int getEncodedLength ()
  {
    int result = extraLength;
    if (getValue() != null)
      result += getValue().getEncodedLength();
    
    return result;
  }

  /**
   * Two null elements count as equal; otherwise this element must be non-null and equal the
   * other's. An object that is not a TaggedValue gives false.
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
	TaggedValue val = (TaggedValue)obj;
	if (getValue() == null &&
	    val.getValue() == null)
	  result = true;
	else
	  result = getValue() != null && getValue().equals(val.getValue());
      }
      catch (ClassCastException ex)
      {
	result = false;
      }
    }
    
    return result;
  }

  /**
   * Agrees with equals: zero when there is no element, otherwise the element's hash.
   */
  public int hashCode ()
  {
    return (getValue() == null) ? 0 : getValue().hashCode();
  }

  /**
   * Returns the element's length plus extraLength, the total number of buffer bytes this value
   * takes up.
   */
  public int encodeInto (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = 0;
    
    if (getValue() != null)
      result += getValue().encodeInto(buffer, offset + result);
    
    // the extraLength bytes that follow are kept as they are
    try
    {
      encoded = ByteArrays.copyRange(buffer, offset + result, extraLength);
      result += extraLength;
    }
    catch (ByteRangeException ex)
    {
      throw new EncodingException(strings[4] +
						ex.toString());
    }
    
    return result;
  }

  public int encode (byte[] buffer)
    throws EncodingException
  {
    return encodeInto(buffer, 0);
  }
  
  /**
   * Adds encoded.length, so the trailing block reflects the extraLength in force at the last
   * encodeInto, not the current one.
   */
  public int writeEncoded (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = 0;
    
    if (getValue() != null)
      result += getValue().writeEncoded(buffer, offset + result);
    
    try
    {
      System.arraycopy(encoded, 0, buffer, offset + result, encoded.length);
      result += encoded.length;
    }
    catch (Exception ex)
    {
      throw new EncodingException(strings[1] +
						ex.toString());
    }
    
    return result;
  }
  
  public int writeEncoded (byte[] buffer)
    throws EncodingException
  {
    return writeEncoded(buffer, 0);
  }

  /**
   * Reserves getEncodedLength bytes and fills them with writeEncoded, trimming if fewer are
   * written; for example 10 reserved and 7 written gives a 7-byte result.
   */
  public byte[] toBytes ()
    throws EncodingException
  {
    byte[] result;
    
    int length = getEncodedLength();
    if (length == 0)
      result = new byte[0];
    else
    {
      result = new byte[length];
      length = writeEncoded(result, 0);
      if (length < result.length)
      {
	byte[] trimmed = new byte[length];
	System.arraycopy(result, 0, trimmed, 0, length);
	result = trimmed;
      }
    }
    
    return result;
  }

  public Object clone ()
  {
    Object result;
    
    try
    {
      // The shallow copy keeps extraLength and shares the encoded array; only the element is
      // replaced by its clone.
      TaggedValue val = (TaggedValue)super.clone();
      if (getValue() != null)
	val.setValue((Element)getValue().clone());
      
      result = val;
    }
    catch (CloneNotSupportedException ex)
    {
      // Clone failure is only logged, and null is returned.
      LogService.getInstance().getLoggerFactory().getLogger(getClass().getName()).error(strings[0]);
      result = null;
    }
    
    return result;
  }
  
  private static String[] strings =
    {"".intern(),
     "".intern(),
     "".intern(),
     "".intern(),
     "".intern()};
}
