package app.crypto.digest;

import java.util.HashMap;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * All of this runs once, when the class is first loaded. The map is local and dropped at the end,
 * so only the constructors, reset() and getAlgorithmName() have lasting effects.
 */
public final class DigestRegistry {
	public static final int DEFAULT_ID = 0;

	static {
		// one placeholder entry per supported digest algorithm name
		HashMap<String, Object> map = new HashMap<>();

		MD5Digest md5Digest = new MD5Digest();
		md5Digest.reset();
		map.put("MD5", new Object() {});

		SHA1Digest sha1Digest = new SHA1Digest();
		sha1Digest.reset();
		map.put("SHA-1", new Object() {});

		SHA224Digest sha224Digest = new SHA224Digest();
		sha224Digest.reset();
		map.put("SHA-224", new Object() {});

		new SHA256Digest();
		map.put("SHA-256", new Object() {});

		new SHA384Digest();
		map.put("SHA-384", new Object() {});

		new SHA512Digest();
		map.put("SHA-512", new Object() {});

		// Keys here are whatever e() returns. If two keys are equal, the later put replaces the
		// earlier value.
		map.put(new SHA3Digest(224).getAlgorithmName(), new Object() {});
		map.put(new SHA3Digest(256).getAlgorithmName(), new Object() {});
		map.put(new SHA3Digest(384).getAlgorithmName(), new Object() {});
		map.put(new SHA3Digest(512).getAlgorithmName(), new Object() {});

		map.put(new SHAKEDigest(128).getAlgorithmName(), new Object() {});
		map.put(new SHAKEDigest(256).getAlgorithmName(), new Object() {});
	}
}
