/*
 * Wires a payment-sheet object graph that parallels PaymentSheetComponent but takes a FlowModule,
 * a Context and the caller's supported-type set. Its event reporter runs in Custom mode. It has no
 * launchers, sheet view model, Resources provider or client-secret flag. The constructor assigns
 * final fields in dependency order, and the compiler refuses to read a final field before it is
 * assigned. PaymentSheetSubcomponent and Subcomponent read many of these public fields when they
 * are built.
 */
package app.paymentsheet.di;

import android.content.Context;

import app.core.ByteBufferEncoder;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

import prefs.PrefsRepository;

public final class ViewModelComponent
 {
     /**
      * The field initializer runs before the constructor body, so the providers handed this
      * component can read self later.
      */
     public final ViewModelComponent self = this;

     /**
      * Event reporter provider. Unlike PaymentSheetComponent's, it is built around the Custom mode
      * provider.
      */
     public final inject.ValueProvider<com.stripe.android.paymentsheet.analytics.a_2> eventReporterProvider;

     /**
      * Holds the prefs ColorTransform provider built from the context and work context.
      */
     public final inject.ValueProvider<transform.ColorTransform<prefs.PrefsOwner, PrefsRepository>>
             paymentMethodsProvider;

     public final SubcomponentFactoryProvider subcomponentFactoryProvider;

     /**
      * Holds the sheet loader provider.
      */
     public final inject.ValueProvider<loader.SheetLoader> viewModelProvider;

     public final inject.ValueProvider<viewmodel.ArgsSubcomponentHolder> bacsProvider;

     public final inject.ValueProvider<common.ContextService> contextProvider;

     public final viewmodel.SelectingFactory argsFactory;

     public final inject.ValueProvider<settings.Settings> initialisedProvider;

     public final api.RepositoryFactory subcomponentBuilder;

     public final inject.ValueProvider<Boolean> falseProvider;

     public final inject.ValueProvider<Locale> localeProvider;

     public final inject.ValueProvider<viewmodel.ModelSubcomponentHolder>
             stateProvider;

     public final ConfigurationFactory localeRepository;

     public final AccountProviderFactory localeFactory;

     public final inject.InstanceProvider applicationContextProvider;

     public final analytics.RequestExecutorFactory analyticsRequestFactory;

     public final inject.ValueProvider<coroutines.WorkContext> stripeRepositoryProvider;

     /**
      * The Logger provider. Both subcomponent kinds read it under this name.
      */
     public final inject.ValueProvider<logging.Logger> configurationProvider;

     public final inject.ValueProvider<confirm.Confirmation.Factory>
             confirmProvider;

     public final KeyProviderFactory loggerRepository;

     public final inject.ValueProvider<EventReporter.Mode> eventModeProvider;

     public final common.MultiFactory eventReporterFactory;

     /**
      * Wraps the caller's set as given, where PaymentSheetComponent uses a fixed one-element set.
      */
     public final inject.InstanceProvider supportedTypesProvider;

     public ViewModelComponent(FlowModule component, ByteBufferEncoder byteBufferEncoder,
                               base.CommonModule commonModule, Context context,
                               Set<String> set) {
         // Assigned first because the prefs, configuration, reporter, repository and context
         // factories all take it.
         this.applicationContextProvider = inject.InstanceProvider.of(context);
         this.stripeRepositoryProvider = inject.ScopedProviders.scoped(base.CommonFactory.create(byteBufferEncoder));
         // Needs the context and work-context providers assigned on the two statements above.
         this.paymentMethodsProvider = inject.ScopedProviders.scoped(
                 new PrefsFactory(this.applicationContextProvider, this.stripeRepositoryProvider));
         // CustomModeProvider checks the FlowModule for null only when get() runs, not here.
         this.eventModeProvider = inject.ScopedProviders.scoped(
                 new CustomModeProvider(component));
         this.falseProvider = inject.ScopedProviders.scoped(FalseProvider.FalseHolder.INSTANCE);
         // The logger factory receives the false provider assigned immediately before.
         this.configurationProvider = inject.ScopedProviders.scoped(base.LoggerFactory.create(commonModule, this.falseProvider));
         this.analyticsRequestFactory = analytics.RequestExecutorFactory.create(this.configurationProvider,
                 this.stripeRepositoryProvider);
         this.localeRepository = new ConfigurationFactory(this.applicationContextProvider);
         this.loggerRepository = new KeyProviderFactory(this.localeRepository);
         this.supportedTypesProvider = inject.InstanceProvider.of(set);
         this.eventReporterFactory = new common.MultiFactory(
                 this.applicationContextProvider, this.loggerRepository, this.supportedTypesProvider, 1);
         this.initialisedProvider = inject.ScopedProviders.scoped(ConfigProvider.ConfigHolder.INSTANCE);
         // The reporter takes the mode, request executor, reporter factory, settings and work
         // context, all five of which must be assigned before this statement.
         this.eventReporterProvider = inject.ScopedProviders.scoped(
                 new com.stripe.android.paymentsheet.analytics.b_2(
                         this.eventModeProvider, this.analyticsRequestFactory, this.eventReporterFactory, this.initialisedProvider, this.stripeRepositoryProvider));
         // The repository factory takes seven inputs. The sheet loader, argsFactory and each
         // PaymentSheetSubcomponent's payment interactor share this instance.
         this.subcomponentBuilder = new api.RepositoryFactory(this.applicationContextProvider,
                 this.loggerRepository, this.stripeRepositoryProvider, this.supportedTypesProvider, this.eventReporterFactory, this.analyticsRequestFactory, this.configurationProvider);
         // The analytics context and metrics factories stay local and feed only the sheet loader.
         AnalyticsContextFactory handler = new AnalyticsContextFactory(this.applicationContextProvider, this.localeRepository);
         metrics.MetricsFactory analyticsFactory = new metrics.MetricsFactory(this.analyticsRequestFactory, handler, 0);
         this.viewModelProvider = inject.ScopedProviders.scoped(
                 new loader.SheetLoaderFactory(this.subcomponentBuilder, this.localeRepository, this.configurationProvider, analyticsFactory, this.stripeRepositoryProvider, this.supportedTypesProvider));
         // Passes this during construction, and the provider only stores it. Subcomponent, created
         // through it later, reads analyticsRequestFactory, eventReporterFactory,
         // stripeRepositoryProvider, configurationProvider and initialisedProvider, all assigned
         // above.
         this.subcomponentFactoryProvider = new SubcomponentFactoryProvider(this);
         // SelectingFactory over the repository factory with 0, as for builderArgs in
         // PaymentSheetComponent.
         this.argsFactory = new viewmodel.SelectingFactory(this.subcomponentBuilder, 0);
         // ContextFactory with 0, the same selector PaymentSheetComponent uses for its
         // context-service provider.
         this.contextProvider = inject.ScopedProviders.scoped(new common.ContextFactory(this.applicationContextProvider, 0));
         this.stateProvider = inject.ScopedProviders.scoped(
                 new viewmodel.ModelSubcomponentHolderFactory(this.subcomponentFactoryProvider, this.argsFactory, this.contextProvider));
         // PaymentSheetSubcomponent, built through this provider, reads localeFactory and
         // localeProvider, which are assigned only at the end. No subcomponent may therefore be
         // built before this constructor returns.
         SubcomponentBuilderProvider subcomponentBuilderProvider = new SubcomponentBuilderProvider(this);
         this.bacsProvider = inject.ScopedProviders.scoped(new viewmodel.ArgsSubcomponentHolderFactory(subcomponentBuilderProvider));
         this.confirmProvider = inject.ScopedProviders.scoped(ProviderObject.ProviderObjectHolder.INSTANCE);
         this.localeFactory = new AccountProviderFactory(this.localeRepository);
         this.localeProvider = inject.ScopedProviders.scoped(new base.CommonFactory(0, commonModule));
     }
 }
