// Stand-in for Square In-App Payments' sqip.CardDetails (not served): what a card was turned into, the nonce
// the seller's server charges.
package sqip;

public final class CardDetails {
    private final String nonce;

    CardDetails(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
