package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.r3_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.ParentSavedState;

// Saved state of a bottom sheet behavior.
public final class SheetSavedState extends ParentSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new r3_2(6);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public SheetSavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // Read order must match the writeInt order below exactly; any swap restores values into
        // the wrong fields.
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public SheetSavedState(AbsSavedState superState, BottomSheetBehavior bottomSheetBehavior) {
        super(superState);
        this.state = bottomSheetBehavior.L;
        this.peekHeight = bottomSheetBehavior.e;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.I;
        this.skipCollapsed = bottomSheetBehavior.J;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        // Booleans travel as ints, 1 for true and 0 for false; any other value reads back as
        // false.
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
