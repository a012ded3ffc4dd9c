// Stand-in for material's date picker fragment base (PickerFragment) as ListenerSetFragment extends it; not the library, never run in this app.
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class BaseDialogFragment extends Fragment {
}
