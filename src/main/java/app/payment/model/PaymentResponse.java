/*
 * Plain holder of a payment result: a success flag and public string fields, with no behaviour or
 * validation.
 */
package app.payment.model;

public class PaymentResponse {

    public boolean isSuccessful;
    public String decision;
    public String reasonCode;
    public String auth_trans_ref_no;
    public String req_transaction_type;
    public String payment_token;
    public String errorMessage;
    public String request_token;
    public String signed_date_time;
    public String payerAuthECI;
}
