// Stand-in for libphonenumber's AsYouTypeFormatter under the name PhoneNumberWatcher uses (clear as reset, inputDigit as formatChar); not the library, never run in this app.
package unnamed;

public interface NumberFormatter {
    void reset();

    String formatChar(char digit);
}
