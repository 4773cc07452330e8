/*
 * Holds two parallel arrays, values and handles, allocated with the same given size and starting
 * full of nulls.
 */
package app.model;

import j6.Handle;
import v5.Scheduler;

public final class SlotTable {
    public final Object[] values;
    public final Handle[] handles;

    public SlotTable(Scheduler scheduler, int size) {
        this.values = new Object[size];
        this.handles = new Handle[size];
    }
}
