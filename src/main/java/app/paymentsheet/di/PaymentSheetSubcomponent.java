/*
 * Subcomponent tied to one set of view-model arguments and built on a ViewModelComponent. The
 * constructor wraps the arguments and, from the parent's shared providers, creates session,
 * payment interactor, event handler and sheet state holder providers. The state holder takes the
 * arguments, interactor and handler providers, so those are created first. screenModel() and
 * stateHolder() both draw from the same viewModelProvider, while args() returns the stored
 * arguments.
 */
package app.paymentsheet.di;

public final class PaymentSheetSubcomponent extends subcomponent.ArgsSubcomponent {
    public final inject.ValueProvider<session.SessionRepository> configRepository;

    public final inject.ValueProvider<events.EventHandler> modelProvider;

    public final inject.ValueProvider<common.SheetStateHolder> viewModelProvider;

    public final inject.ValueProvider<payment.PaymentInteractor> analyticsProvider;

    public final inject.InstanceProvider eventsDependency;

    public final ViewModelComponent component;

    public final viewmodel.ViewModelArgs args;

    public PaymentSheetSubcomponent(ViewModelComponent component,
                                    viewmodel.ViewModelArgs args){

        this.component = component;

        this.args = args;

        // The arguments wrapper is kept in eventsDependency and also feeds the state holder
        // factory.
        inject.InstanceProvider argsInstance = eventsDependency = inject.InstanceProvider.of(args);

        // The parent's configurationProvider holds its Logger provider. It feeds the session
        // repository and the event handler here.
        inject.ValueProvider<logging.Logger> loggers = component.configurationProvider;

        inject.ValueProvider<coroutines.WorkContext> workContexts = component.stripeRepositoryProvider;

        inject.ValueProvider<session.SessionRepository> sessions = configRepository = inject.ScopedProviders.scoped(new subcomponent.SessionRepositoryFactory(loggers, workContexts));

        // Combines the parent's key, account, repository and locale factories with this
        // subcomponent's session provider, which must therefore be assigned first.
        inject.ValueProvider<payment.PaymentInteractor> interactors = analyticsProvider = inject.ScopedProviders.scoped(
                new payment.PaymentInteractorFactory(component.loggerRepository,
                        component.localeFactory, component.subcomponentBuilder, sessions, component.stripeRepositoryProvider, component.localeProvider, 0));

        analytics.RequestExecutorFactory requestFactory = component.analyticsRequestFactory;

        common.MultiFactory reporterFactory = component.eventReporterFactory;

        inject.ValueProvider<settings.Settings> initialised = component.initialisedProvider;

        // Built from the same parent inputs as the handler in Subcomponent, but created anew for
        // each PaymentSheetSubcomponent.
        inject.ValueProvider<events.EventHandler> handlers = modelProvider = inject.ScopedProviders.scoped(
                new events.EventHandlerFactory(requestFactory, reporterFactory, component.stripeRepositoryProvider, component.configurationProvider,
                        initialised, 0));

        // The state holder combines the wrapped arguments, the interactor provider and the handler
        // provider created above.
        viewModelProvider = inject.ScopedProviders.scoped(new common.MultiFactory(argsInstance, interactors, handlers, 0));
    }

    @Override
    public final viewmodel.ViewModelArgs args(){
        return args;
    }

    /**
     * Each call creates a new SheetScreenModel from the arguments, the state holder, the event
     * handler and a logger fetched from the parent at call time.
     */
    @Override
    public final ui.SheetScreenModel screenModel(){
        return new ui.SheetScreenModel(args,
                viewModelProvider.get(), modelProvider.get(), component.configurationProvider.get());
    }

    @Override
    public final common.SheetStateHolder stateHolder(){
        // Same provider whose value screenModel() passes as its second argument.
        return viewModelProvider.get();
    }
}
