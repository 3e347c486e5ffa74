/*
 * Factory whose create() builds a new Subcomponent, and with it a new event-handler provider, from
 * the stored ViewModelComponent.
 */
package app.paymentsheet.di;

public final class SubcomponentFactory implements subcomponent.ModelSubcomponent.Factory {
    public final ViewModelComponent component;

    public SubcomponentFactory(ViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final Subcomponent create(){
        return new Subcomponent(component);
    }
}
