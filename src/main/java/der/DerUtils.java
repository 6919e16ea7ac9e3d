/*
 * Produces DER bytes: createDerRequest builds a ut0.b_2 from the subject and key pair and hands it
 * to encodeDer, which calls g("DER"); any exception in either step yields null.
 */
package der;

public class DerUtils {

    public static byte[] createDerRequest(ut0.a_2 subject, ot0.b_2 keyPair){
        byte[] derEncoded = null;
        try {
            ut0.b_2 certReq = new ut0.b_2(subject, keyPair);
            derEncoded = encodeDer(certReq);
        } catch (Exception e) {
            // failures yield null
        }
        return derEncoded;
    }

    public static byte[] encodeDer(ut0.b_2 certificationRequest){

        byte[] derEncoded = null;
        try {
            derEncoded = certificationRequest.g("DER");
        } catch (Exception e) {
            // failures yield null
        }
        return derEncoded;
    }

}
