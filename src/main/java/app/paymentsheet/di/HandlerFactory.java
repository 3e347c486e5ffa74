/*
 * Provider that builds a new ComponentBuilder over the owning AddressElementComponent on every
 * get(), so each caller fills its own builder.
 */
package app.paymentsheet.di;

public final class HandlerFactory implements inject.ValueProvider {
    public final AddressElementComponent component;

    public HandlerFactory(AddressElementComponent component) {
        this.component = component;
    }

    @Override
    public final ComponentBuilder get(){
        return new ComponentBuilder(component.self);
    }
}
