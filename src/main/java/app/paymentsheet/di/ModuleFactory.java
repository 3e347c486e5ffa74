/*
 * HolderFactory whose create() wraps the stored AddressElementComponent in a new ModuleHolder on
 * each call.
 */
package app.paymentsheet.di;

public final class ModuleFactory implements HolderFactory {
    public final AddressElementComponent component;

    public ModuleFactory(AddressElementComponent component) {
        this.component = component;
    }

    @Override
    public final ModuleHolder create(){
        return new ModuleHolder(component);
    }
}
