// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient (not served): asks whether the user
// can pay with Google Pay. There is no Google Pay service on this device to pay with, so the answer is no.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (request == null) {
            return Tasks.forException(new IllegalArgumentException("No request"));
        }
        return Tasks.forResult(false);
    }
}
