/*
 * Generates a small LMS key pair with Bouncy Castle and wraps its SubjectPublicKeyInfo encoding in
 * LmsPublicKey through EncryptedData.getInstance. The result must encode and hash exactly like a
 * BCLMSPublicKey built from the same info, and must equal a key rebuilt from Bouncy Castle's own
 * encoding.
 */
package keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.SecureRandom;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.lms.LMSParameters;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.jcajce.provider.lms.BCLMSPublicKey;
import org.junit.Test;

import app.core.asn1.EncryptedData;

public class LmsPublicKeyTest {

    @Test
    public void keyReadFromItsPublicKeyInfoEncodesAsBouncyCastlesOwnKey() throws Exception {
        LMSKeyPairGenerator generator = new LMSKeyPairGenerator();
        // Tree height 5 means only 32 one-time keys, which keeps key generation fast for a test.
        generator.init(new LMSKeyGenerationParameters(
                new LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w1), new SecureRandom()));
        SubjectPublicKeyInfo info = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(generator.generateKeyPair().getPublic());

        LmsPublicKey key = new LmsPublicKey(EncryptedData.getInstance(info.getEncoded()));
        BCLMSPublicKey own = new BCLMSPublicKey(info);
        // Byte-equal encodings show LmsPublicKey reproduces the standard public-key structure.
        assertArrayEquals(own.getEncoded(), key.getEncoded());
        assertEquals(own.hashCode(), key.hashCode());
        // Round-trips through Bouncy Castle's encoding, so equals must hold across both sources.
        assertEquals(key, new LmsPublicKey(EncryptedData.getInstance(own.getEncoded())));
    }
}
