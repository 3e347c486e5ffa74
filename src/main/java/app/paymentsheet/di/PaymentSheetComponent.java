/*
 * Wires the payment sheet's root object graph from a snapshot state, an encoder, the common module
 * and the Application. The constructor assigns providers in dependency order: first the false
 * flag, logger, work context and request executor. Next come the configuration, key and reporter
 * factories. Last are the event reporter, loaders and view-model providers that consume them.
 * Event mode is fixed to Complete, and the supported-type set holds only the string PaymentSheet.
 * ViewModelSubcomponent and ViewModelSubcomponentImpl read these public fields directly, so they
 * depend on every field they touch being assigned.
 */
package app.paymentsheet.di;

import android.app.Application;
import android.content.res.Resources;

import app.core.ByteBufferEncoder;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

import prefs.PrefsRepository;

public final class PaymentSheetComponent {
    /**
     * The field initializer runs before the constructor body, so the providers handed this
     * component can read self once their get() is called.
     */
    public final PaymentSheetComponent self = this;

    public final inject.ValueProvider<com.stripe.android.paymentsheet.analytics.a_2> eventReporterProvider;

    public final inject.ValueProvider<logging.Logger>
            paymentMethodsProvider;

    public final inject.ValueProvider<transform.ColorTransform<prefs.PrefsOwner, PrefsRepository>>
            paymentSheetViewModelProvider;

    public final launch.LauncherFactory paymentSheetViewModel;

    /**
     * The api RepositoryFactory. Both launcher-related setups, the sheet loader, the builder-args
     * selecting factory and each ViewModelSubcomponentImpl's payment interactor all share this one
     * instance.
     */
    public final api.RepositoryFactory subcomponentBuilder;

    public final launch.LauncherFactory sheetProvider;

    public final inject.ValueProvider<loader.SheetLoader> flowProvider;

    public final resources.ResourceFactory resourcesFactory;

    public final viewmodel.SelectingFactory argsFactory;

    public final inject.ValueProvider<sheet.SheetViewModel> contextProviderTwo;

    public final inject.ValueProvider<com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2> bacsStateProvider;

    public final inject.ValueProvider<viewmodel.ModelSubcomponentHolder> addressFactory;

    public final inject.ValueProvider<settings.Settings> initialisedProvider;

    public final inject.ValueProvider<EventReporter.Mode> eventModeProvider;

    public final inject.ValueProvider<Boolean> falseProvider;

    public final inject.ValueProvider<coroutines.WorkContext> stripeRepositoryProvider;

    public final analytics.RequestExecutorFactory analyticsRequestFactory;

    public final inject.ValueProvider<Set<String>> supportedTypesProvider;

    public final inject.ValueProvider<common.ContextService> contextProvider;

    public final inject.ValueProvider<Boolean> clientSecretProvider;

    public final inject.ValueProvider<confirm.Confirmation.Factory>
            confirmProvider;

    public final inject.ValueProvider<Resources> resourcesProvider;

    public final ConfigurationFactory localeRepository;

    public final AccountProviderFactory localeFactory;

    public final inject.ValueProvider<Locale> localeProvider;

    public final common.MultiFactory eventReporterFactory;

    public final KeyProviderFactory loggerRepository;

    public final inject.InstanceProvider applicationContext;

    public final inject.ValueProvider<viewmodel.ArgsSubcomponentHolder> bacsProvider;

    public PaymentSheetComponent(state.SnapshotState snapshotState,
                                 ByteBufferEncoder byteBufferEncoder, base.CommonModule commonModule,
                                 Application application){

        inject.ValueProvider<Boolean> falseValue = falseProvider = inject.ScopedProviders.scoped(FalseProvider.FalseHolder.INSTANCE);

        // Uses the local from the false-provider statement just above, so these two must stay in
        // this order.
        inject.ValueProvider<logging.Logger> paymentMethods = paymentMethodsProvider = inject.ScopedProviders.scoped(base.LoggerFactory.create(commonModule, falseValue));

        inject.ValueProvider<coroutines.WorkContext> stripeRepository = stripeRepositoryProvider = inject.ScopedProviders.scoped(base.CommonFactory.create(byteBufferEncoder));

        // The one request-executor factory handed to the event reporter, the repository factory,
        // the metrics factory and both subcomponent kinds.
        analytics.RequestExecutorFactory requestFactory = analyticsRequestFactory = analytics.RequestExecutorFactory.create(paymentMethods, stripeRepository);

        inject.InstanceProvider appContext = applicationContext = inject.InstanceProvider.of(application);

        ConfigurationFactory configurations = localeRepository = new ConfigurationFactory(appContext);

        // Built from the configuration factory. It then feeds the reporter factory, the repository
        // factory and each ViewModelSubcomponentImpl's payment interactor.
        KeyProviderFactory keyProviders = loggerRepository = new KeyProviderFactory(configurations);

        // Provider of the one-element set holding PaymentSheet. It flows into the reporter
        // factory, the repository factory and the sheet loader.
        inject.ValueProvider<Set<String>> supportedTypes = supportedTypesProvider = inject.ScopedProviders.scoped(PaymentSheetSetProvider.PaymentSheetSetHolder.INSTANCE);

        common.MultiFactory reporterFactory = eventReporterFactory = new common.MultiFactory(appContext, keyProviders, supportedTypes, 1);

        // Settings come from DefaultSettings.INSTANCE through ConfigProvider.
        inject.ValueProvider<settings.Settings> initialised = initialisedProvider = inject.ScopedProviders.scoped(ConfigProvider.ConfigHolder.INSTANCE);

        // Mode is Complete here, while ViewModelComponent uses Custom. The event reporter below
        // takes this provider first.
        inject.ValueProvider<EventReporter.Mode> eventModes = eventModeProvider = inject.ScopedProviders.scoped(CompleteModeProvider.CompleteModeHolder.INSTANCE);

        com.stripe.android.paymentsheet.analytics.b_2 reporters = new com.stripe.android.paymentsheet.analytics.b_2(eventModes, requestFactory, reporterFactory, initialised, stripeRepository);

        inject.ValueProvider<com.stripe.android.paymentsheet.analytics.a_2> eventReporters = eventReporterProvider = inject.ScopedProviders.scoped(reporters);

        // The prefs transform provider needs only the application context and the work context.
        inject.ValueProvider<transform.ColorTransform<prefs.PrefsOwner, PrefsRepository>> viewModels = paymentSheetViewModelProvider = inject.ScopedProviders.scoped(new PrefsFactory(appContext, stripeRepository));

        // The first of two LauncherFactory instances, built from the snapshot state, the
        // application context and the logger provider.
        launch.LauncherFactory viewModel = paymentSheetViewModel = new launch.LauncherFactory(snapshotState, appContext, paymentMethods);

        api.RepositoryFactory builder = subcomponentBuilder = new api.RepositoryFactory(appContext, keyProviders, stripeRepository, supportedTypes, reporterFactory, requestFactory, paymentMethods);

        // A second LauncherFactory, built from the repository factory, the configuration factory
        // and the work context. The sheet view model factory receives both launchers as separate
        // arguments.
        launch.LauncherFactory sheets = sheetProvider = new launch.LauncherFactory(builder, configurations, stripeRepository);

        // A fresh AnalyticsContextFactory held in a local and used only by the metrics factory on
        // the next statement.
        AnalyticsContextFactory contextFactory = new AnalyticsContextFactory(appContext, configurations);

        metrics.MetricsFactory metricsFactory = new metrics.MetricsFactory(requestFactory, contextFactory, 0);

        // The sheet loader takes the repository factory, configurations, logger, metrics factory,
        // work context and supported types, so all six must be assigned before it.
        inject.ValueProvider<loader.SheetLoader> flows = flowProvider = inject.ScopedProviders.scoped(new loader.SheetLoaderFactory(builder, configurations, paymentMethods, metricsFactory, stripeRepository, supportedTypes));

        // The shared context factory yields Resources for 2 and the context service for 0.
        inject.ValueProvider<Resources> resourceValues = resourcesProvider = inject.ScopedProviders.scoped(new common.ContextFactory(appContext, 2));

        // Wraps the Resources provider assigned just above.
        resources.ResourceFactory resourceFactory = resourcesFactory = new resources.ResourceFactory(resourceValues, 1);

        // Passes this while construction is still running, and the provider only stores it.
        // ViewModelSubcomponentImpl, built through it later, reads localeFactory and
        // localeProvider, the last fields assigned here. No subcomponent may therefore be built
        // before this constructor returns.
        ViewModelSubcomponentBuilderProvider viewModelSubcomponentBuilderProvider = new ViewModelSubcomponentBuilderProvider(this);

        inject.ValueProvider<viewmodel.ArgsSubcomponentHolder> bacs = bacsProvider = inject.ScopedProviders.scoped(new viewmodel.ArgsSubcomponentHolderFactory(viewModelSubcomponentBuilderProvider));

        // SelectingFactory over the args-subcomponent holder provider with 2. The one over the
        // repository factory further down uses 0.
        viewmodel.SelectingFactory args = argsFactory = new viewmodel.SelectingFactory(bacs, 2);

        // The context-service provider shared by the sheet view model factory and the
        // model-subcomponent holder factory.
        inject.ValueProvider<common.ContextService> contexts = contextProvider = inject.ScopedProviders.scoped(new common.ContextFactory(appContext, 0));

        // The sheet view model factory takes ten inputs built above. Its result is stored as
        // contextProviderTwo.
        contextProviderTwo = inject.ScopedProviders.scoped(new sheet.SheetViewModelFactory(viewModels, viewModel, sheets, flows, resourceFactory, paymentMethods, eventReporters, stripeRepository, args, contexts));

        bacsStateProvider = inject.ScopedProviders.scoped(BacsProvider.BacsHolder.INSTANCE);

        // Also receives this while construction is running. ViewModelSubcomponent, created through
        // it later, reads analyticsRequestFactory, eventReporterFactory, stripeRepositoryProvider,
        // paymentMethodsProvider and initialisedProvider, all assigned before this point.
        ViewModelSubcomponentFactoryProvider viewModelSubcomponentFactoryProvider = new ViewModelSubcomponentFactoryProvider(this);

        viewmodel.SelectingFactory builderArgs = new viewmodel.SelectingFactory(builder, 0);

        addressFactory = inject.ScopedProviders.scoped(new viewmodel.ModelSubcomponentHolderFactory(viewModelSubcomponentFactoryProvider, builderArgs, contexts));

        // Client-secret flag provider, which always yields false through DisabledFlagProvider.
        clientSecretProvider = inject.ScopedProviders.scoped(DisabledFlagProvider.DisabledFlagHolder.INSTANCE);

        confirmProvider = inject.ScopedProviders.scoped(ProviderObject.ProviderObjectHolder.INSTANCE);

        // In this constructor nothing reads localeFactory or localeProvider.
        // ViewModelSubcomponentImpl passes them to its payment interactor factory.
        localeFactory = new AccountProviderFactory(configurations);

        // Here CommonFactory is constructed directly with 0 and the common module, unlike the
        // static create(encoder) used for the work context.
        localeProvider = inject.ScopedProviders.scoped(new base.CommonFactory(0, commonModule));
    }

}
