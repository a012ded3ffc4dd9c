/*
 * Reports whether a boolean measurement flag, default false, is on, reading the flag anew on each
 * isEnabled call.
 */
package unnamed;

public final class ClickIdentifierFlag implements ControlFlag {
    public static final Flag flag = new RequestBuilder(MeasurementUris.getUri(), false, true).createBoolean("measurement.service.click_identifier_control", false);

    @Override
    public final boolean isEnabled() {
        return (Boolean) flag.get();
    }
}
