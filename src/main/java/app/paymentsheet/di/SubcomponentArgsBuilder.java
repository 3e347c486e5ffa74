/*
 * Builder that gathers a layout spec, two field maps, a state stream, an optional intent and a
 * client secret, then creates a FormSubcomponent for the owning AddressElementComponent.
 */
package app.paymentsheet.di;

import app.util.CommonUtils;

import com.stripe.android.model.StripeIntent;

import fields.FieldId;

import java.util.Map;

import layout.LayoutSpec;

public final class SubcomponentArgsBuilder implements address.FormBuilder {
    public final AddressElementComponent component;

    public stream.StateStream stripeIntentProvider;

    public StripeIntent intent;

    public Map<FieldId, String> paymentMethods;

    public Map<FieldId, String> extraParams;

    public LayoutSpec paymentSheetArgs;

    public String clientSecret;

    public SubcomponentArgsBuilder(AddressElementComponent component) {
        this.component = component;
    }

    /**
     * The layout spec, the paymentMethods map, the stream and the client secret go through
     * CommonUtils.checkSet, while extraParams and intent do not. FormSubcomponent receives the
     * component plus five stored values; the stream is checked but not among them.
     */
    public final FormSubcomponent build(){
        CommonUtils.checkSet(
                LayoutSpec.class, paymentSheetArgs);
        CommonUtils.checkSet(Map.class, paymentMethods);
        CommonUtils.checkSet(
                stream.StateStream.class,
                stripeIntentProvider);
        CommonUtils.checkSet(String
                .class, clientSecret);
        return
                new FormSubcomponent(component, paymentSheetArgs,
                        paymentMethods, extraParams, intent, clientSecret);
    }

    @Override
    public final SubcomponentArgsBuilder withStream(stream.StateStream stripeIntentProvider){
        // getClass() throws NullPointerException for a null stream. This is the only setter
        // declared in this class.
        stripeIntentProvider.getClass();
        this.stripeIntentProvider = stripeIntentProvider;
        return this;
    }
}
