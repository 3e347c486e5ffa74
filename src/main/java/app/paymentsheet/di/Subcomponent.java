/*
 * Model subcomponent for a ViewModelComponent. Its constructor builds one event-handler provider
 * from the parent's request executor, reporter factory, work context, logger and settings
 * providers. model() then wraps that handler in a new EventHandlerModel on each call.
 * SubcomponentFactory creates a fresh instance per create().
 */
package app.paymentsheet.di;

public final class Subcomponent implements subcomponent.ModelSubcomponent {
    public final inject.ValueProvider<events.EventHandler> modelProvider;

    public Subcomponent(ViewModelComponent component) {
        modelProvider = inject.ScopedProviders.scoped(
                new events.EventHandlerFactory(component.analyticsRequestFactory, component.eventReporterFactory,
                        component.stripeRepositoryProvider, component.configurationProvider, component.initialisedProvider, 0));
    }

    @Override
    public final events.EventHandlerModel model(){
        return new events.EventHandlerModel(modelProvider.get());
    }
}
