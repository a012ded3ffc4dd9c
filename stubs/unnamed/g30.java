// Stand-in for the minified Guava collection of sniff failures that SniffFailureException copies; not the library, never run in this app.
package unnamed;

public class g30 {
}
