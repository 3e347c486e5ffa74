/*
 * Immutable holder pairing an AddressElementComponent with an Application and address screen
 * arguments. Note that the constructor takes the application before the configuration.
 */
package app.paymentsheet.di;

import android.app.Application;

public final class ComponentArgs {
    public final AddressElementComponent component;

    public final address.AddressScreen.Args configuration;

    public final Application application;

    public ComponentArgs(AddressElementComponent component, Application application,
                         address.AddressScreen.Args configuration) {
        this.component = component;
        this.configuration = configuration;
        this.application = application;
    }
}
