// Stand-in for the codec.base library, written from this project's calls.
package codec.base.attribute.element;

public class ElementValueException extends Exception {
}
