package app.content;

// Continuation state for the suspend function BaseLoader.sync
public final class SyncContinuation extends x5.c_2 {
    public final BaseLoader owner;
    public int resultLabel;
    public Object argument;

    public SyncContinuation(BaseLoader owner, v5.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object f(Object value) {
        argument = value;
        // The resumed value is kept in argument, and the sign bit tells sync to continue, not
        // restart.
        resultLabel |= 0x80000000;
        return BaseLoader.sync(owner, this);
    }
}
