package security.keystore;

import com.huawei.wisesecurity.kfs.exception.CryptoException;
import com.huawei.wisesecurity.kfs.exception.KfsException;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import app.credential.ExceptionFormatter;
import app.credential.StringResources;

import algorithm.AlgorithmProvider;

/**
 * Algorithm key store loader
 *
 */
public abstract class KeyStoreKeyLoader<T> {
    /**
     * Algorithm provider
     */
    public final AlgorithmProvider algorithmProvider;

    /**
     * Key spec
     */
    public AlgorithmParameterSpec keySpec;

    /**
     * Private key
     */
    public PrivateKey privateKey;

    /**
     * Public key
     */
    public PublicKey publicKey;

    /**
     * Constructor of key store loader
     *
     * @param algorithmProvider  the algorithm provider
     */
    public KeyStoreKeyLoader(AlgorithmProvider algorithmProvider) {
        this.algorithmProvider = algorithmProvider;
    }

    /**
     * Execute the procedure
     *
     * @return Result value
     * @throws CryptoException Crypto exception
     */
    public abstract T execute() throws CryptoException;

    /**
     * Load key by alias from key store
     *
     * @param keyAlias key alias
     * @return Key store loader
     * @throws KfsException the exception
     */
    public KeyStoreKeyLoader<T> loadKeyByAlias(String keyAlias) throws KfsException {
        try {
            String keyStoreType = algorithmProvider.getKeyStoreType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null) initializes the store with no input stream or password; getKey throws if
            // the store was never loaded.
            keyStore.load(null);
            // No password is passed; a key that needs one raises UnrecoverableKeyException, which
            // is rethrown below as KfsException.
            Key key = keyStore.getKey(keyAlias, null);
            // This also rejects a missing alias, because instanceof is false for a null key.
            if (!(key instanceof PrivateKey)) {
                throw new KfsException("bad private key type");
            }
            privateKey = (PrivateKey) key;
            // The public key is read from the certificate stored under the same alias.
            publicKey = keyStore.getCertificate(keyAlias).getPublicKey();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
            UnrecoverableKeyException e) {
            throw new KfsException(ExceptionFormatter.format(e, StringResources.getString("keystore get key with alias failed, ")));
        }
        // Returns this so a caller can chain execute() after loading.
        return this;
    }
}
