package unnamed;

public abstract class DocumentListener {
}
