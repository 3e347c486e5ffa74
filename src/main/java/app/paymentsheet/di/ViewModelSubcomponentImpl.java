/*
 * Subcomponent tied to one set of view-model arguments and built on a PaymentSheetComponent, the
 * counterpart of PaymentSheetSubcomponent. The constructor wraps the arguments and creates
 * session, payment interactor, event handler and sheet state holder providers from the parent's
 * shared providers. The interactor needs the session provider, and the state holder needs the
 * arguments, interactor and handler. screenModel() and stateHolder() share one viewModelProvider.
 */
package app.paymentsheet.di;

public final class ViewModelSubcomponentImpl extends subcomponent.ArgsSubcomponent {
    public final inject.ValueProvider<session.SessionRepository> configRepository;

    public final inject.ValueProvider<events.EventHandler> modelProvider;

    public final inject.ValueProvider<common.SheetStateHolder> viewModelProvider;

    public final inject.ValueProvider<payment.PaymentInteractor> analyticsProvider;

    public final inject.InstanceProvider eventsDependency;

    public final PaymentSheetComponent component;

    public final viewmodel.ViewModelArgs args;

    public ViewModelSubcomponentImpl(PaymentSheetComponent component,
                                     viewmodel.ViewModelArgs args){

        this.component = component;
        this.args = args;

        inject.InstanceProvider argsInstance = inject.InstanceProvider.of(args);
        eventsDependency = argsInstance;

        // The parent's paymentMethodsProvider holds its Logger provider. The session factory,
        // event handler and screenModel() all use it.
        inject.ValueProvider<logging.Logger> loggers = component.paymentMethodsProvider;

        inject.ValueProvider<coroutines.WorkContext> workContexts = component.stripeRepositoryProvider;

        // The session repository needs the logger and work context. The interactor below takes it,
        // so it is created first.
        inject.ValueProvider<session.SessionRepository> sessions = configRepository = inject.ScopedProviders.scoped(new subcomponent.SessionRepositoryFactory(loggers, workContexts));

        // Reads the parent's loggerRepository, localeFactory and localeProvider. These are
        // assigned last in PaymentSheetComponent, so this subcomponent must be built after that
        // constructor returns.
        inject.ValueProvider<payment.PaymentInteractor> interactors = analyticsProvider = inject.ScopedProviders.scoped(
                new payment.PaymentInteractorFactory(component.loggerRepository, component.localeFactory, component.subcomponentBuilder, sessions, workContexts, component.localeProvider, 0));

        analytics.RequestExecutorFactory requestFactory = component.analyticsRequestFactory;

        common.MultiFactory reporterFactory = component.eventReporterFactory;

        inject.ValueProvider<settings.Settings> initialised = component.initialisedProvider;

        // Built from the same parent inputs as ViewModelSubcomponent's handler, but created anew
        // per instance.
        inject.ValueProvider<events.EventHandler> handlers = modelProvider = inject.ScopedProviders.scoped(
                new events.EventHandlerFactory(requestFactory, reporterFactory, workContexts, loggers,
                        initialised, 0));

        // The state holder combines the wrapped arguments, the interactor provider and the handler
        // provider created above.
        viewModelProvider = inject.ScopedProviders.scoped(new common.MultiFactory(argsInstance, interactors, handlers, 0));
    }

    @Override
    public final viewmodel.ViewModelArgs args(){
        return args;
    }

    @Override
    public final ui.SheetScreenModel screenModel(){
        // Each call creates a new SheetScreenModel from the arguments, the state holder, the event
        // handler and a logger fetched from the parent at call time.
        return new ui.SheetScreenModel(args,
                viewModelProvider.get(), modelProvider.get(), component.paymentMethodsProvider.get());
    }

    @Override
    public final common.SheetStateHolder stateHolder(){
        // Same provider whose value screenModel() passes as its second argument.
        return viewModelProvider.get();
    }
}
