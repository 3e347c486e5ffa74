// Stand-in for the Approov SDK's SdkState (not served): whether the SDK's configuration was brought up to date,
// and whether tokens are to be fetched with asynchronous attestation. With no attestation service behind the
// stand-in, the configuration is never updated and attestation is synchronous.
package com.ralrarex.approovsdk;

public class SdkState {
    public enum UpdateStatus {
        NotUpdated,
        Updated
    }

    private final UpdateStatus updateStatus = UpdateStatus.NotUpdated;
    private final boolean attestAsync = false;

    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    public boolean shouldAttestAsync() {
        return attestAsync;
    }
}
