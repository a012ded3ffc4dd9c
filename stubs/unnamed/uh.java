// Stand-in for media3's DataSpec under the minified name StreamReadTask opens; not the library, never run in this app.
package unnamed;

public class uh {
}
