package app.crypto.signing;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

import keystore.AlgorithmProvider;

import signer.MacSignHandler;
import signer.MacVerifyHandler;
import signer.SignAlgorithm;
import signer.SignHandler;
import signer.SignParameters;
import signer.Signer;
import signer.VerifyHandler;

/**
 *  Signs and verifies data with a secret key, creating the sign and
 *  verify handlers from the configured algorithm and keystore provider.
 */
public class MacSigner implements Signer {

    private final AlgorithmProvider keystore;
    private final SignAlgorithm algorithm;
    private final Key key;

    /**
     * Only the builder calls this constructor, so a stored key is never null.
     */
    private MacSigner(AlgorithmProvider provider, SignAlgorithm algorithm, Key key) {
        this.keystore = provider;
        this.algorithm = algorithm;
        this.key = key;
    }


    /**
     *  @return a {@link SignHandler} using the fields of this instance
     */
    @Override
    public SignHandler getSignHandler() throws CryptoException {
        // A new SignParameters is built on every call, so each handler gets its own parameters
        // object.
        SignParameters parameters = new SignParameters();
        parameters.setAlgorithm(algorithm);
        return new MacSignHandler(keystore, key, parameters, null);
    }

    /**
     *  @return a {@link VerifyHandler} using the fields of this instance
     */
    @Override
    public VerifyHandler getVerifyHandler() throws CryptoException {
        SignParameters parameters = new SignParameters();
        parameters.setAlgorithm(algorithm);
        return new MacVerifyHandler(keystore, key, parameters, null);
    }


    /**
     * Builder of MacSigner
     *
     */
    public static class MacSignerBuilder {
        /**
         * Stays HMAC unless setAlgorithm is called.
         */
        private SignAlgorithm algorithm = SignAlgorithm.of("HMAC");
        /**
         * Fixed to the Android keystore provider; the builder has no setter for it.
         */
        private final AlgorithmProvider keystore = AlgorithmProvider.ANDROID_KEYSTORE;
        private Key key;


        public MacSignerBuilder() {
        }

        /**
         * Defaults to HMAC
         */
        public MacSignerBuilder setAlgorithm(SignAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        /**
         * @param key secret key bytes
        */
        public MacSignerBuilder setKey(byte[] key) {
            // The key takes the algorithm name in effect now, so call setAlgorithm before setKey.
            // SecretKeySpec throws IllegalArgumentException for a null or empty array.
            this.key = new SecretKeySpec(key, algorithm.getAlgorithmName());
            return this;
        }

        /**
         * @return MacSigner instance
         * @throws CryptoException if no key was set
         */
        public MacSigner build() throws CryptoException {
            // Covers a build() with no setKey call.
            if (key == null) {
                throw new CryptoException("key cannot be null");
            }
            return new MacSigner(keystore, algorithm, key);
        }

    }
}
