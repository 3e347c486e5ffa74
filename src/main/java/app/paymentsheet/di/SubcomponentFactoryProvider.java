/*
 * Provider that returns a new SubcomponentFactory over the parent's self reference on each get().
 * ViewModelComponent passes it to the model-subcomponent holder factory.
 */
package app.paymentsheet.di;

public final class SubcomponentFactoryProvider implements inject.ValueProvider<subcomponent.ModelSubcomponent.Factory> {
    public final ViewModelComponent component;

    public SubcomponentFactoryProvider(ViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ModelSubcomponent.Factory get(){
        return new SubcomponentFactory(component.self);
    }
}
