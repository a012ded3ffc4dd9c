// Stand-in for protobuf-javalite's MessageLiteOrBuilder as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

public interface OptionsOrBuilder {
}
