/*
 * Immutable pair of code and message; isSuccess holds for code 0 alone.
 */
package app.purchase.billing;

/**
 * The outcome of a billing call: the Play billing response code (0 is OK), or one of the client's
 * own negative codes, with a message.
 */
public class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    /**
     * The negative codes are made by this client itself, for failures found outside the service's
     * answer.
     */
    public static final int REMOTE_EXCEPTION = -1001;
    public static final int BAD_RESPONSE = -1002;
    public static final int VERIFICATION_FAILED = -1003;
    public static final int SEND_INTENT_FAILED = -1004;
    /**
     * handleActivityResult reports a canceled purchase screen with this code, not with
     * USER_CANCELED (1).
     */
    public static final int USER_CANCELLED = -1005;

    public final int responseCode;
    public final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return responseCode == OK;
    }
}
