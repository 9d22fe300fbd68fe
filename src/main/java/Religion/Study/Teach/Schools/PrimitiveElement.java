/*
 * Gives a primitive field a clone that copies its fields shallowly through Object.clone.
 * Implementing Cloneable means super.clone() succeeds here, so the logged null result is not
 * reached in practice.
 */
package Religion.Study.Teach.Schools;

import codec.base.attribute.field.PrimitiveField;
import codec.base.logging.LogService;

public class PrimitiveElement implements PrimitiveField, Cloneable
{
  public Object clone ()
  {
    Object result;
    
    try
    {
      result = super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      LogService.getInstance().getLoggerFactory().getLogger(getClass().getName()).error(ex.toString());
      result = null;
    }
    
    return result;
  }
}
