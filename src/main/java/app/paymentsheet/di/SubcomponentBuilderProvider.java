/*
 * Provider that returns a new SubcomponentBuilder over the parent's self reference on each get(),
 * so every caller starts with no arguments set.
 */
package app.paymentsheet.di;

public final class SubcomponentBuilderProvider implements inject.ValueProvider<subcomponent.ArgsSubcomponent.Builder> {
    public final ViewModelComponent component;

    public SubcomponentBuilderProvider(ViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ArgsSubcomponent.Builder get(){
        return new SubcomponentBuilder(component.self);
    }
}
