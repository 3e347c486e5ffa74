/*
 * Wires the address element's object graph. The constructor takes an encoder, the common and
 * address modules, a Context and the address arguments, and turns them into public provider fields
 * that other classes in this package read. It builds the false flag, logger, work-context and
 * request-executor providers first, because the tracker factory takes them, and the address-module
 * handler provider in turn takes the tracker. AddressElementFactory, HandlerFactory and
 * JsonFactory only store this component. Their get() later creates a ModuleFactory, a
 * ComponentBuilder or a SubcomponentArgsBuilder from it.
 */
package app.paymentsheet.di;

import android.content.Context;
import android.content.res.Resources;

import app.core.ByteBufferEncoder;

public final class AddressElementComponent {
    /**
     * The field initializer runs before the constructor body, so self is already set when the
     * factories below receive it. They store it and read it only inside get().
     */
    public final AddressElementComponent self = this;

    public final Context context;

    public final inject.ValueProvider<tracking.Tracker> dependencyProvider;

    public final inject.ValueProvider<tracking.TrackerHandle> handlerProvider;

    public final JsonFactory jsonFactory;

    public final inject.ValueProvider<logging.Logger>
            paymentMethodsProvider;

    public final analytics.RequestExecutorFactory analyticsRequestFactory;

    /**
     * Wraps the same Context kept in the context field. Every context-taking factory in this
     * constructor receives this wrapper rather than the raw field.
     */
    public final inject.InstanceProvider applicationContext;

    public final HandlerFactory handlerFactory;

    /**
     * Holds the AddressArgs given to the constructor. The same arguments are also wrapped in an
     * InstanceProvider for the form-config factory.
     */
    public final address.AddressArgs repository;

    public final inject.ValueProvider<form.FormConfig> formFieldProvider;

    public final AddressElementFactory addressesFactory;

    public final inject.ValueProvider<Boolean> falseProvider;

    public final inject.ValueProvider<coroutines.WorkContext> stripeRepositoryProvider;

    public final inject.ValueProvider<com.stripe.android.paymentsheet.addresselement.l_2> addressElementProvider;

    public final inject.ValueProvider<Resources> resourcesProvider;

    public AddressElementComponent(ByteBufferEncoder byteBufferEncoder, base.CommonModule commonModule,
                                   AddressModule addressModule, Context context,
                                   address.AddressArgs addressArgs) {

        repository = addressArgs;

        this.context = context;

        addressElementProvider = inject.ScopedProviders.scoped(address.NavigatorFactory.InstanceHolder.INSTANCE);

        addressesFactory = new AddressElementFactory(self);

        this.handlerFactory = new HandlerFactory(self);

        inject.ValueProvider<Boolean> falseValue = falseProvider = inject.ScopedProviders.scoped(FalseProvider.FalseHolder.INSTANCE);

        // Reads the local filled by the statement above, so the false provider must be created
        // before the logger provider.
        inject.ValueProvider<logging.Logger> paymentMethods = paymentMethodsProvider = inject.ScopedProviders.scoped(base.LoggerFactory.create(commonModule, falseValue));

        inject.ValueProvider<coroutines.WorkContext> stripeRepository = stripeRepositoryProvider = inject.ScopedProviders.scoped(base.CommonFactory.create(byteBufferEncoder));

        // Combines the logger and work-context providers assigned just above. The tracker factory
        // then takes it.
        analytics.RequestExecutorFactory requestFactory = analyticsRequestFactory = analytics.RequestExecutorFactory.create(paymentMethods, stripeRepository);

        inject.InstanceProvider appContext = applicationContext = inject.InstanceProvider.of(context);

        // ConfigurationFactory and AnalyticsContextFactory stay in locals. They only feed the
        // tracker factory and are not reachable after construction.
        ConfigurationFactory configurations = new ConfigurationFactory(appContext);

        AnalyticsContextFactory contextFactory = new AnalyticsContextFactory(appContext, configurations);

        inject.ValueProvider<tracking.Tracker> dependencies = dependencyProvider = inject.ScopedProviders.scoped(new trackers.TrackerFactory(requestFactory, contextFactory, stripeRepository, 1));

        // Depends on the tracker provider assigned just before it. That tracker in turn needs the
        // request factory, the analytics context factory and the work context, which fixes the
        // order of these statements.
        handlerProvider = inject.ScopedProviders.scoped(new AddressModuleFactory(addressModule, dependencies, 0));

        jsonFactory = new JsonFactory(self);

        inject.InstanceProvider argsInstance = inject.InstanceProvider.of(addressArgs);

        // Form config is built from the address module, the application context and the address
        // arguments together.
        formFieldProvider = inject.ScopedProviders.scoped(new common.MultiFactory(addressModule, appContext, argsInstance));

        // Uses the same ContextFactory selector 2 that PaymentSheetComponent uses for its
        // Resources provider.
        resourcesProvider = inject.ScopedProviders.scoped(new common.ContextFactory(appContext, 2));
    }

}
