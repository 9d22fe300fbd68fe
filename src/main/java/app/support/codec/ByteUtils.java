/*
 * Static helpers that pack int and long values into little-endian byte arrays and read them back,
 * plus byte-array comparison, joining and slicing, whole-stream reading and GZIP compression.
 * decompress reads its output through readFully. IOExceptions from compress or decompress are
 * rethrown as CodecException, and subArray reports a bad range with
 * ArrayIndexOutOfBoundsException.
 */
package app.support.codec;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ByteUtils {
	// XOR-decoded with a repeating 5-value key
	private static String errorMessage = ""; static{char[] c=errorMessage.toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x33:i%5==1?0x6c:i%5==2?0x55:i%5==3?0x19:0x60);}errorMessage = (new String(c)).intern();}

	// Integer is 4 bytes (32 bits) fixed width
	public static byte[] intToBytes(int i) {
		// The lowest byte goes first, so 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
		byte[] b = new byte[4];
		int byteMask = ((1 << 8) - 1);
		for (int j = 0; j < b.length; j++) {
			b[j] = (byte) ((i >> (j * 8)) & byteMask);
		}
		return b;
	}
	/**
	 * Reads at most four bytes, lowest first. A null array counts as empty and gives 0, a shorter
	 * array fills only the low bytes, and bytes past index 3 are ignored.
	 */
	public static int bytesToInt(byte[] b) {
		int i = 0, len = 4;
		if (b == null) {
			b = new byte[0];
		}
		if (b.length < len) {
			len = b.length;
		}
		int byteMask = ((1 << 8) - 1);
		for (int j = 0; j < len; j++) {
			// Masking stops sign extension, so the byte 0xFF adds 255 rather than -1.
			i += (b[j] & byteMask) << (j * 8);
		}
		return i;
	}

	// Long is 8 bytes (64 bits) fixed width
	public static byte[] longToBytes(long i) {
		byte[] b = new byte[8];
		long byteMask = ((1 << 8) - 1);
		for (int j = 0; j < b.length; j++) {
			b[j] = (byte) ((i >> (j * 8)) & byteMask);
		}
		return b;
	}
	public static long bytesToLong(byte[] b) {
		long i = 0;
		int len = 8;
		if (b == null) {
			b = new byte[0];
		}
		if (b.length < len) {
			len = b.length;
		}
		// A long mask makes each term a long, so shifts of 32 to 56 bits reach the upper half of
		// the result; with an int term the shift distance would wrap modulo 32.
		long byteMask = ((1 << 8) - 1);
		for (int j = 0; j < len; j++) {
			i += (b[j] & byteMask) << (j * 8);
		}
		return i;
	}

	// unsignedByte() - convert signed-byte to unsigned-int
	public static int unsignedByte(byte b) {
		int i = b;
		if (b < 0) {
			// For example, -1 becomes 255 and -128 becomes 128.
			i += 256;
		}
		return i;
	}

	public static boolean bytesEqual(byte[] b1, byte[] b2) {
		if (b1 == null && b2 == null) {
			return true;
		}
		if (b1 == null || b2 == null) {
			return false;
		}
		if (b1.length != b2.length) {
			return false;
		}
		boolean equal = true;
		for (int i = 0; i < b1.length && equal; i++) {
			if (b1[i] != b2[i]) {
				equal = false;
			}
		}
		return equal;
	}

	public static byte[] concat(byte[] b1, byte[] b2) {
		if (b1 == null && b2 == null) {
			return null;
		}
		// When one side is null or empty, the other array itself is returned rather than a copy,
		// so later writes to the result also change that input; two empty arrays give b2.
		if (b1 == null || b1.length == 0) {
			return b2;
		}
		if (b2 == null || b2.length == 0) {
			return b1;
		}
		byte[] b3 = new byte[(b1.length + b2.length)];
		System.arraycopy(b1, 0, b3, 0, b1.length);
		System.arraycopy(b2, 0, b3, b1.length, b2.length);
		return b3;
	}
	public static byte[] subArray(byte[] b, int pos, int length) throws ArrayIndexOutOfBoundsException {
		// On a 5-byte array, pos 2 with length 3 is accepted, but length 4 throws.
		if (pos + length > b.length || length < 0) {
			throw new ArrayIndexOutOfBoundsException(errorMessage);
		}
		byte[] b1 = new byte[length];
		System.arraycopy(b, pos, b1, 0, b1.length);
		return b1;
	}
	public static byte[] readFully(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int n = 0, chunkByteSize = 128;
		byte[] chunkBuf = new byte[chunkByteSize];
		// reads until the stream reports end of data (-1)
		while (is.available() >= 0 && n >= 0) {
			n = is.read(chunkBuf, 0, chunkBuf.length);
			if (n < 1) {
				continue;
			}
			baos.write(chunkBuf, 0, n);
		}
		return baos.toByteArray();
	}
	public static byte[] compress(byte[] b) throws CodecException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gzos = new GZIPOutputStream(baos);
			gzos.write(b, 0, b.length);
			// finish writes the GZIP trailer, which has to happen before toByteArray or the
			// returned bytes would be cut short.
			gzos.finish();
			gzos.close();
			baos.close();
			return baos.toByteArray();
		}
		catch (IOException ioe) {
			throw new CodecException(ioe);
		}
	}
	public static byte[] decompress(byte[] b) throws CodecException {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(b);
			GZIPInputStream gzis = new GZIPInputStream(bais);
			BufferedInputStream bis = new BufferedInputStream(gzis);
			// Malformed GZIP input raises IOException, which the catch below wraps as
			// CodecException.
			byte[] b2 = ByteUtils.readFully(bis);
			gzis.close();
			bais.close();
			return b2;
		}
		catch (IOException ioe) {
			throw new CodecException(ioe);
		}
	}
}
