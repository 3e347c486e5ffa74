/*
 * Builder for PaymentSheetSubcomponent. args() stores view-model arguments and rejects null.
 * build() passes them through CommonUtils.checkSet and then creates the subcomponent on the stored
 * ViewModelComponent.
 */
package app.paymentsheet.di;

import app.util.CommonUtils;

public final class SubcomponentBuilder implements subcomponent.ArgsSubcomponent.Builder {
    public final ViewModelComponent component;

    public viewmodel.ViewModelArgs args;

    public SubcomponentBuilder(ViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final subcomponent.ArgsSubcomponent build(){
        CommonUtils.checkSet(
                viewmodel.ViewModelArgs.class, args);
        return new PaymentSheetSubcomponent(component, args);
    }

    @Override
    public final SubcomponentBuilder args(viewmodel.ViewModelArgs args){
        // getClass() throws NullPointerException for null arguments before they are stored.
        args.getClass();
        this.args = args;
        return this;
    }
}
