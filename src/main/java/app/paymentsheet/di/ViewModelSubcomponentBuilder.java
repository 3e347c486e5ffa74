/*
 * Builder for ViewModelSubcomponentImpl on a PaymentSheetComponent. args() stores view-model
 * arguments and rejects null. build() passes them through CommonUtils.checkSet before creating the
 * subcomponent.
 */
package app.paymentsheet.di;

import app.util.CommonUtils;

public final class ViewModelSubcomponentBuilder implements subcomponent.ArgsSubcomponent.Builder {
    public final PaymentSheetComponent component;

    public viewmodel.ViewModelArgs args;

    public ViewModelSubcomponentBuilder(PaymentSheetComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ArgsSubcomponent build(){
        CommonUtils.checkSet(
                viewmodel.ViewModelArgs.class, args);
        return new ViewModelSubcomponentImpl(component, args);
    }

    @Override
    public final ViewModelSubcomponentBuilder args(viewmodel.ViewModelArgs args){
        // getClass() throws NullPointerException on null arguments before they are stored.
        args.getClass();
        this.args = args;
        return this;
    }
}
