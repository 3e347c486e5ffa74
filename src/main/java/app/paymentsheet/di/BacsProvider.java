/*
 * Value factory returning one static field of the bacs package. BacsHolder keeps its single shared
 * instance.
 */
package app.paymentsheet.di;

public final class BacsProvider implements
        inject.ValueFactory {

    @Override
    public final Object get(){
        return com.stripe.android.paymentsheet.paymentdatacollection.bacs.o_2.a;
    }

    public static final class BacsHolder {
        public static final BacsProvider INSTANCE = new BacsProvider();
    }
}
