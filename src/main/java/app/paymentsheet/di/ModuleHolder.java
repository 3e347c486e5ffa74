/*
 * Holds one AddressElementComponent reference and nothing else.
 */
package app.paymentsheet.di;

public final class ModuleHolder{
    public final AddressElementComponent component;

    public ModuleHolder(AddressElementComponent component) {
        this.component = component;
    }
}
