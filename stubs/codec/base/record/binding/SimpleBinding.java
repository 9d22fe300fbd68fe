// Stand-in for the codec.base library, written from this project's calls.
package codec.base.record.binding;

import codec.base.attribute.value.AttributeValue;

public class SimpleBinding implements Binding {
	private AttributeValue attributeValue;
	private Object childValue;
	private String label;

	public SimpleBinding(AttributeValue value, Object childValue, String label) {
		this.attributeValue = value;
		this.childValue = childValue;
		this.label = label;
	}
	public AttributeValue getAttributeValue() {
		return attributeValue;
	}
	public Object getChildValue() {
		return childValue;
	}
	public String getLabel() {
		return label;
	}
}
