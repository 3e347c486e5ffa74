/*
 * Value factory that always yields false. PaymentSheetComponent wraps its holder instance as the
 * client-secret flag provider.
 */
package app.paymentsheet.di;

public final class DisabledFlagProvider implements
        inject.ValueFactory<Boolean> {

    @Override
    public final Boolean get(){
        return false;
    }

    public static final class DisabledFlagHolder {
        public static final DisabledFlagProvider INSTANCE = new DisabledFlagProvider();
    }
}
