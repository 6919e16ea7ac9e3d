/*
 * Fetches a credential through the credential client and the biometric flow. Fixed settings are
 * held from construction, and a fresh BiometricSupport is built for each fetch. After each
 * attempt, successful or not, the session token of that attempt is kept in lastSessionToken.
 */
package app.credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

public class CredentialFetcher {
    public CredentialClient credentialClient;
    public NetworkCapability networkCapability;
    public Context context;
    public String clientId;
    public PhoneNumberRepository configProvider;
    /**
     * Holds the token from the most recent fetchCredential call. It is null before any call.
     */
    public String lastSessionToken;
    public Signer signer;

    public CredentialFetcher(CredentialClient client, Context context, NetworkCapability networkCapability,
            PhoneNumberRepository configProvider, String appId){
        this.credentialClient = client;
        this.context = context;
        this.networkCapability = networkCapability;
        this.clientId = appId;
        this.configProvider = configProvider;
        // One Signer is built here and shared by every later fetch.
        this.signer = new Signer(context, configProvider, networkCapability);
    }

    public final Credential fetchCredential(int typeProvider, String appId, String transactionData) throws UcsException {
        // A new BiometricSupport is configured from this object's fields on each call, so no flow
        // state carries over between fetches.
        BiometricSupport.Options option = new BiometricSupport.Options();
        option.credentialClient = this.credentialClient;
        option.context = this.context;
        option.signer = this.signer;
        option.networkCapability = this.networkCapability;
        BiometricSupport fidoSupport = new BiometricSupport(option);
        try {
            // The config is read from the repository on every call. The support object is also
            // passed to its own authenticate call.
            return fidoSupport.authenticate(typeProvider, this.configProvider.getConfig(), this.clientId, appId, transactionData, fidoSupport);
        } finally {
            // Keep the token of the last attempt even when authentication fails.
            this.lastSessionToken = fidoSupport.getLastToken();
        }
    }
}
