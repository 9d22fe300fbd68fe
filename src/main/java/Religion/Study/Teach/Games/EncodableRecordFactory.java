/*
 * Single shared factory that hands out records: clones of the prototype set through setRecord, or
 * blank EncodableRecords while no prototype is set.
 */
package Religion.Study.Teach.Games;

import codec.base.record.model.DataRecord;
import codec.base.record.model.DataRecordFactory;

public class EncodableRecordFactory implements DataRecordFactory
{
  private EncodableRecord record;
  
  private static EncodableRecordFactory instance =
    new EncodableRecordFactory();
  
  public static EncodableRecordFactory getInstance ()
  {
    return instance;
  }
  
  /**
   * Cloning means that changes to a returned record do not reach the prototype's label, field or
   * child.
   */
  public DataRecord newRecord ()
  {
    DataRecord result;
    
    if (record != null)
      result = (EncodableRecord)record.clone();
    else
      result = new EncodableRecord();
    
    return result;
  }
  
  public void setRecord (EncodableRecord record)
  {
    this.record = record;
  }

}
