package unnamed;

import android.util.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Holds a list of properties and working storage for their values.
public abstract class PropertyValuesHolderBase<PropertyT extends Property> {
    // Mutable backing list of the properties.
    public final ArrayList<PropertyT> mutableProperties = new ArrayList<>();

    // Read-only view of the properties.
    public final List<PropertyT> properties = Collections.unmodifiableList(mutableProperties);

    /**
     * Holds exactly four floats. The list's 4 is only its initial capacity, so the list can grow.
     */
    public final float[] valuesArray = new float[4];
    public final ArrayList valueSet = new ArrayList<>(4);
}
