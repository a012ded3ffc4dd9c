// Stand-in for the page transitions of smarteist's autoimageslider (not served by any registry),
// under the name the code imports.
package unnamed;

public enum SliderTransform {
    SIMPLETRANSFORMATION,
    FADETRANSFORMATION
}
