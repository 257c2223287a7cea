/*
 * Pops fragment back stack entries so the stack stays within a given size, with one popBackStack
 * call per entry.
 */
package app.util;

import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {

    /**
     * Leaves at most maxEntries entries on the back stack, popping the newest ones first.
     */
    public static void trimBackStack(FragmentManager fragmentManager, int maxEntries) {
        // For example, 7 entries and maxEntries 4 give a count of 3, so three entries are popped;
        // 3 entries and maxEntries 5 give -2, so nothing is popped.
        popBackStack(fragmentManager, fragmentManager.getBackStackEntryCount() - maxEntries);
    }

    /**
     * Pops up to count entries off the back stack; an empty stack is left as it is.
     */
    public static void popBackStack(FragmentManager fragmentManager, int count) {
        for (int i = 0; i < count && i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }
}
