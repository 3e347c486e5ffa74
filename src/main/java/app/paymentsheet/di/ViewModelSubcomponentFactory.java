/*
 * Factory whose create() builds a new ViewModelSubcomponent, with its own event-handler provider,
 * from the stored PaymentSheetComponent.
 */
package app.paymentsheet.di;

public final class ViewModelSubcomponentFactory implements
        subcomponent.ModelSubcomponent.Factory {
    public final PaymentSheetComponent component;

    public ViewModelSubcomponentFactory(PaymentSheetComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ModelSubcomponent create(){
        return new ViewModelSubcomponent(component);
    }
}
