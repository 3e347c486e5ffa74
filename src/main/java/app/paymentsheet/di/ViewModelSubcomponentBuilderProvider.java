/*
 * Provider that returns a new ViewModelSubcomponentBuilder over the parent's self reference on
 * each get(), so every caller starts with no arguments set.
 */
package app.paymentsheet.di;

public final class ViewModelSubcomponentBuilderProvider implements inject.ValueProvider<subcomponent.ArgsSubcomponent.Builder> {
    public final PaymentSheetComponent component;

    public ViewModelSubcomponentBuilderProvider(PaymentSheetComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ArgsSubcomponent.Builder get(){
        return new ViewModelSubcomponentBuilder(component.self);
    }
}
