// Stand-in for Glide's Request under the name ImageTarget uses; not the library, never run in this app.
package unnamed;

public interface Request2 {
}
