/*
 * Provider whose get() wraps the owning AddressElementComponent in a new ModuleFactory on every
 * call.
 */
package app.paymentsheet.di;

public final class AddressElementFactory implements inject.ValueProvider {
    public final AddressElementComponent component;

    public AddressElementFactory(AddressElementComponent component) {
        this.component = component;
    }

    @Override
    public final ModuleFactory get(){
        return new ModuleFactory(component.self);
    }
}
