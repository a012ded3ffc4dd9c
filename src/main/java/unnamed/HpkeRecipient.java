/*
 * Decrypts an input whose first 32 bytes are the sender's encapsulated key and whose remainder is
 * the sealed message, following the HPKE flow. transform computes a Diffie-Hellman result with the
 * recipient's private key and turns it into a KEM shared secret through labeled HKDF extract and
 * expand. A key schedule then yields an AEAD key and a 12-byte base nonce, and the rest of the
 * input is opened with empty associated data. Each call builds its own AeadContext and takes
 * exactly one counter value from it.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.Mac;

public final class HpkeRecipient implements ByteTransform {
	public static final byte[] EMPTY_BYTES = new byte[0];
	public final KemKeyPair kem;
	public final ResultHolder hkdf;
	public final HkdfImpl aead;
	public final RecipientParams parameters;

	public HpkeRecipient(KemKeyPair kem, ResultHolder hkdf, HkdfImpl aead, RecipientParams parameters) {
		this.kem = kem;
		this.hkdf = hkdf;
		this.aead = aead;
		this.parameters = parameters;
	}

	@Override
	public final byte[] transform(byte[] ciphertext) throws GeneralSecurityException {
		// Input of exactly 32 bytes passes this check and leaves an empty ciphertext for open.
		if (ciphertext.length < 32) {
			throw new GeneralSecurityException("Ciphertext is too short.");
		}
		byte[] aad = Arrays.copyOf(ciphertext, 32);
		byte[] ct = Arrays.copyOfRange(ciphertext, 32, ciphertext.length);

		KemKeyPair kem = this.kem;
		ResultHolder hkdf = this.hkdf;
		HkdfImpl aead = this.aead;
		RecipientParams params = this.parameters;

		// Shared secret between the private key and the encapsulated key
		byte[] di = kem.keys().getPrivateKeyBytes();
		hkdf.getClass();
		byte[] dh = ByteUtil.dh(di, aad);
		byte[][] infoChunks;
		if (di.length != 32) {
			throw new InvalidKeyException("Private key must have 32 bytes.");
		}
		// dh1 is the encapsulated key followed by the recipient's own public key, and it is the
		// KEM context appended to the shared-secret expansion.
		infoChunks = new byte[2][];
		infoChunks[0] = aad;
		// Own public key, from the private key and the base point 9
		byte[] baseInfo = new byte[32];
		baseInfo[0] = 9;
		infoChunks[1] = ByteUtil.dh(di, baseInfo);
		byte[] dh1 = ByteUtil.concat(infoChunks);

		byte[][] labeled = new byte[4][];
		byte[][] suite = new byte[2][];
		byte[] suiteId = HpkeConstants.suiteId;
		suite[0] = HpkeConstants.kemLabel;
		suite[1] = suiteId;
		byte[] kemSuiteId = ByteUtil.concat(suite);
		HkdfImpl hkdfAlg = (HkdfImpl) hkdf.algorithm;
		// The shared secret is as long as the MAC output of the HKDF algorithm, for example 32
		// bytes for HmacSHA256.
		int keyLength = Mac.getInstance(hkdfAlg.algorithm).getMacLength();
		byte[] empty = new byte[0];

		Charset utf8 = StandardCharsets.UTF_8;

		byte[] hpkeVersion = HpkeConstants.hpkeVersion;
		labeled[0] = hpkeVersion;
		labeled[1] = kemSuiteId;
		byte[] secretLabel = "".getBytes(utf8);
		labeled[2] = secretLabel;
		labeled[3] = dh;
		byte[] ikm = ByteUtil.concat(labeled);
		// The salt is null, and the input key material is the version, the KEM suite id, an empty
		// label and the raw DH output, joined in that order.
		byte[] prk = hkdfAlg.extract(ikm, null);
		byte[][] expandInput = new byte[5][];
		byte[] keyLabel = HpkeConstants.encodeLength(2, keyLength);
		expandInput[0] = keyLabel;
		expandInput[1] = hpkeVersion;
		expandInput[2] = kemSuiteId;
		byte[] sharedSecretLabel = "shared_secret".getBytes(utf8);
		expandInput[3] = sharedSecretLabel;
		expandInput[4] = dh1;

		byte[] expandBytes = ByteUtil.concat(expandInput);
		byte[] sharedSecret = hkdfAlg.expand(keyLength, prk, expandBytes);

		byte[] initialKemId = HpkeConstants.kemId;
		byte[] kemId = HpkeConstants.kemId;
		if (!Arrays.equals(initialKemId, kemId)) {
			throw new GeneralSecurityException("Could not determine HPKE KEM ID");
		}

		// Key schedule: derive the AEAD key and base nonce from the shared secret
		byte[][] contextParts = new byte[3][];
		byte[][] modeParts = new byte[4][];
		byte[][] keyScheduleInput = new byte[4][];
		byte[][] firstPart = new byte[4][];

		byte[][] modeIkmParts = new byte[4][];
		byte[] suiteIdCopy = HpkeConstants.suiteId;
		modeIkmParts[0] = HpkeConstants.eaeLabel;
		modeIkmParts[1] = suiteIdCopy;
		byte[] kem3 = HpkeConstants.kemId;
		modeIkmParts[2] = kem3;
		byte[] pub = params.publicKey();
		modeIkmParts[3] = pub;
		// context joins a label, the suite id, the KEM id and the parameters' public key, and
		// every labeled step of the key schedule reuses it.
		byte[] modeIkm = ByteUtil.concat(modeIkmParts);
		byte[] context = modeIkm;
		keyScheduleInput[0] = hpkeVersion;
		keyScheduleInput[1] = context;
		byte[] pskHashLabel = HpkeConstants.emptySalt;
		byte[] info = AeadContext.CONTEXT_INFO;
		aead.getClass();
		keyScheduleInput[2] = "".getBytes(utf8);
		keyScheduleInput[3] = info;
		byte[] keyScheduleIkm = ByteUtil.concat(keyScheduleInput);
		byte[] secret = aead.extract(keyScheduleIkm, pskHashLabel);

		byte[] infoHashLabel = "info_hash".getBytes(utf8);
		firstPart[0] = hpkeVersion;
		secretLabel = context;
		firstPart[1] = secretLabel;
		firstPart[2] = infoHashLabel;
		firstPart[3] = empty;
		// secret and infoHash are both extracted with emptySalt as the salt, and ks then joins a
		// label with these two values to form the info for the key and nonce expansions.
		byte[] infoHash = aead.extract(ByteUtil.concat(firstPart), pskHashLabel);

		byte[] secretLabel2 = "secret".getBytes(utf8);
		secretLabel = HpkeConstants.secretLabel;

		contextParts[0] = secretLabel;
		contextParts[1] = secret;
		contextParts[2] = infoHash;
		modeParts[0] = hpkeVersion;
		modeParts[1] = context;

		byte[] ks = ByteUtil.concat(contextParts);
		modeParts[2] = secretLabel2;
		modeParts[3] = info;
		byte[] ksIkm = ByteUtil.concat(modeParts);
		// This extract uses the KEM shared secret as its salt, so the AEAD key and nonce depend on
		// this message's DH result.
		byte[] ksPrk = aead.extract(ksIkm, sharedSecret);

		byte[] keyCtxLabel = "key".getBytes(utf8);
		secretLabel2 = ks;

		int keySize = params.keyLength();
		byte[][] keySchedAll = new byte[5][];

		keySchedAll[0] = HpkeConstants.encodeLength(2, keySize);
		keySchedAll[1] = hpkeVersion;
		keySchedAll[2] = context;
		keySchedAll[3] = keyCtxLabel;
		keySchedAll[4] = secretLabel2;
		byte[] aeadKey = aead.expand(keySize, ksPrk, ByteUtil.concat(keySchedAll));
		byte[] nonceCtxLabel = "base_nonce".getBytes(utf8);

		int nonceSize = 12;
		byte[][] allParts = new byte[5][];
		byte[] nonceLengthBytes = HpkeConstants.encodeLength(2, nonceSize);
		allParts[0] = nonceLengthBytes;
		allParts[1] = hpkeVersion;
		allParts[2] = context;
		allParts[3] = nonceCtxLabel;
		allParts[4] = secretLabel2;
		byte[] aeadNonce = aead.expand(nonceSize, ksPrk, ByteUtil.concat(allParts));

		BigInteger one = BigInteger.ONE;
		// The limit is 2^96 - 1, the largest value a 12-byte counter can hold.
		BigInteger maxNonce = one.shiftLeft(96).subtract(one);
		AeadContext ctx = new AeadContext(aeadKey, aeadNonce, maxNonce, params);

		byte[] ad = EMPTY_BYTES;
		byte[] nonce;

		synchronized (ctx) {
			// Counter as a 12-byte big-endian value, XORed into the base nonce
			byte[] buf = ctx.counter.toByteArray();
			int n = buf.length;
			byte[] counter = buf;
			// toByteArray adds a sign byte, so 2^95 comes out as 13 bytes with a leading 0, which
			// is dropped. A 13-byte value with a nonzero first byte, or any longer value, is
			// rejected, and shorter values are left-padded with zeros.
			if (n != 12) {
				if (n > 13) {
					throw new GeneralSecurityException("integer too large");
				} else if (n == 13) {
					if (counter[0] != 0) {
						throw new GeneralSecurityException("integer too large");
					}
					counter = Arrays.copyOfRange(counter, 1, 13);
				} else {
					buf = new byte[12];
					System.arraycopy(counter, 0, buf, 12 - n, n);
					counter = buf;
				}
			}
			nonce = ByteUtil.xor(aeadNonce, counter);

			// The limit check runs after the nonce is built but before it is used, so a counter at
			// the limit throws without opening anything.
			if (ctx.counter.compareTo(ctx.limit) >= 0) {
				throw new GeneralSecurityException("message limit reached");
			}
			ctx.counter = ctx.counter.add(one);
		}

		AeadImpl c = ctx.cipher;
		// open receives the derived key, the counter-adjusted nonce, the bytes after the
		// encapsulated key and empty associated data.
		return c.open(aeadKey, nonce, ct, ad);
	}
}
