package crypto.mceliece.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyPairGenerator;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2Parameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyPairGenerator;
import org.bouncycastle.pqc.crypto.mceliece.McElieceParameters;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;
import org.junit.Test;

public class McElieceKeysTest {

    @Test
    public void keysEncodeAndHashAsBouncyCastlesOwnKeyClasses() throws Exception {
        McElieceKeyPairGenerator generator = new McElieceKeyPairGenerator();
        generator.init(new McElieceKeyGenerationParameters(new SecureRandom(), new McElieceParameters(6, 3)));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        McEliecePublicKeyParameters pub = (McEliecePublicKeyParameters) pair.getPublic();
        McEliecePrivateKeyParameters priv = (McEliecePrivateKeyParameters) pair.getPrivate();
        assertArrayEquals(new BCMcEliecePublicKey(pub).getEncoded(), new McEliecePublicKey(pub).getEncoded());
        assertEquals(new BCMcEliecePublicKey(pub).hashCode(), new McEliecePublicKey(pub).hashCode());
        assertArrayEquals(new BCMcEliecePrivateKey(priv).getEncoded(), new McEliecePrivateKey(priv).getEncoded());
        assertEquals(new BCMcEliecePrivateKey(priv).hashCode(), new McEliecePrivateKey(priv).hashCode());

        // the CCA2 key carries its digest's algorithm identifier
        McElieceCCA2KeyPairGenerator cca2 = new McElieceCCA2KeyPairGenerator();
        cca2.init(new McElieceCCA2KeyGenerationParameters(new SecureRandom(), new McElieceCCA2Parameters(6, 3, "SHA-1")));
        McElieceCCA2PrivateKeyParameters ccaPriv = (McElieceCCA2PrivateKeyParameters) cca2.generateKeyPair().getPrivate();
        assertArrayEquals(new BCMcElieceCCA2PrivateKey(ccaPriv).getEncoded(), new McElieceCcaPrivateKey(ccaPriv).getEncoded());
        assertEquals(new BCMcElieceCCA2PrivateKey(ccaPriv).hashCode(), new McElieceCcaPrivateKey(ccaPriv).hashCode());
    }
}
