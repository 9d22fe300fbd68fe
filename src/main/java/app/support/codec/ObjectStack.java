/*
 * Synchronized first-in first-out store over a Vector: push appends at the end, while pop and peek
 * work on index 0 and throw CodecException when it is empty.
 */
package app.support.codec;

import java.util.Vector;

public class ObjectStack {
	protected Vector items = new Vector();
	// XOR-decoded with a repeating 5-value key
	private static String emptyMessage = ""; static{char[] c=emptyMessage.toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x10:i%5==1?0x35:i%5==2?0x5d:i%5==3?0x0f:0x2f);}emptyMessage = (new String(c)).intern();}

	public int size() {
		return this.items.size();
	}
	public synchronized void push(Object obj) {
		this.items.addElement(obj);
	}
	// removes and returns the oldest element
	public synchronized Object pop() throws CodecException {
		if (this.size() > 0) {
			// Removing index 0 shifts every remaining element down, so each pop takes time in
			// proportion to size.
			Object obj = this.items.elementAt(0);
			this.items.removeElementAt(0);
			return obj;
		}
		throw new CodecException(emptyMessage);
	}
	public synchronized Object peek() throws CodecException {
		if (this.size() > 0) {
			return this.items.elementAt(0);
		}
		throw new CodecException(emptyMessage);
	}
}
