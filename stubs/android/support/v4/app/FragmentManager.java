// Stand-in for the Android Support Library's FragmentManager: only its flag, with the framework
// FragmentManager's value, since the support fragments run on the framework's manager.
package android.support.v4.app;

public final class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;
}
