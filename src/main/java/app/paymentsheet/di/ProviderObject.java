/*
 * Value factory returning DefaultConfirmation.Holder.INSTANCE. Both payment-sheet components wrap
 * its holder instance as their confirmation provider.
 */
package app.paymentsheet.di;

public final class ProviderObject implements
        inject.ValueFactory {

    @Override
    public final Object get(){
        return confirm.DefaultConfirmation.Holder.INSTANCE;
    }

    public static final class ProviderObjectHolder {
        public static final ProviderObject INSTANCE = new ProviderObject();
    }
}
