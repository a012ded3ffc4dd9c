/*
 * Declares indexed access to pv elements, along with a format and start and end index lookups.
 */
package unnamed;

public interface TextSequence {
    ii0 getFormat();
    
    pv getElement(int index);
    
    int getStartIndex(int startIndex);

    int getEndIndex(int start);

    int length();

    int indexOf(pv element);
}
