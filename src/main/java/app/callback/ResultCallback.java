/*
 * Lets a caller receive one result of any type through onResult.
 */
package app.callback;

public interface ResultCallback {

    void onResult(Object result);
}
