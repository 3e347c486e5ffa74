/*
 * Mutable builder that collects an Application and address screen arguments for one
 * AddressElementComponent. HandlerFactory hands out a fresh builder on each get().
 */
package app.paymentsheet.di;

import android.app.Application;

import app.util.CommonUtils;

public final class ComponentBuilder implements ApplicationBuilder {
    public final AddressElementComponent component;

    public Application application;

    public address.AddressScreen.Args configuration;

    public ComponentBuilder(AddressElementComponent component) {
        this.component = component;
    }

    /**
     * Both values go through CommonUtils.checkSet before ComponentArgs is created. This class has
     * no setter for configuration, only its public field.
     */
    public final ComponentArgs build(){
        CommonUtils.checkSet(
                Application.class, application);
        CommonUtils.checkSet(
                address.AddressScreen.Args.class,
                configuration);
        return new ComponentArgs(component, application,
                configuration);
    }

    @Override
    public final ComponentBuilder application(Application application){
        // getClass() throws NullPointerException on a null argument, so a null application fails
        // here rather than later in build().
        application.getClass();
        this.application = application;
        return this;
    }
}
