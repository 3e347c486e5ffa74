/*
 * Value factory that returns CommonUtils.singletonSet("PaymentSheet") cast to Set<String>.
 * PaymentSheetComponent wraps it as its supported-types provider.
 */
package app.paymentsheet.di;

import app.util.CommonUtils;

import java.util.Set;

public final class PaymentSheetSetProvider implements inject.ValueFactory<Set<String>> {
    @Override
    public final Set<String> get(){
        return (Set<String>) CommonUtils.singletonSet("PaymentSheet");
    }

    public static final class PaymentSheetSetHolder {
        public static final PaymentSheetSetProvider INSTANCE = new PaymentSheetSetProvider();
    }
}
