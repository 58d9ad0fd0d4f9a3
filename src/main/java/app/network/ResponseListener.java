/*
 * Callback for API calls: parsed data on success, or an error with no details.
 */
package app.network;

public interface ResponseListener<T> {
    void onSuccess(T response);

    void onError();
}
