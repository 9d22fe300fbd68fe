/*
 * Gives a set field a shallow clone through Object.clone. Since the class implements Cloneable,
 * super.clone() succeeds and the branch that logs and returns null is not reached in practice.
 */
package Religion.Study.Teach.Schools;

import codec.base.attribute.field.SetField;
import codec.base.logging.LogService;

public class SetElement implements SetField, Cloneable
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
