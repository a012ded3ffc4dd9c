// Stand-in for jsoup's Attributes as TaskGroup (jsoup's FormElement) is made with them; not the library, never run in this app.
package unnamed;

public final class TaskConfig {
}
