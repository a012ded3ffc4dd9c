package unnamed;

public class DatabaseReference {
}
