// Stand-in for Square In-App Payments' sqip.Callback (not served): told the result of a Call.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
