/*
 * Checks the helpers in app.support.codec. ByteUtils converts ints and longs to bytes least
 * significant byte first, compares, joins and slices arrays, reads streams to the end, and
 * compresses data so that decompressing gives it back. ObjectStack hands values out oldest first.
 * VersionChecker compares versions as numbers. The exceptions keep their cause and print it in
 * their trace.
 */
package app.support.codec;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import org.junit.Test;

public class CodecTest {
	@Test
	public void byteUtilsConvertsComparesAndCompresses() throws Exception {
		// The least significant byte comes first: 0x01020304 gives {4, 3, 2, 1}.
		assertArrayEquals(new byte[] {4, 3, 2, 1}, ByteUtils.intToBytes(0x01020304));
		assertEquals(-2, ByteUtils.bytesToInt(ByteUtils.intToBytes(-2)));
		assertArrayEquals(new byte[] {8, 7, 6, 5, 4, 3, 2, 1}, ByteUtils.longToBytes(0x0102030405060708L));
		assertEquals(Long.MIN_VALUE + 5, ByteUtils.bytesToLong(ByteUtils.longToBytes(Long.MIN_VALUE + 5)));
		assertEquals(255, ByteUtils.unsignedByte((byte) -1));
		assertTrue(ByteUtils.bytesEqual(new byte[] {1, 2}, new byte[] {1, 2}));
		assertFalse(ByteUtils.bytesEqual(new byte[] {1, 2}, new byte[] {1, 3}));
		assertArrayEquals(new byte[] {1, 2, 3}, ByteUtils.concat(new byte[] {1}, new byte[] {2, 3}));
		// The third argument is a length: 2 bytes from index 1 gives {2, 3}.
		assertArrayEquals(new byte[] {2, 3}, ByteUtils.subArray(new byte[] {1, 2, 3}, 1, 2));
		try {
			// 2 bytes from index 2 would need index 3 of a 3-byte array, so this throws
			// ArrayIndexOutOfBoundsException.
			ByteUtils.subArray(new byte[] {1, 2, 3}, 2, 2);
			fail();
		}
		catch (ArrayIndexOutOfBoundsException expected) {
		}

		byte[] data = new byte[300];
		for (int i = 0; i < data.length; i++) {
			// The cast wraps values above 127 to negative bytes, so every byte value is present.
			data[i] = (byte) i;
		}
		assertArrayEquals(data, ByteUtils.readFully(new ByteArrayInputStream(data)));
		assertArrayEquals(data, ByteUtils.decompress(ByteUtils.compress(data)));
		try {
			// Bytes that are not in compressed form make decompress throw CodecException, with an
			// IOException as its cause.
			ByteUtils.decompress(data);
			fail();
		}
		catch (CodecException expected) {
			assertTrue(expected.getCause() instanceof IOException);
		}
	}

	@Test
	public void objectStackGivesOldestFirst() throws Exception {
		ObjectStack stack = new ObjectStack();
		stack.push("a");
		stack.push("b");
		// peek and pop give the first value pushed, not the last one.
		assertEquals("a", stack.peek());
		assertEquals("a", stack.pop());
		assertEquals("b", stack.pop());
		// An empty stack makes both peek and pop throw CodecException.
		try {
			stack.peek();
			fail();
		}
		catch (CodecException expected) {
		}
		try {
			stack.pop();
			fail();
		}
		catch (CodecException expected) {
		}
	}

	@Test
	public void versionCheckerComparesVersions() {
		// The comparison is numeric: "17" is at least "8" even though it sorts first as text. A
		// null or non-numeric version gives false.
		assertTrue(VersionChecker.isVersionAtLeast("17", "8"));
		assertTrue(VersionChecker.isVersionAtLeast("8", "8"));
		assertFalse(VersionChecker.isVersionAtLeast("8", "17"));
		assertFalse(VersionChecker.isVersionAtLeast(null, "8"));
		assertFalse(VersionChecker.isVersionAtLeast("x", "8"));
	}

	@Test
	public void exceptionsKeepAndPrintTheirCause() {
		IOException cause = new IOException("root");
		assertSame(cause, new ChainedException("outer", cause).getCause());
		CodecException e = new CodecException(cause);
		assertSame(cause, e.getCause());
		StringWriter out = new StringWriter();
		e.printStackTrace(new PrintWriter(out));
		// The trace starts with the exception's toString, and one of its lines is the cause's
		// toString.
		String[] lines = out.toString().split("\\R");
		assertEquals(e.toString(), lines[0]);
		assertTrue(Arrays.asList(lines).contains(cause.toString()));
	}
}
