/*
 * Value factory that always answers EventReporter.Mode.Complete. PaymentSheetComponent wraps the
 * CompleteModeHolder instance as its event-mode provider.
 */
package app.paymentsheet.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class CompleteModeProvider implements inject.ValueFactory<EventReporter.Mode> {

    @Override
    public final EventReporter.Mode get() {
        return EventReporter.Mode.Complete;
    }

    public static final class CompleteModeHolder {
        public static final CompleteModeProvider INSTANCE = new CompleteModeProvider();
    }
}
