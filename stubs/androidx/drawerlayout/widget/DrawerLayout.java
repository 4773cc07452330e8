// Stand-in for androidx DrawerLayout (the AAR can't be used from Maven): a FrameLayout whose start-gravity child is the drawer, hidden while closed and shown on top while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private int lockMode = LOCK_MODE_UNLOCKED;
    private boolean open;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerLockMode(int mode) {
        lockMode = mode;
        if (mode == LOCK_MODE_LOCKED_CLOSED) {
            setOpen(false);
        }
    }

    public int getDrawerLockMode() {
        return lockMode;
    }

    /** Opens the start drawer (pass Gravity.START); ignored while locked closed. */
    public void openDrawer(int gravity) {
        // When no start drawer exists, or another gravity is passed, the call is silently ignored
        // here. The library throws IllegalArgumentException when no drawer has the given gravity.
        if (lockMode != LOCK_MODE_LOCKED_CLOSED && isStart(gravity) && findDrawer() != null) {
            setOpen(true);
        }
    }

    public void closeDrawer(int gravity) {
        if (isStart(gravity)) {
            setOpen(false);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        return open && isStart(gravity) && findDrawer() != null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    private void setOpen(boolean open) {
        this.open = open;
        View drawer = findDrawer();
        if (drawer == null) {
            return;
        }
        drawer.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            drawer.bringToFront();
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isDrawer(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof FrameLayout.LayoutParams && isStart(((FrameLayout.LayoutParams) lp).gravity);
    }

    /** START and LEFT both have LEFT as their horizontal bits. */
    private static boolean isStart(int gravity) {
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }
}
