// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.value;

import codec.base.attribute.element.type.ElementValue;

public class FlaggedAttributeValue implements AttributeValue {
	private ElementValue firstValue;
	private ElementValue secondValue;
	private boolean firstFlag;
	private boolean secondFlag;

	public FlaggedAttributeValue(ElementValue firstValue, ElementValue secondValue, boolean firstFlag, boolean secondFlag) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
	}
	public ElementValue getFirstValue() {
		return firstValue;
	}
	public ElementValue getSecondValue() {
		return secondValue;
	}
	public boolean isFirstFlag() {
		return firstFlag;
	}
	public boolean isSecondFlag() {
		return secondFlag;
	}
}
