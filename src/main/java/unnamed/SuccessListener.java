package unnamed;

public interface SuccessListener<T> {
}
