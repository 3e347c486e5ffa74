// Stand-in for Square In-App Payments' sqip.GooglePayNonceResult (not served): the outcome of turning Google
// Pay payment data into a nonce, the card details on success or an error.
package sqip;

public final class GooglePayNonceResult {
    private final CardDetails successValue;
    private final Error errorValue;

    private GooglePayNonceResult(CardDetails successValue, Error errorValue) {
        this.successValue = successValue;
        this.errorValue = errorValue;
    }

    static GooglePayNonceResult success(CardDetails cardDetails) {
        return new GooglePayNonceResult(cardDetails, null);
    }

    static GooglePayNonceResult error(Error error) {
        return new GooglePayNonceResult(null, error);
    }

    public boolean isSuccess() {
        return successValue != null;
    }

    public boolean isError() {
        return errorValue != null;
    }

    /** The card details; asked of an error, it is refused. */
    public CardDetails getSuccessValue() {
        if (successValue == null) throw new IllegalStateException("Not a success: " + errorValue.getMessage());
        return successValue;
    }

    public Error getErrorValue() {
        if (errorValue == null) throw new IllegalStateException("Not an error");
        return errorValue;
    }

    public static final class Error {
        public enum Code {
            USAGE_ERROR
        }

        private final Code code;
        private final String message;

        Error(Code code, String message) {
            this.code = code;
            this.message = message;
        }

        public Code getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
