// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.element.type;

public interface ElementValue {
}
