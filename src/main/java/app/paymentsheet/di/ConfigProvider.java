/*
 * Value factory returning DefaultSettings.INSTANCE after passing it through
 * CommonUtils.checkNotNullReturn. PaymentSheetComponent and ViewModelComponent both wrap the
 * ConfigHolder instance as their settings provider.
 */
package app.paymentsheet.di;

import app.util.CommonUtils;

public final class ConfigProvider implements
        inject.ValueFactory {

    @Override
    public final Object get(){
        settings.DefaultSettings defaults =
                settings.DefaultSettings.INSTANCE;
        CommonUtils.checkNotNullReturn(defaults);
        return defaults;
    }

    public static final class ConfigHolder {

        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
