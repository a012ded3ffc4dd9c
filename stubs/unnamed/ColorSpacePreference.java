// Stand-in for Glide's PreferredColorSpace under the name ImageHeaderListener uses.
package unnamed;

public enum ColorSpacePreference {
    SRGB,
    DISPLAY_P3
}
