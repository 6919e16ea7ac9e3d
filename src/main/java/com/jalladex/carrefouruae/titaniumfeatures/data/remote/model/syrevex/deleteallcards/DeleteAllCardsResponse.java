/*
 * Holds the outcome of deleting all cards: unknown JSON keys are ignored, and null fields are left
 * out when serialized. Success is read from the private result flag through isSuccessful and the
 * error through getError; each is set only through its setter.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.deleteallcards;

import com.jalladex.persistence.data.base.IAcceptableResponse;
import com.cysanex.base.model.data.ZionBaseError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeleteAllCardsResponse implements IAcceptableResponse {

    private boolean result;
    private ZionBaseError error;

    public ZionBaseError getError() {
        return error;
    }

    public boolean isSuccessful() {
        return result;
    }

    public void setError(ZionBaseError error) {
        this.error = error;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
