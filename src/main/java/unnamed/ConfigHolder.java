/*
 * Holds one mutable ConfigEntry reference, null until assigned.
 */
package unnamed;

public final class ConfigHolder {
    public ConfigEntry config;
}
