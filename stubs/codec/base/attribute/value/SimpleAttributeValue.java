// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.value;

import codec.base.attribute.element.type.ElementValue;

public class SimpleAttributeValue implements AttributeValue {
	private ElementValue value;

	public SimpleAttributeValue() {
	}
	public SimpleAttributeValue(ElementValue value) {
		this.value = value;
	}
	public ElementValue getValue() {
		return value;
	}
}
