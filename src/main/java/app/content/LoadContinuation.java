package app.content;

// Continuation state for the suspend function BaseLoader.load
public final class LoadContinuation extends x5.c_2 {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public BaseLoader store;

    public LoadContinuation(BaseLoader owner, v5.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object f(Object value) {
        result = value;
        // The sign bit flags a resume, so load continues from the store and label saved in this
        // object.
        resultLabel |= 0x80000000;
        return BaseLoader.load(owner, this);
    }
}
