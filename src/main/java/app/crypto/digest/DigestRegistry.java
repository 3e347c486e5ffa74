package app.crypto.digest;

import java.util.HashMap;

import ko.d_2;
import ko.e_2;
import ko.f_2;
import ko.g_2;
import ko.h_2;
import ko.i_2;
import ko.j_2;
import ko.k_2;

/**
 * All of this runs once, when the class is first loaded. The map is local and dropped at the end,
 * so only the constructors, k() and e() have lasting effects.
 */
public final class DigestRegistry {
	public static final int DEFAULT_ID = 0;

	static {
		// one placeholder entry per supported digest algorithm name
		HashMap<String, Object> map = new HashMap<>();

		d_2 md5Digest = new d_2();
		md5Digest.h = new int[16];
		md5Digest.k();
		map.put("MD5", new Object() {});

		e_2 sha1Digest = new e_2();
		sha1Digest.i = new int[80];
		sha1Digest.k();
		map.put("SHA-1", new Object() {});

		f_2 sha224Digest = new f_2();
		sha224Digest.l = new int[64];
		sha224Digest.k();
		map.put("SHA-224", new Object() {});

		new g_2();
		map.put("SHA-256", new Object() {});

		new h_2();
		map.put("SHA-384", new Object() {});

		new j_2();
		map.put("SHA-512", new Object() {});

		// Keys here are whatever e() returns. If two keys are equal, the later put replaces the
		// earlier value.
		map.put(new i_2(224).e(), new Object() {});
		map.put(new i_2(256).e(), new Object() {});
		map.put(new i_2(384).e(), new Object() {});
		map.put(new i_2(512).e(), new Object() {});

		map.put(new k_2(128).e(), new Object() {});
		map.put(new k_2(256).e(), new Object() {});
	}
}
