/*
 * Model subcomponent for a PaymentSheetComponent, the counterpart of Subcomponent for
 * ViewModelComponent. The constructor copies five parent providers into locals and builds one
 * event-handler provider from them. model() wraps that handler in a new EventHandlerModel per
 * call.
 */
package app.paymentsheet.di;

public final class ViewModelSubcomponent implements
        subcomponent.ModelSubcomponent {
    public final inject.ValueProvider<events.EventHandler> modelProvider;

    public ViewModelSubcomponent(PaymentSheetComponent component) {
        analytics.RequestExecutorFactory analyticsRequestFactory = component.analyticsRequestFactory;
        common.MultiFactory eventReporterFactory = component.eventReporterFactory;
        inject.ValueProvider<coroutines.WorkContext> stripeRepositoryProvider = component.stripeRepositoryProvider;
        // paymentMethodsProvider holds the parent's Logger provider. It fills the argument slot
        // that Subcomponent fills with configurationProvider.
        inject.ValueProvider<logging.Logger> paymentMethodsProvider = component.paymentMethodsProvider;
        inject.ValueProvider<settings.Settings> initialisedProvider = component.initialisedProvider;
        modelProvider = inject.ScopedProviders.scoped(
                new events.EventHandlerFactory(analyticsRequestFactory, eventReporterFactory,
                        stripeRepositoryProvider, paymentMethodsProvider, initialisedProvider, 0));
    }

    @Override
    public final events.EventHandlerModel model(){
        return new events.EventHandlerModel(modelProvider.get());
    }
}
