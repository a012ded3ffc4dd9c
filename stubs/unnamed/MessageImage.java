// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (a message's image); not the library, never run in this app.
package unnamed;

public class MessageImage {
}
