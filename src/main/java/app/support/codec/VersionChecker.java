/*
 * Compares version strings as lists of integers and sorts the running platform into one of two
 * groups, using system property names and match texts taken from the lookupKeys table that the
 * static blocks fill. isSystemVersionAtLeast passes one property to isVersionAtLeast, which uses
 * parseVersion. A SecurityException while reading a property gives false or -1.
 */
package app.support.codec;

import java.util.StringTokenizer;
import java.util.Vector;

public class  VersionChecker {
	private static String[] lookupKeys = new String[6];
	public static boolean isSystemVersionAtLeast(String target) {
		try {
			// The property named by lookupKeys[0] supplies the version being compared; a null
			// property value gives false.
			return VersionChecker.isVersionAtLeast(System.getProperty(VersionChecker.lookupKeys[0]), target);
		}
		catch (SecurityException e) {
		}
		return false;
	}
	public static int detectPlatform() {
		final int UNKNOWN = -1;
		final int FIRST_MATCH = 0;
		final int SECOND_MATCH = 1;
		try {
			String os = System.getProperty(VersionChecker.lookupKeys[4]);
			// The first-match texts are tested before the second-match texts, so a name that
			// contains one of each returns 0.
			if (os.indexOf(VersionChecker.lookupKeys[5]) != -1 || os.indexOf(VersionChecker.lookupKeys[2]) != -1) {
				return FIRST_MATCH;
			}
			if (os.indexOf(VersionChecker.lookupKeys[3]) != -1 || os.indexOf(VersionChecker.lookupKeys[1]) != -1) {
				return SECOND_MATCH;
			}
		}
		catch (SecurityException e) {
		}
		return UNKNOWN;
	}
	// true when version is not lower than target, comparing shared components in order
	public static boolean isVersionAtLeast(String version, String target) {
		if (version == null || target == null) {
			return false;
		}
		int[] targetParts, versionParts;
		try {
			versionParts = VersionChecker.parseVersion(version);
			targetParts = VersionChecker.parseVersion(target);
		}
		catch (NumberFormatException e) {
			return false;
		}
		// Only components present in both lists are compared. {1, 8} against {1, 6, 2} is true at
		// index 1 because 8 > 6, and {1, 4} against {1, 4, 2} is true because all shared parts
		// match.
		int i, n = Math.min(versionParts.length, targetParts.length);
		for (i = 0; i < n; i++) {
			if (versionParts[i] != targetParts[i]) {
				return versionParts[i] > targetParts[i];
			}
		}
		return true;
	}
	private static int[] parseVersion(String version) throws NumberFormatException {
		Vector<String> v = new Vector<String>();
		// Each token from the outer split is split again, and every resulting piece must parse as
		// an int; a non-numeric piece throws NumberFormatException, which isVersionAtLeast turns
		// into false.
		StringTokenizer st = new StringTokenizer(version, "", false),
				st2;
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			st2 = new StringTokenizer(s, "", false);
			while (st2.hasMoreTokens()) {
				v.addElement(st2.nextToken());
			}
		}
		int[] parts = new int[v.size()];
		for (int i = 0; i < v.size(); i++) {
			parts[i] = Integer.parseInt(v.elementAt(i));
		}
		return parts;
	}

	// each key is XOR-decoded with a repeating 5-value key
	static {lookupKeys[0]= "";char[]c=lookupKeys[0].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[0] = (new String(c)).intern();}
	static {lookupKeys[1]="";char[]c=lookupKeys[1].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[1] =(new String(c)).intern();}
	static {lookupKeys[2]="";char[]c=lookupKeys[2].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[2] =(new String(c)).intern();}
	static {lookupKeys[3]="";char[]c=lookupKeys[3].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[3] =(new String(c)).intern();}
	static {lookupKeys[4]="";char[]c=lookupKeys[4].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[4] =(new String(c)).intern();}
	static {lookupKeys[5]="";char[]c=lookupKeys[5].toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?0x14:i%5==1?0x19:i%5==2?0x70:i%5==3?0x12:0x3d);}lookupKeys[5] =(new String(c)).intern();}
}
