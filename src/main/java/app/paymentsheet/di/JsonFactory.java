/*
 * Provider that builds a new SubcomponentArgsBuilder over the owning AddressElementComponent on
 * every get(), so each caller fills its own builder.
 */
package app.paymentsheet.di;

public final class JsonFactory implements inject.ValueProvider {
    public final AddressElementComponent component;

    public JsonFactory(AddressElementComponent component) {
        this.component = component;
    }

    @Override
    public final SubcomponentArgsBuilder get(){
        return new SubcomponentArgsBuilder(component.self);
    }
}
