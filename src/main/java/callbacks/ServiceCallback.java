package callbacks;

/**
 * Results of a BaseServiceRequest: a response with status 200, any other response, or an error
 * message.
 */
public interface ServiceCallback<T> {
    void onSuccess(T response);

    void onFailure(T response);

    void onError(String errorMessage);
}
