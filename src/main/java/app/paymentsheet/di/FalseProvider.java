/*
 * Value factory that always yields false. Each component here wraps it and feeds it to the logger
 * factory.
 */
package app.paymentsheet.di;

public final class FalseProvider implements
        inject.ValueFactory<Boolean> {

    @Override
    public final Boolean get(){
        return false;
    }

    public static final class FalseHolder {
        public static final FalseProvider INSTANCE = new FalseProvider();
    }
}
