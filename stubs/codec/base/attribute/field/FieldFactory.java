// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.field;

public interface FieldFactory {
	SetField getSetField();
	SequenceField getSequenceField();
	ChoiceField getChoiceField();
	TaggedField getTaggedField();
	FlaggedField getFlaggedField();
	PrimitiveField getPrimitiveField();
}
