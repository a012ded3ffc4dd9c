// Stand-in for firebase-components' ComponentFactory as the R8-merged Dispatcher names it; not the library.
package unnamed;

public interface ComponentMaker {
    Object getResult(ComponentScope scope);
}
