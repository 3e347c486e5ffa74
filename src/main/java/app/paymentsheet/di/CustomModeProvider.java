/*
 * Value factory that answers EventReporter.Mode.Custom for the FlowModule that ViewModelComponent
 * hands it.
 */
package app.paymentsheet.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class CustomModeProvider implements
        inject.ValueFactory<EventReporter.Mode> {
    public final FlowModule component;

    public CustomModeProvider(FlowModule component) {
        this.component = component;
    }

    @Override
    public final EventReporter.Mode get(){
        // getClass() throws NullPointerException for a null module, so the check happens on get(),
        // not at construction.
        component.getClass();
        return EventReporter.Mode.Custom;
    }
}
