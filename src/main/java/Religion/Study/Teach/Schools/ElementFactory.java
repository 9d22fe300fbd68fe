/*
 * Shared factory for six kinds of field, each backed by an optional prototype. Every getter
 * returns a clone of its prototype when one has been set through the matching setter, or a new
 * default instance otherwise, so callers get a copy rather than the prototype. Setters keep the
 * object passed, so later changes to it show up in future clones, and passing null brings back the
 * default.
 */
package Religion.Study.Teach.Schools;

import codec.base.attribute.field.ChoiceField;
import codec.base.attribute.field.FieldFactory;
import codec.base.attribute.field.FlaggedField;
import codec.base.attribute.field.PrimitiveField;
import codec.base.attribute.field.SequenceField;
import codec.base.attribute.field.SetField;
import codec.base.attribute.field.TaggedField;

public class ElementFactory implements FieldFactory
{
  /**
   * Prototypes for the getters below; a null entry means the getter builds a new default object
   * instead.
   */
  private SetElement setField;
  private SequenceElement sequenceField;
  private ChoiceElement choiceField;
  private TaggedValue taggedField;
  private FlaggedTaggedValue flaggedField;
  private PrimitiveElement primitiveField;
  
  /**
   * Created once when the class loads; getInstance returns this same object everywhere, so a
   * prototype set by one caller applies to all callers.
   */
  private static ElementFactory instance =
    new ElementFactory();
  
  public SetField getSetField ()
  {
    SetField result;
    
    if (setField != null)
      result = (SetElement)setField.clone();
    else
      result = new SetElement();
    
    return result;
  }
  
  public void setSetField (SetElement setField)
  {
    this.setField = setField;
  }

  public SequenceField getSequenceField ()
  {
    SequenceField result;
    
    if (sequenceField != null)
      result = (SequenceElement)sequenceField.clone();
    else
      result = new SequenceElement();
    
    return result;
  }
  
  public void setSequenceField (SequenceElement sequenceField)
  {
    this.sequenceField = sequenceField;
  }

  public ChoiceField getChoiceField ()
  {
    ChoiceField result;
    
    if (choiceField != null)
      result = (ChoiceElement)choiceField.clone();
    else
      result = new ChoiceElement();
    
    return result;
  }
  
  public void setChoiceField (ChoiceElement choiceField)
  {
    this.choiceField = choiceField;
  }

  public TaggedField getTaggedField ()
  {
    TaggedField result;
    
    if (taggedField != null)
      result = (TaggedValue)taggedField.clone();
    else
      result = new TaggedValue();
    
    return result;
  }
  
  public void setTaggedField (TaggedValue taggedField)
  {
    this.taggedField = taggedField;
  }

  public FlaggedField getFlaggedField ()
  {
    FlaggedField result;
    
    // The clone comes from FlaggedTaggedValue.clone, which also copies the second element.
    if (flaggedField != null)
      result = (FlaggedTaggedValue)flaggedField.clone();
    else
      result = new FlaggedTaggedValue();
    
    return result;
  }
  
  public void setFlaggedField (FlaggedTaggedValue flaggedField)
  {
    this.flaggedField = flaggedField;
  }

  /**
   * The same clone-or-default rule applies here as for the other five kinds.
   */
  public PrimitiveField getPrimitiveField ()
  {
    PrimitiveField result;
    
    if (primitiveField != null)
      result = (PrimitiveElement)primitiveField.clone();
    else
      result = new PrimitiveElement();
    
    return result;
  }
  
  public void setPrimitiveField (PrimitiveElement primitiveField)
  {
    this.primitiveField = primitiveField;
  }

  public static ElementFactory getInstance ()
  {
    return instance;
  }

}
