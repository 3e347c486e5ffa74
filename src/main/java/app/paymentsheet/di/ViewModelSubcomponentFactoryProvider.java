/*
 * Provider that returns a new ViewModelSubcomponentFactory over the parent's self reference on
 * each get(). PaymentSheetComponent passes it to the model-subcomponent holder factory.
 */
package app.paymentsheet.di;

public final class ViewModelSubcomponentFactoryProvider implements inject.ValueProvider<subcomponent.ModelSubcomponent.Factory> {
    public final PaymentSheetComponent component;

    public ViewModelSubcomponentFactoryProvider(PaymentSheetComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ModelSubcomponent.Factory get(){
        return new ViewModelSubcomponentFactory(component.self);
    }
}
