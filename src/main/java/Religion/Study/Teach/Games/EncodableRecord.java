/*
 * Turns a record made of an optional child component, an optional field and a label into bytes,
 * always in the order child, field, then a block of trailing bytes. encodeInto writes child and
 * field into a caller's buffer and then copies the extraLength bytes that follow them into the
 * encoded array. writeEncoded writes child and field again and pastes that saved array after them,
 * so the trailing block it produces is whatever the last encodeInto captured. toBytes sizes its
 * buffer from getEncodedLength and fills it through writeEncoded, and clone gives the copy its own
 * label, field and child.
 */
package Religion.Study.Teach.Games;

import codec.base.attribute.AttributeException;
import codec.base.attribute.field.Field;
import codec.base.component.child.ChildComponent;
import codec.base.encoding.EncodingException;
import codec.base.logging.LogService;
import codec.base.record.binding.Binding;
import codec.base.record.binding.SimpleBinding;
import codec.base.record.model.DataRecord;
import codec.base.util.ByteArrays;
import codec.base.util.ByteRangeException;

import java.io.Serializable;

/**
 * Record made of a field, a child component and a label.
 */
public class EncodableRecord implements DataRecord, Serializable
{
  private Field element;
  private ChildComponent child;
  private String label;
  /**
   * Count of bytes after child and field that encodeInto captures and getEncodedLength adds; 0 by
   * default, so nothing is captured unless setExtraLength is called.
   */
  private int extraLength = 0;
  /**
   * Bytes captured by the last encodeInto and replayed by writeEncoded; it starts empty, so
   * writeEncoded before any encodeInto adds no trailing bytes.
   */
  private byte[] encoded = new byte[0];
  
  public EncodableRecord ()
  {
    setElement(null);
    setChild(null);
    setLabel(null);
  }
  
  public EncodableRecord (Field element, ChildComponent child,
			  String label)
  {
    setElement(element);
    setChild(child);
    setLabel(label);
  }
  
  public Field getElement ()
  {
    return element;
  }

  public void setElement (Field element)
  {
    this.element = element;
  }

  public ChildComponent getChild ()
  {
    return child;
  }

  public void setChild (ChildComponent child)
  {
    this.child = child;
  }

  public String getLabel ()
  {
    return label;
  }

  public void setLabel (String label)
  {
    this.label = label;
  }

  public void setExtraLength (int extraLength)
  {
    this.extraLength = extraLength;
  }

  /**
   * Sums child length, field length and extraLength, counting a missing part as zero; for example
   * child 4, field 6 and extraLength 2 give 12. A ClassCastException from the field's length call
   * leaves its share at zero.
   */
  public int getEncodedLength ()
  {
    int result = 0;
    
    if (getChild() != null)
      result += getChild().getEncodedLength();

    if (getElement() != null)
    {
      try
      {
	result += getElement().getEncodedLength();
      }
      catch (ClassCastException ex)
      {
      }
    }
    
    return result + extraLength;
  }
  
  /**
   * Needs both field and child to be set, since it reads the field's attribute value and the
   * child's value directly.
   */
  public Binding createBinding ()
    throws AttributeException
  {
    return new SimpleBinding(getElement().createAttributeValue(),
				      getChild().getValue(),
				      getLabel());
  }

  /**
   * Each part is written at offset plus the bytes already written, and the return value is the
   * total consumed, extraLength included.
   */
  public int encodeInto (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = 0;
    
    if (getChild() != null)
      result += getChild().encodeInto(buffer, offset + result);
    
    if (getElement() != null)
    {
      try
      {
	result += getElement().encodeInto(buffer, offset + result);
      }
      catch (ClassCastException ex)
      {
      }
    }

    // the extraLength bytes that follow are kept as they are
    try
    {
      // Saves the extraLength bytes right after child and field so writeEncoded can reproduce
      // them; a ByteRangeException from the copy is rethrown as EncodingException with its text
      // appended.
      encoded = ByteArrays.copyRange(buffer, offset + result, extraLength);
      result += extraLength;
    }
    catch (ByteRangeException ex)
    {
      throw new EncodingException(strings[0] +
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
   * Unlike encodeInto it reads nothing from buffer; it adds encoded.length rather than
   * extraLength, so the two differ if extraLength changed after the last encodeInto.
   */
  public int writeEncoded (byte[] buffer, int offset)
    throws EncodingException
  {
    int result = 0;
    
    if (getChild() != null)
      result += getChild().writeEncoded(buffer, offset + result);
    
    if (getElement() != null)
    {
      try
      {
	result += getElement().writeEncoded(buffer, offset + result);
      }
      catch (ClassCastException ex)
      {
      }
    }
    
    try
    {
      // Any failure here, such as a buffer too short for the saved bytes, is turned into an
      // EncodingException.
      System.arraycopy(encoded, 0, buffer, offset + result, encoded.length);
      result += encoded.length;
    }
    catch (Exception ex)
    {
      throw new EncodingException(strings[2] +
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
   * Reserves getEncodedLength bytes and fills them with writeEncoded; if fewer are written, say 12
   * reserved and 10 written, the result is trimmed to 10. A length of zero returns an empty array
   * without writing anything.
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
      // The shallow copy carries extraLength and the encoded array reference over as they are;
      // only label, field and child are replaced by copies below.
      EncodableRecord rec = (EncodableRecord)super.clone();
      if (getLabel() != null)
	rec.setLabel(new String(getLabel()));
      
      if (getElement() != null)
	rec.setElement((Field)getElement().clone());
      
      if (getChild() != null)
	rec.setChild((ChildComponent)getChild().clone());
      
      result = rec;
    }
    catch (CloneNotSupportedException ex)
    {
      // Clone failure is only logged, and the method returns null.
      LogService.getInstance().getLoggerFactory().getLogger(getClass().getName()).error(strings[1]);
      result = null;
    }
    
    return result;
  }
  
  /**
   * Message prefixes for the errors raised or logged above, chosen by index.
   */
  private static String strings[] =
    {"".intern(),
     "".intern(),
     "".intern()};
}
