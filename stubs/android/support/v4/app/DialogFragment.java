// Stand-in for the Android Support Library's DialogFragment: the framework DialogFragment.
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {
}
